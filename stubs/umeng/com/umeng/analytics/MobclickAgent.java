// Stand-in for Umeng's analytics SDK (see UMConfigure): events are written to the log, not sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static void setScenarioType(Context context, EScenarioType scenarioType) {
    }

    /**
     * The flag is ignored; unlike Umeng, no crash handler is installed.
     */
    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
    }

    public static void onEvent(Context context, String event) {
        Log.i("umeng", "event " + event);
    }
}
