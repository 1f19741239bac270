package com.qc.screensplit.multitasking.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;

public class Constant {

    /**
     * True when the system's list of enabled accessibility services holds the given class.
     */
    public static boolean isServiceON(Context context, String className) {
        // The setting is a colon-separated list of flattened component names, such as
        // package/class.
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Null or empty means no service is enabled.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String entry : enabled.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(entry);
            // Only the class name is compared, not the package.
            if (component != null && component.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag that GpPayManager keeps for a paying user.
     */
    public static boolean isVip() {
        return SPStaticUtils.getBoolean("isVip");
    }
}
