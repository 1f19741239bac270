package com.qc.screensplit.multitasking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.blankj.utilcode.util.SPStaticUtils;
import com.qc.screensplit.multitasking.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {
    private RemoveAdsActivity activity;

    @Before
    public void setUp() {
        // Shared preferences outlive a test. Clearing them keeps isVip and vip_time from an
        // earlier test out of this one.
        SPStaticUtils.clear();
        // MainActivity sets up GpPayManager's billing client, as when the app starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        SPStaticUtils.clear();
    }

    @Test
    public void purchasesWithoutPlayStoreSayNotGooglePlay() {
        activity.findViewById(R.id.tv_month).performClick();
        assertEquals(activity.getString(R.string.not_google_play), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.tv_forever).performClick();
        assertEquals(activity.getString(R.string.not_google_play), ShadowToast.getTextOfLatestToast());
        assertFalse(SPStaticUtils.getBoolean("isVip"));
    }

    /**
     * Taps "watch" and returns the listener AppLovinAd set on the SDK's rewarded ad. Offline the SDK
     * never calls it back (not even with a failed load), and it has no public way to deliver a
     * reward, so this reads the listener from the SDK's (non-public) fields.
     */
    private MaxRewardedAdListener watch() throws Exception {
        activity.findViewById(R.id.tv_watch).performClick();
        MaxRewardedAd ad = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        Object impl = null;
        // Finds the field by its type, not its name. If no field matches, impl stays null and the
        // listener read below fails.
        for (Field f : MaxRewardedAd.class.getDeclaredFields()) {
            if (f.getType() == MaxFullscreenAdImpl.class) {
                f.setAccessible(true);
                impl = f.get(ad);
            }
        }
        // adListener is declared on the impl's superclass, not on MaxFullscreenAdImpl itself.
        Field listener = MaxFullscreenAdImpl.class.getSuperclass().getDeclaredField("adListener");
        listener.setAccessible(true);
        return (MaxRewardedAdListener) listener.get(impl);
    }

    @Test
    public void rewardGrantsOneDayOnTopOfTimeLeft() throws Exception {
        // vip_time is in seconds, so the clock is divided by 1000 to compare like with like.
        long now = System.currentTimeMillis() / 1000;
        watch().onUserRewarded(null, null);
        long first = SPStaticUtils.getLong("vip_time");
        // One day is 86400 s, plus 60 s of slack for time passing during the call. With now =
        // 1000, first must fall between 87400 and 87460.
        assertTrue(first >= now + 86400 && first <= now + 86400 + 60);
        assertTrue(SPStaticUtils.getBoolean("isVip"));
        assertEquals(activity.getString(R.string.remove_free_receive_success), ShadowToast.getTextOfLatestToast());

        // Time still left is kept: a second reward adds its day after the first.
        watch().onUserRewarded(null, null);
        assertEquals(first + 86400, SPStaticUtils.getLong("vip_time"));
    }

    @Test
    public void failedLoadSaysPaymentFailedAndGrantsNothing() throws Exception {
        watch().onAdLoadFailed("YOUR_REWARDED_AD_UNIT_ID", new MaxErrorImpl(MaxErrorCode.NO_FILL, "No Fill"));
        assertEquals(activity.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(SPStaticUtils.getBoolean("isVip"));
        // -1 is what getLong returns for an absent key, so vip_time was never written.
        assertEquals(-1, SPStaticUtils.getLong("vip_time"));
    }
}
