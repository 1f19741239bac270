/*
 * Checks the mine tab of MainActivity. Each row starts its screen with the expected extras or
 * shows the rating dialog. A user stored as VIP gets no native ad in the ad container. openMine is
 * shared with other test classes. tearDown clears the SPStaticUtils store so the VIP flag set by
 * one test does not carry into the next.
 */
package com.qc.screensplit.multitasking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPStaticUtils;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.MainActivity;
import com.qc.screensplit.multitasking.activity.RemoveAdsActivity;
import com.qc.screensplit.multitasking.activity.WebActivity;
import com.qc.screensplit.multitasking.dialog.GiveStarDialog;
import com.qc.snmi_sugg.SuggestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Each test sets this before calling click, since click reads started activities from this
     * activity's shadow.
     */
    private MainActivity activity;

    /** Starts the app's main screen and taps the Mine tab; returns the Mine fragment's view. */
    public static View openMine(MainActivity activity) {
        // The item container belongs to the bottom navigation library; its child at index 1 is the
        // mine tab.
        ViewGroup tabs = activity.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Running the looper first lets the tab's fragment commit, so the fragment found by the
        // MineFrag tag already has its view.
        return activity.getSupportFragmentManager().findFragmentByTag("MineFrag").getView();
    }

    /**
     * Drains activities started earlier, taps the row, and returns the activity that tap started,
     * or null if it started none.
     */
    private Intent click(View mine, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        mine.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        SPStaticUtils.clear();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMine(activity);
        assertEquals(RemoveAdsActivity.class.getName(), click(mine, R.id.iv_vip).getComponent().getClassName());
        assertEquals(SuggestionActivity.class.getName(), click(mine, R.id.ll_feedback).getComponent().getClassName());
        Intent agreement = click(mine, R.id.ll_agreement);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://legal.example/upload/agreement.html", agreement.getStringExtra("url"));
        assertEquals(activity.getString(R.string.left_agreement), agreement.getStringExtra("title"));
        Intent privacy = click(mine, R.id.ll_privacy);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://legal.example/upload/privacy.html", privacy.getStringExtra("url"));
        assertEquals(activity.getString(R.string.left_privacy), privacy.getStringExtra("title"));
        mine.findViewById(R.id.ll_star).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiveStarDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipUserGetsNoNativeAd() {
        // The flag is stored before MainActivity is built, so it is already present when the
        // fragment is created.
        SPStaticUtils.put("isVip", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout flAd = openMine(activity).findViewById(R.id.fl_ad);
        // Running the looper lets any queued ad work finish before the container is checked for
        // children.
        ShadowLooper.idleMainLooper();
        assertEquals(0, flAd.getChildCount());
        // AppLovinAd logs "showNativeAd" only once past its VIP check, i.e. when it requests an ad.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("applovinLogs")) {
            // A log entry fails the test only if it is a debug entry whose message is exactly that
            // text.
            assertTrue(item.msg, item.type != Log.DEBUG || !item.msg.equals("showNativeAd"));
        }
    }
}
