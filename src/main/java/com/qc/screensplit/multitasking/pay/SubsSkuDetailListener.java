/*
 * Receives the results of querySubSkuDetails: success once per returned product, failure on a
 * non-OK result.
 */
package com.qc.screensplit.multitasking.pay;

import com.android.billingclient.api.ProductDetails;

public interface SubsSkuDetailListener {
    void onQuerySubsSkuDetailSuccess(ProductDetails item);
    void onQuerySubsSkuDetailFail();
}
