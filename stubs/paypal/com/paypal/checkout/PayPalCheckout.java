// Stand-in for PayPal's checkout SDK (com.paypal.checkout), whose runtime dependencies no registry here serves.
// Only what MainApplication calls: it takes the config and no payment.
package com.paypal.checkout;

import com.paypal.checkout.config.CheckoutConfig;

public class PayPalCheckout {
    public static void setConfig(CheckoutConfig checkoutConfig) {
    }
}
