// Stand-in for PayPal's checkout SDK: the environment MainApplication names.
package com.paypal.checkout.config;

/**
 * Only LIVE here; PayPal's enum also has SANDBOX.
 */
public enum Environment { LIVE }
