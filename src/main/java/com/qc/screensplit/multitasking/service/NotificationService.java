package com.qc.screensplit.multitasking.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the ongoing notification: toggles split screen through the accessibility service
 * when it is connected, then stops itself.
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != MyAccessibilityService.getSharedInstance()) {
            MyAccessibilityService.getSharedInstance().toggleSplitScreen();
        }
        // Stops on every start, whether or not a toggle ran; START_NOT_STICKY keeps it from being
        // restarted after being killed.
        stopSelf();
        return START_NOT_STICKY;
    }
}
