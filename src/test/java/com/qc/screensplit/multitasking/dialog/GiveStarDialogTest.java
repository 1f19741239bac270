/*
 * Checks the rating dialog opened from the mine tab. When some activity resolves the intent, five
 * stars opens the app's store page through ACTION_VIEW. Otherwise both five stars and cancel only
 * dismiss the dialog.
 */
package com.qc.screensplit.multitasking.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.MainActivity;
import com.qc.screensplit.multitasking.fragment.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiveStarDialogTest {
    /**
     * The market URI the dialog is expected to open; the same string is used to register a handler
     * for it.
     */
    private static final String STORE_PAGE = "market://details?id=com.qc.screensplit.multitasking";
    private MainActivity activity;
    private View mine;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop below drains activities already recorded during setup, so each test
        // checks only what the dialog starts.
        mine = MineFragmentTest.openMine(activity);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /**
     * Opens a fresh rating dialog from the star row, taps the given button in it, and returns the
     * dialog so its showing state can be checked.
     */
    private Dialog tap(int button) {
        mine.findViewById(R.id.ll_star).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void fiveStarsOpensStorePageWhenAStoreHandlesIt() {
        // A ResolveInfo registered for exactly this VIEW intent makes the shadow package manager
        // report a handler for it.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), store);

        assertFalse(tap(R.id.tv_star).isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_PAGE, started.getDataString());
    }

    @Test
    public void withoutAStoreFiveStarsAndCancelOnlyDismiss() {
        assertFalse(tap(R.id.tv_star).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(tap(R.id.tv_cancel).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
