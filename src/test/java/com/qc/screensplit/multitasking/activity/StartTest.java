/*
 * Checks the app's start path. The splash activity hands off to MainActivity and finishes, and the
 * bottom navigation switches between the home and mine fragments by hiding one and showing the
 * other. The looper is run after each setup or tap because fragment transactions run as posted
 * work.
 */
package com.qc.screensplit.multitasking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.fragment.HomeFragment;
import com.qc.screensplit.multitasking.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReleasesAtOnceAndMainShowsTheHomeTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the splash's own intent builds MainActivity exactly as the splash launched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
    }

    /**
     * Taps the tab at the given index by clicking a child of the navigation bar's item container;
     * the tests treat 0 as home and 1 as mine.
     */
    private static void tapTab(MainActivity main, int position) {
        ViewGroup items = main.tabs.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        items.getChildAt(position).performClick();
    }

    @Test
    public void tabsShowOneFragmentAndHideTheOther() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, 1);
        ShadowLooper.idleMainLooper();
        // Both fragments are found by their tags after the switch, so changing tabs hides one
        // fragment rather than replacing it.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFrag");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("MineFrag");
        assertTrue(mine instanceof MineFragment);
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());

        tapTab(main, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
    }
}
