/*
 * Exercises the consent and hint dialogs on a plain host activity. OpenAccessibiltyDialog opens
 * the accessibility settings only after its agree box is checked, and its terms link opens
 * WebActivity with the privacy page. OpenHintDialog's yes button swaps itself for
 * OpenAccessibiltyDialog, while no just dismisses. Started activities are read from the host's
 * shadow.
 */
package com.qc.screensplit.multitasking.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A bare Activity hosts the dialogs, so no app screen logic runs. JUnit makes a new test
     * instance per test, so each test gets its own host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void openWaitsForConsentThenAsksForTheAccessibilitySettings() {
        // Registering a settings activity with a filter for ACTION_ACCESSIBILITY_SETTINGS gives
        // that intent a handler in the shadow package manager.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(activity);
        dialog.show();

        // Open is tapped before the agree box is checked; the dialog must stay up and start
        // nothing.
        dialog.findViewById(R.id.tv_open).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clicking the checkbox checks it, after which open starts the settings screen and
        // dismisses the dialog.
        dialog.findViewById(R.id.cb_agree).performClick();
        dialog.findViewById(R.id.tv_open).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void termsOpenThePrivacyPageAndCloseDismisses() {
        OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_terms).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://legal.example/upload/privacy.html", web.getStringExtra("url"));
        assertEquals(activity.getString(R.string.left_privacy), web.getStringExtra("title"));

        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintYesHandsOnToTheEnableDialogAndNoDismisses() {
        OpenHintDialog hint = new OpenHintDialog(activity);
        hint.show();
        hint.findViewById(R.id.tv_yes).performClick();
        assertFalse(hint.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenAccessibiltyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        OpenHintDialog other = new OpenHintDialog(activity);
        other.show();
        other.findViewById(R.id.tv_no).performClick();
        assertFalse(other.isShowing());
        // Tapping no opens no other dialog, so the latest dialog is still this one.
        assertTrue(ShadowDialog.getLatestDialog() == other);
    }
}
