// Stand-in for PayPal's checkout SDK: the currency MainApplication names.
package com.paypal.checkout.createorder;

/**
 * Only USD here; PayPal's enum lists many currencies.
 */
public enum CurrencyCode { USD }
