// Stand-in for PayPal's checkout SDK: the config that MainApplication hands to PayPalCheckout.setConfig.
package com.paypal.checkout.config;

import android.app.Application;

import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;

/**
 * Every argument is ignored here, whereas PayPal's class keeps them as the checkout settings.
 */
public class CheckoutConfig {
    public CheckoutConfig(Application application, String clientId, Environment environment, CurrencyCode currencyCode,
                          UserAction userAction, PaymentButtonIntent paymentButtonIntent, String returnUrl) {
    }
}
