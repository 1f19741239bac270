/*
 * Checks the four split-screen settings pages under Robolectric. Each test builds one page, taps
 * its switch views, and reads back what the tap stored through SharedPrefs. It also checks what
 * the tap started, stopped, posted or performed. The tests share only the application context.
 * Most flag reads pass a default opposite to the expected value, so the assertion fails when
 * nothing was written.
 */
package com.qc.screensplit.multitasking.activity;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.service.FloatingViewService;
import com.qc.screensplit.multitasking.service.MyAccessibilityService;
import com.qc.screensplit.multitasking.service.NotificationService;
import com.qc.screensplit.multitasking.utils.SharedPrefs;
import com.qc.screensplit.multitasking.view.SwitchView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplitScreenPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void triggersPageStoresBothFlagsAndShowsThemAgain() {
        TriggersActivity page = Robolectric.buildActivity(TriggersActivity.class).setup().get();
        // One tap on the back switch turns its flag on and leaves the home flag unset or off.
        page.findViewById(R.id.sv_back).performClick();
        assertTrue(SharedPrefs.getBoolean(app, "SPLIT_BACK_ONOFF", false));
        assertFalse(SharedPrefs.getBoolean(app, "SPLIT_HOME_ONOFF", false));
        // Home goes on and back goes off, so the rebuilt page must show the two switches in
        // opposite states.
        page.findViewById(R.id.sv_home).performClick();
        page.findViewById(R.id.sv_back).performClick();
        assertFalse(SharedPrefs.getBoolean(app, "SPLIT_BACK_ONOFF", true));

        // A fresh activity shows that the switch states come from the stored flags, not from the
        // old page's views.
        page = Robolectric.buildActivity(TriggersActivity.class).setup().get();
        assertFalse(((SwitchView) page.findViewById(R.id.sv_back)).isOpened());
        assertTrue(((SwitchView) page.findViewById(R.id.sv_home)).isOpened());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void floatingPageAsksForOverlayPermissionThenStartsAndStopsTheBubble() {
        // Overlay drawing is denied first, so the switch has to ask for the permission instead of
        // starting the bubble.
        ShadowSettings.setCanDrawOverlays(false);
        FloatingActivity page = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        // Drops any service stop recorded while the page was set up. The later stop check then
        // sees only the stop caused by the switch.
        shadowOf(app).getNextStoppedService();
        SwitchView svFloating = page.findViewById(R.id.sv_floating);
        svFloating.performClick();
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertFalse(svFloating.isOpened());
        assertNull(shadowOf(app).getNextStartedService());
        // back without the grant: the page stays, and doesn't ask again
        shadowOf(page).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // With the permission granted, each tap toggles the bubble service and the stored flag
        // together.
        ShadowSettings.setCanDrawOverlays(true);
        svFloating.performClick();
        assertEquals(FloatingViewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(svFloating.isOpened());
        assertTrue(SharedPrefs.getBoolean(app, "SPLIT_FLOAT_SERVICE_ONOFF", false));

        svFloating.performClick();
        assertEquals(FloatingViewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(svFloating.isOpened());
        assertFalse(SharedPrefs.getBoolean(app, "SPLIT_FLOAT_SERVICE_ONOFF", true));
    }

    @Test
    public void accessibilityPageStoresItsFlagAndOpensOrClosesTheButton() {
        // Only onCreate runs here, and the connect callback is invoked reflectively so the service
        // sets up as it does when bound. The test relies on this actions list reflecting global
        // actions performed after it was fetched.
        ServiceController<MyAccessibilityService> controller = Robolectric.buildService(MyAccessibilityService.class).create();
        MyAccessibilityService service = controller.get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        AccessibilityActivity page = Robolectric.buildActivity(AccessibilityActivity.class).setup().get();

        page.findViewById(R.id.sv_access).performClick();
        assertTrue(SharedPrefs.getBoolean(app, "SPLIT_ACCESS_SERVICE_ONOFF", false));
        // While the flag is on, a click on the accessibility button must perform exactly one
        // split-screen toggle.
        shadowOf(service.getAccessibilityButtonController()).performAccessibilityButtonClick();
        assertEquals(Arrays.asList(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN), actions);

        page.findViewById(R.id.sv_access).performClick();
        assertFalse(SharedPrefs.getBoolean(app, "SPLIT_ACCESS_SERVICE_ONOFF", true));
        // After the flag goes off, a button click adds no action, so the count stays at one.
        shadowOf(service.getAccessibilityButtonController()).performAccessibilityButtonClick();
        assertEquals(1, actions.size());
        controller.destroy();
    }

    @Test
    public void notificationPagePostsTheOngoingNotificationAndCancelsIt() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        page.findViewById(R.id.sv_notifi).performClick();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue((posted.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        assertEquals(NotificationService.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // A second tap cancels the notification and stores the flag as off.
        page.findViewById(R.id.sv_notifi).performClick();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertFalse(SharedPrefs.getBoolean(app, "SPLIT_NOTIFI_SERVICE_ON_OFF", true));
    }
}
