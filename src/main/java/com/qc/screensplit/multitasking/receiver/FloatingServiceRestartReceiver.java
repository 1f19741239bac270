/*
 * On any broadcast it receives, restarts the floating view service when the saved setting enables
 * it and the service is not among the running services. On Android O and later it uses
 * startForegroundService; on earlier versions it uses startService.
 */
package com.qc.screensplit.multitasking.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.qc.screensplit.multitasking.service.FloatingViewService;
import com.qc.screensplit.multitasking.utils.SharedPrefs;

public class FloatingServiceRestartReceiver extends BroadcastReceiver {
    Context mContext;

    Intent mServiceIntent;
    private FloatingViewService floatingService;

    /**
     * Compares the class name with each service the activity manager lists, and returns true on
     * the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("mubai","Running");
                return true;
            }
        }
        Log.i("mubai","Not running");
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // The instance exists only to supply its class for the intent and for the running check.
        floatingService = new FloatingViewService();
        mServiceIntent = new Intent(mContext, floatingService.getClass());
        // The setting defaults to false, so nothing starts unless it was saved as true.
        if (SharedPrefs.getBoolean(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", false)
                && !isMyServiceRunning(floatingService.getClass())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(mServiceIntent);
            } else {
                mContext.startService(mServiceIntent);
            }
        }
    }
}
