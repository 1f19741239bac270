// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common). The served jar holds Android-converted classes
// without stack map frames, which the JVM that runs Robolectric refuses (VerifyError in AnalyticsConfig).
// Only what MainApplication calls; it sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("umeng", "preInit " + appKey + " " + channel);
    }

    public static void setProcessEvent(boolean processEvent) {
    }

    /**
     * pushSecret is ignored and no session starts, unlike Umeng's init.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("umeng", "init " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
