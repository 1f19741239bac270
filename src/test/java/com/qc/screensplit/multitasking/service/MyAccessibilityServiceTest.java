package com.qc.screensplit.multitasking.service;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.utils.SharedPrefs;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MyAccessibilityServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MyAccessibilityService> controller;

    private MyAccessibilityService connect() {
        controller = Robolectric.buildService(MyAccessibilityService.class).create();
        controller.get().onServiceConnected();
        return controller.get();
    }

    private List<Integer> actions() {
        return shadowOf(controller.get()).getGlobalActionsPerformed();
    }

    private void clickButton() {
        shadowOf(controller.get().getAccessibilityButtonController()).performAccessibilityButtonClick();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void connectRestoresTheButtonWhoseClickTogglesSplitScreen() {
        SharedPrefs.save(app, "SPLIT_ACCESS_SERVICE_ONOFF", true);
        MyAccessibilityService service = connect();
        assertSame(service, MyAccessibilityService.getSharedInstance());
        clickButton();
        assertEquals(Arrays.asList(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN), actions());
        service.closeAccessibilityButton();
        clickButton();
        assertEquals(1, actions().size());
        service.onUnbind(null);
        assertNull(MyAccessibilityService.getSharedInstance());

        controller.destroy();
        SharedPrefs.save(app, "SPLIT_ACCESS_SERVICE_ONOFF", false);
        connect();
        clickButton();
        assertTrue(actions().isEmpty());
    }

    @Test
    public void longPressTogglesOnlyForAKeyWhoseFlagIsOn() {
        MyAccessibilityService service = connect();
        assertFalse(service.onKeyEvent(new KeyEvent(0, 1000, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)));
        SharedPrefs.save(app, "SPLIT_BACK_ONOFF", true);
        assertTrue(service.onKeyEvent(new KeyEvent(0, 1000, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)));
        assertFalse(service.onKeyEvent(new KeyEvent(0, 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)));
        assertFalse(service.onKeyEvent(new KeyEvent(0, 1000, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0)));
        SharedPrefs.save(app, "SPLIT_HOME_ONOFF", true);
        assertTrue(service.onKeyEvent(new KeyEvent(0, 1000, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0)));
        assertEquals(Arrays.asList(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN, GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN), actions());
    }

    @Test
    public void notificationServiceTogglesSplitScreenAndStopsItself() {
        connect();
        NotificationService notificationService = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        assertEquals(Arrays.asList(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN), actions());
        assertTrue(shadowOf(notificationService).isStoppedBySelf());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void bubbleTapTogglesSplitScreenAndDragMovesIt() {
        connect();
        ServiceController<FloatingViewService> bubble = Robolectric.buildService(FloatingViewService.class).create();
        FloatingViewService floatingService = bubble.get();
        assertNotNull(shadowOf(floatingService).getLastForegroundNotification());
        ShadowWindowManagerImpl windowManager = Shadow.extract(floatingService.getSystemService(WindowManager.class));
        View view = floatingService.mFloatingView;
        assertTrue(windowManager.getViews().contains(view));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);

        View root = view.findViewById(R.id.root_container);
        touch(root, MotionEvent.ACTION_DOWN, 50, 50);
        touch(root, MotionEvent.ACTION_UP, 52, 51);
        assertEquals(Arrays.asList(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN), actions());
        touch(root, MotionEvent.ACTION_DOWN, 50, 50);
        touch(root, MotionEvent.ACTION_MOVE, 150, 250);
        touch(root, MotionEvent.ACTION_UP, 150, 250);
        assertEquals(1, actions().size());
        assertEquals(100, params.x);
        assertEquals(300, params.y);

        bubble.destroy();
        assertFalse(windowManager.getViews().contains(view));
    }
}
