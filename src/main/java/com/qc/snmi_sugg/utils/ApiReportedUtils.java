package com.qc.snmi_sugg.utils;

import android.util.Log;

/**
 * Reports which SDK an app uses; here the report is only logged.
 */
public class ApiReportedUtils {

    public static void setSdkReport(String appName, String versionName, String packageName, String sdkName) {
        // Values are logged as given; a null argument prints as "null".
        Log.d("ApiReportedUtils", "appName=" + appName + " versionName=" + versionName
                + " packageName=" + packageName + " sdkName=" + sdkName);
    }
}
