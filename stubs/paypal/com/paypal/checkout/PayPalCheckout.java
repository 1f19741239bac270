// Stand-in for PayPal's checkout SDK (com.paypal.checkout), whose runtime dependencies no registry here serves.
// Only what MainApplication calls: it keeps the config it is given and takes no payment.
package com.paypal.checkout;

import com.paypal.checkout.config.CheckoutConfig;

public class PayPalCheckout {
    private static CheckoutConfig config;

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }
}
