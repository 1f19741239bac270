/*
 * Wraps Umeng analytics so that callers can send a named event without passing a Context.
 */
package com.qc.screensplit.multitasking.utils;

import com.qc.screensplit.multitasking.MainApplication;
import com.umeng.analytics.MobclickAgent;

public class ApiUtils {

    /**
     * Sends one analytics event.
     */
    public static void report(String event) {
        MobclickAgent.onEvent(MainApplication.getApplication(), event);
    }
}
