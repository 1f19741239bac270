package com.qc.screensplit.multitasking.service;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;

import com.qc.screensplit.multitasking.utils.SharedPrefs;

/**
 * Performs the global "toggle split screen" action for the accessibility button, the floating
 * bubble, the notification and the long-press key triggers. While connected it is the shared
 * instance the other parts call.
 */
public class MyAccessibilityService extends AccessibilityService {
    private static final String TAG = "MyAccessibilityService";

    /**
     * Set on connect and cleared on unbind and destroy, so callers must check it for null before
     * use.
     */
    private static MyAccessibilityService mSharedInstance;
    private AccessibilityButtonController.AccessibilityButtonCallback mAccessibilityButtonCallback;

    /**
     * Null while the service is not connected.
     */
    public static MyAccessibilityService getSharedInstance() {
        return mSharedInstance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Set first, so other components can reach the service as soon as it is connected.
        mSharedInstance = this;
        // Brings the accessibility button back after a restart of the service.
        if (SharedPrefs.getBoolean(this, "SPLIT_ACCESS_SERVICE_ONOFF", false)) {
            openAccessibilityButton();
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mSharedInstance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mSharedInstance = null;
        super.onDestroy();
    }

    public void toggleSplitScreen() {
        Log.i(TAG, "toggleSplitScreen");
        // Works whether the trigger came from the button, bubble, notification or a key.
        performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
    }

    //显示无障碍按钮
    public void openAccessibilityButton() {
        // The accessibility button exists from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        setAccessibilityButtonFlag(true);
        // One callback is made and reused, so closing unregisters the same object that opening
        // registered.
        if (mAccessibilityButtonCallback == null) {
            mAccessibilityButtonCallback = new AccessibilityButtonController.AccessibilityButtonCallback() {
                @Override
                public void onClicked(AccessibilityButtonController controller) {
                    toggleSplitScreen();
                }
            };
        }
        getAccessibilityButtonController().registerAccessibilityButtonCallback(mAccessibilityButtonCallback);
    }

    //隐藏无障碍按钮
    public void closeAccessibilityButton() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The flag is cleared first, so the button goes away even when no callback was registered.
        setAccessibilityButtonFlag(false);
        if (mAccessibilityButtonCallback != null) {
            getAccessibilityButtonController().unregisterAccessibilityButtonCallback(mAccessibilityButtonCallback);
        }
    }

    private void setAccessibilityButtonFlag(boolean on) {
        AccessibilityServiceInfo info = getServiceInfo();
        // getServiceInfo is null while there is no connection to the system.
        if (info != null) {
            if (on) {
                info.flags |= AccessibilityServiceInfo.FLAG_REQUEST_ACCESSIBILITY_BUTTON;
            } else {
                // Clears only this flag and keeps the other flags from the service configuration.
                info.flags &= ~AccessibilityServiceInfo.FLAG_REQUEST_ACCESSIBILITY_BUTTON;
            }
            // Changed flags take effect only once set back on the service.
            setServiceInfo(info);
        }
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        // Filtered key events come without repeats, so a long press is told by how long the key
        // was held when it comes up.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()
                && ((event.getKeyCode() == KeyEvent.KEYCODE_BACK && SharedPrefs.getBoolean(this, "SPLIT_BACK_ONOFF", false))
                || (event.getKeyCode() == KeyEvent.KEYCODE_HOME && SharedPrefs.getBoolean(this, "SPLIT_HOME_ONOFF", false)))) {
            // Consuming the key keeps the normal back or home action from also running after a
            // long press.
            toggleSplitScreen();
            return true;
        }
        // Other keys and short presses pass through unchanged.
        return super.onKeyEvent(event);
    }
}
