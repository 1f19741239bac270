/*
 * Wraps the Play Billing client in a single shared object that connects, restores earlier
 * purchases, queries product details and launches purchase flows, and records VIP status in shared
 * preferences. init must run first: it loads a saved userId, builds the client with a listener
 * that only logs purchase updates, and connects. A successful connection queries both one-time and
 * subscription purchases. One-time purchases are consumed and extend the stored vip_time according
 * to productId, which the latest details query set. Unacknowledged subscriptions are acknowledged
 * and can set isVip and add points.
 */
package com.qc.screensplit.multitasking.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.SPStaticUtils;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

public class GpPayManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static GpPayManager mGpPayManager;
    /**
     * Default id, replaced in init when shared preferences hold a non-empty userId.
     */
    private String userId = "4756375F-7F46-42BD-B9CC-146010A6B1C6";
    private String formatPrice = "0.0";
    private String priceCurrencyCode = "USD";
    /**
     * Set to the product title each time a billing flow is launched.
     */
    private String shopName = "";
    /**
     * Set by the latest querySkuDetails or querySubSkuDetails call; handlePurchase compares it to
     * "month" and "forever" to decide how vip_time changes.
     */
    private String productId = "";
    /**
     * Counts connection attempts over the object's life, so a disconnect reconnects only while
     * fewer than 3 attempts have been made.
     */
    private int connectionCount = 0;

    /**
     * Kept from init for the toast shown after a successful consume.
     */
    private Context mContext;

    public static GpPayManager getInstance() {
        if (mGpPayManager == null) {
            mGpPayManager = new GpPayManager();
        }
        return mGpPayManager;
    }

    /**
     * Must run before any other method, because mBillingClient stays null until this point;
     * calling it again builds a new client and starts another connection.
     */
    public void init(Context context) {
        mContext = context;

        // A missing or empty stored value keeps the default userId.
        if (SPStaticUtils.getString("userId") != null && !(SPStaticUtils.getString("userId").equals(""))) {
            userId = SPStaticUtils.getString("userId");
        }

        // Results of launched flows are only logged here; entitlements are granted by
        // handlePurchase and handleSubsPurchase, which are reached through the purchase queries.
        mPurchasesUpdatedListener =
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null) {
                            for (Purchase purchase : purchases) {
                                Log.i("gppay", "getOrderId:" + purchase.getOrderId());
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            Log.i("gppay", "取消支付");
                            // Handle an error caused by a user cancelling the purchase flow.
                        } else {
                            Log.i("gppay", "支付失败");
                            Log.i("gppay", "" + billingResult.getResponseCode());
                            Log.i("gppay", billingResult.getDebugMessage());
                            // Handle any other error codes.
                        }
                    }
                };
        // Pending purchases are enabled, so a purchase can report a state other than PURCHASED,
        // and both handle methods skip such purchases.
        mBillingClient = BillingClient.newBuilder(mContext)
                .setListener(mPurchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        startConnection();
    }

    private void startConnection() {
        // Incremented before each attempt, so the first attempt from init makes it 1.
        connectionCount++;
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Runs on every successful setup, reconnects included, so owned purchases are
                    // processed again each time.
                    queryPurchases();
                    querySubsPurchases();
                    ApiUtils.report("connect_google_success");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Trace: the first attempt sets the count to 1, and a disconnect retries (count
                // 2); another disconnect retries again (count 3); a third disconnect fails 3 < 3
                // and reports the failure instead.
                if (connectionCount < 3) {
                    startConnection();
                } else {
                    ApiUtils.report("connect_google_fail");
                }
            }
        });
    }

    private BillingClient mBillingClient;
    private PurchasesUpdatedListener mPurchasesUpdatedListener;

    /**
     * Throws a NullPointerException if init has not run, because the client is still null.
     */
    public boolean getIsReady() {
        return mBillingClient.isReady();
    }

    /**
     * Fetches owned one-time purchases and passes each one to handlePurchase, which consumes it
     * and extends vip_time.
     */
    public void queryPurchases() {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                        for (Purchase purchase : purchases) {
                            Log.i("gppay", "INAPP getOrderId:" + purchase.getOrderId());
                            handlePurchase(purchase);
                        }
                    }
                }
        );
    }

    /**
     * Fetches subscriptions; unacknowledged ones go to handleSubsPurchase, and an empty list falls
     * back to the stored vip_time.
     */
    public void querySubsPurchases() {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                        Log.i("gppay", "queryPurchasesAsync" + purchases.size());
                        if (purchases.size() > 0) {
                            for (Purchase purchase : purchases) {
                                Log.i("gppay", "getOrderId:" + purchase.getOrderId());
                                Log.i("gppay", "getProducts:" + purchase.getProducts().get(0));
                                Log.i("gppay", "isAutoRenewing:" + purchase.isAutoRenewing());
                                Log.i("gppay", "isAcknowledged:" + purchase.isAcknowledged());

                                // Acknowledged subscriptions are skipped, which leaves the stored
                                // isVip as it was.
                                if (purchase.isAcknowledged()) {
                                    continue;
                                } else {
                                    handleSubsPurchase(purchase);
                                }
                            }
                        } else {
                            // No subscriptions: VIP only while the stored VIP time has not expired
                            SPStaticUtils.put("isVip", false);
                            // In seconds, like vip_time: with vip_time 1000 and now 900, isVip
                            // becomes true again; with now 1000, it stays false.
                            long nowTime = System.currentTimeMillis() / 1000;
                            if (nowTime < SPStaticUtils.getLong("vip_time")) {
                                SPStaticUtils.put("isVip", true);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Shows a toast and returns when the client is not ready; otherwise it records pid and fetches
     * the details of that one-time product.
     */
    public void querySkuDetails(Activity activity, String pid) {
        if (!getIsReady()) {
            Toast.makeText(activity, activity.getString(R.string.not_google_play), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the async query so the later consume callback can map the purchase to a
        // change in vip_time.
        productId = pid;
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        // Query product details.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            BillingResult billingResult,
                            List<ProductDetails> productDetailsList) {
                        Log.i("gppay", "productDetailsList:" + productDetailsList.size());

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Each returned product launches its own billing flow; an OK result
                            // with an empty list launches nothing and shows no toast.
                            for (ProductDetails item : productDetailsList) {
                                Log.i("gppay", "getName:" + item.getName());
                                Log.i("gppay", "getTitle:" + item.getTitle());
                                Log.i("gppay", "getProductId:" + item.getProductId());
                                GpPayManager.getInstance().doPayForProduct(activity, item);
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.not_product), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    /**
     * Returns without calling the listener when the client is not ready, so the caller then gets
     * no callback at all.
     */
    public void querySubSkuDetails(String pid, SubsSkuDetailListener listener) {
        if (!getIsReady()) return;
        productId = pid;
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        // Query product details.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            BillingResult billingResult,
                            List<ProductDetails> productDetailsList) {
                        Log.i("gppay", "productDetailsList:" + productDetailsList.size());

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Called once per returned product; an OK result with an empty list
                            // calls neither listener method.
                            for (ProductDetails item : productDetailsList) {
                                listener.onQuerySubsSkuDetailSuccess(item);
                            }
                        } else {
                            listener.onQuerySubsSkuDetailFail();
                        }
                    }
                }
        );
    }

    /**
     * Wraps the single product in flow parameters and opens the purchase screen; the outcome
     * arrives at mPurchasesUpdatedListener.
     */
    public void doPayForProduct(Activity activity, ProductDetails item) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(item)
                        .build()
        );
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(true)
                        .build();
        shopName = item.getTitle();
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Same as doPayForProduct, but for subscriptions, where the token of the chosen offer goes
     * into the product parameters.
     */
    public void doPayForSubsProduct(Activity activity, ProductDetails item, String offerToken) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(item)
                        .setOfferToken(offerToken)
                        .build()
        );
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(true)
                        .build();
        shopName = item.getTitle();
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Consumes a PURCHASED one-time product so it can be bought again, and extends vip_time once
     * the consume succeeds; other states are ignored.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        // The extension starts from now if VIP has expired, otherwise from the
                        // current end: vip_time 500 and now 1000 give 1000 + 2592000, while
                        // vip_time 5000 and now 1000 give 5000 + 2592000.
                        long vipTime = SPStaticUtils.getLong("vip_time");
                        long nowTime = System.currentTimeMillis() / 1000;
                        if (productId.equals("month")) {
                            ApiUtils.report("google_pay_month_success");
                            SPStaticUtils.put("vip_time", (vipTime < nowTime ? nowTime + 2592000 : vipTime + 2592000));
                        } else if (productId.equals("forever")) {
                            ApiUtils.report("google_pay_forever_success");
                            // A fixed value that replaces vip_time rather than being added to it.
                            SPStaticUtils.put("vip_time", 9999999999L);
                        }
                        // Shown for every successful consume, including product ids other than
                        // month and forever, which leave vip_time unchanged.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.vip_open_success), Toast.LENGTH_SHORT).show();

                        // Handle the success of the consume operation
                        Log.i("gppay", "消费掉了");

                    } else {
                        Log.i("gppay", "未消费掉");
                        // Handle error responses
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Acknowledges a PURCHASED subscription that is not yet acknowledged; after that, only the ids
     * 1month and trial grant anything.
     */
    void handleSubsPurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {

                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.i("gppay", "确认交易");

                            // Only the first product id in the purchase is checked.
                            if (purchase.getProducts().get(0).equals("1month") || purchase.getProducts().get(0).equals("trial")) {
                                SPStaticUtils.put("isVip", true);
                                // Added only after an OK acknowledgement, and querySubsPurchases
                                // skips acknowledged purchases, so through this path each purchase
                                // adds 100 points at most once.
                                SPStaticUtils.put("points", SPStaticUtils.getInt("points") + 100);
                                ApiUtils.report("google_pay_success");
                            }

                        } else {
                            Log.i("gppay", "未确认");
                            // Handle error responses
                        }
                    }
                };

                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }
        }
    }
}
