/*
 * Walks TutorialActivity through its two steps, checking each step's text, image and button label.
 * It then checks that the final tap depends on whether the app's accessibility service is in the
 * secure enabled-services list. When the service is listed, the tap finishes the page; otherwise
 * it shows OpenHintDialog.
 */
package com.qc.screensplit.multitasking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.dialog.OpenHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * Shared walk to the second step: it asserts step one, taps next once, asserts step two with
     * the use label on the button, and confirms the page is still open.
     */
    private TutorialActivity toLastStep() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals(tutorial.getString(R.string.tutorial_first), tutorial.tvStep.getText().toString());
        // getCreatedFromResId tells which mipmap the ImageView's drawable was loaded from.
        assertEquals(R.mipmap.tut_hint1, shadowOf(tutorial.ivTutorial.getDrawable()).getCreatedFromResId());
        assertEquals(tutorial.getString(R.string.tutorial_next), tutorial.tvNext.getText().toString());

        tutorial.tvNext.performClick();
        assertEquals(tutorial.getString(R.string.tutorial_second), tutorial.tvStep.getText().toString());
        assertEquals(R.mipmap.tut_hint2, shadowOf(tutorial.ivTutorial.getDrawable()).getCreatedFromResId());
        assertEquals(tutorial.getString(R.string.tutorial_hint3), tutorial.tvHint1.getText().toString());
        assertEquals(View.GONE, tutorial.tvHint2.getVisibility());
        assertEquals(tutorial.getString(R.string.tutorial_use), tutorial.tvNext.getText().toString());
        assertFalse(tutorial.isFinishing());
        return tutorial;
    }

    @Test
    public void lastTapClosesWhileTheServiceIsOn() {
        // Entries in the enabled list take the form package/relative-class. This one names the
        // app's own service, so the activity sees the service as on.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.qc.screensplit.multitasking/.service.MyAccessibilityService");
        TutorialActivity tutorial = toLastStep();
        tutorial.tvNext.performClick();
        assertTrue(tutorial.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lastTapAsksToTurnTheServiceOnWhileItIsOff() {
        // Nothing is written to the secure settings here, so the app's service is not listed and
        // reads as off.
        TutorialActivity tutorial = toLastStep();
        tutorial.tvNext.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenHintDialog);
        assertFalse(tutorial.isFinishing());
    }
}
