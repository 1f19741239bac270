// Stand-in for PayPal's checkout SDK: the payment intent MainApplication names.
package com.paypal.checkout.config;

/**
 * Only CAPTURE here; PayPal's enum also has AUTHORIZE.
 */
public enum PaymentButtonIntent { CAPTURE }
