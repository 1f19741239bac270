/*
 * Checks the home tab against the accessibility service state, which comes from the secure
 * enabled-services list. With the service off, building MainActivity shows a new
 * OpenAccessibiltyDialog, and so does tapping the open card or any feature entry. Those taps start
 * nothing, while the tutorial entry still opens. With the service on, no dialog appears, every
 * feature icon shows its on image, and each entry starts its page.
 */
package com.qc.screensplit.multitasking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.ImageView;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.AccessibilityActivity;
import com.qc.screensplit.multitasking.activity.FloatingActivity;
import com.qc.screensplit.multitasking.activity.MainActivity;
import com.qc.screensplit.multitasking.activity.NotificationActivity;
import com.qc.screensplit.multitasking.activity.TriggersActivity;
import com.qc.screensplit.multitasking.activity.TutorialActivity;
import com.qc.screensplit.multitasking.dialog.OpenAccessibiltyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Builds MainActivity and runs the main looper, so posted work such as fragment commits has
     * run before views are looked up.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Package-private so other tests in this package can turn the service on. The list holds two
     * colon-separated entries with the app's own second, so the app must find its entry among
     * others.
     */
    static void setServiceOn() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other.app/.SomeService:com.qc.screensplit.multitasking/.service.MyAccessibilityService");
    }

    @Test
    public void withTheServiceOffEveryEntryButTheTutorialAsksToEnableIt() {
        MainActivity main = start();
        Dialog onCreate = ShadowDialog.getLatestDialog();
        assertTrue(onCreate instanceof OpenAccessibiltyDialog);

        main.findViewById(R.id.rl_open).performClick();
        Dialog onCard = ShadowDialog.getLatestDialog();
        assertTrue(onCard instanceof OpenAccessibiltyDialog);
        // assertNotSame shows the card tap built a second dialog instead of reusing the start-up
        // one.
        assertNotSame(onCreate, onCard);

        for (int id : new int[]{R.id.ll_triggers, R.id.ll_floating, R.id.ll_accessibility, R.id.ll_notification}) {
            // Each entry must show a dialog newer than the latest one before its tap, and start no
            // page.
            Dialog before = ShadowDialog.getLatestDialog();
            main.findViewById(id).performClick();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        main.findViewById(R.id.ll_tutorial).performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServiceOnEachEntryOpensItsPageAndTheIconsTurnOn() {
        setServiceOn();
        MainActivity main = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.mipmap.icon_triggers_on, iconOf(main, R.id.iv_triggers));
        assertEquals(R.mipmap.icon_floating_on, iconOf(main, R.id.iv_floating));
        assertEquals(R.mipmap.icon_accessibility_on, iconOf(main, R.id.iv_accessibility));
        assertEquals(R.mipmap.icon_notification_on, iconOf(main, R.id.iv_notification));

        int[] entries = {R.id.ll_triggers, R.id.ll_floating, R.id.ll_accessibility, R.id.ll_notification};
        // The pages array lines up by index with the entries array.
        Class<?>[] pages = {TriggersActivity.class, FloatingActivity.class, AccessibilityActivity.class, NotificationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Returns the mipmap resource id that the ImageView's drawable was created from.
     */
    private static int iconOf(MainActivity main, int id) {
        ImageView view = main.findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
