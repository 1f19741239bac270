// Stand-in for PayPal's checkout SDK: the user action MainApplication names.
package com.paypal.checkout.createorder;

/**
 * Only PAY_NOW here; PayPal's enum also has CONTINUE.
 */
public enum UserAction { PAY_NOW }
