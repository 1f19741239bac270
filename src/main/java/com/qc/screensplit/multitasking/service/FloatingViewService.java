/*
 * Keeps a draggable bubble on screen over other apps while the service runs. onCreate first goes
 * to the foreground with a low-importance notification. It then inflates the bubble, adds it to
 * the WindowManager at the top-left, 100 pixels down, and attaches a touch listener. The listener
 * moves the window on a drag and, on a short release, asks the connected MyAccessibilityService to
 * toggle split screen. onDestroy removes the bubble again.
 */
package com.qc.screensplit.multitasking.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.qc.screensplit.multitasking.R;

/**
 * Foreground service showing the floating bubble over other apps: a tap toggles split screen, a
 * drag moves the bubble.
 */
public class FloatingViewService extends Service {
    private static final String CHANNEL_ID = "floating";

    private WindowManager mWindowManager;
    /**
     * Null until onCreate inflates it, and onDestroy checks it before removing the window.
     */
    View mFloatingView;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so there is no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startForegroundService needs startForeground soon after the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "floating", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.float_hint))
                .build());

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26, while older releases take
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input and the keyboard with the app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START, params.x and params.y are offsets from the top-left corner, which the
        // drag code adds to directly.
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = 100;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Adding an overlay needs the draw-over-other-apps permission to be granted already.
        mWindowManager.addView(mFloatingView, params);

        // The touch slop, in pixels for this device, is the largest movement that still counts as
        // a tap.
        final int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        mFloatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY;
            private float initialTouchX, initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dx and dy are computed for every event but are used only on MOVE and UP.
                int dx = (int) (event.getRawX() - initialTouchX);
                int dy = (int) (event.getRawY() - initialTouchY);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Example: DOWN at raw (200, 300) with the bubble at (0, 100), then MOVE
                        // to (260, 340), gives dx 60 and dy 40 and places the bubble at (60, 140).
                        params.x = initialX + dx;
                        params.y = initialY + dy;
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release close to where the finger went down is a tap, not a drag.
                        if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop
                                && null != MyAccessibilityService.getSharedInstance()) {
                            MyAccessibilityService.getSharedInstance().toggleSplitScreen();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
        }
    }
}
