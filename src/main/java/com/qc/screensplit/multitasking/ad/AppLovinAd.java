/*
 * Requests AppLovin MAX ads and shows them as soon as they load: each show method builds the ad
 * object, attaches listeners that mostly just log, and calls loadAd, so interstitial and rewarded
 * ads appear from inside onAdLoaded while banner and native views go into the caller's
 * FrameLayout. Interstitial and native requests return at once for VIP users; rewarded and banner
 * requests do not check. Interstitial and rewarded calls also clear the shared isShowAd flag and
 * start a 30-second CountDownTimer that sets it back. Native ads are released through
 * onDestoryNativeAd, which uses the loader and ad kept by the last native request.
 */
package com.qc.screensplit.multitasking.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.utils.Constant;

/**
 * Lazily created singleton holding the current interstitial, rewarded and native ad objects; each
 * show call replaces the stored object of that kind. Each banner stays with its own container.
 */
public class AppLovinAd {
    /**
     * Ad unit IDs passed to the MAX constructors; the app-open one is public so code elsewhere can
     * use it.
     */
    private final static String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private final static String AD_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final static String AD_REWARDED_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    public final static String AD_APP_OPEN_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    private final static String AD_NATIVE_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    private static AppLovinAd mInstace;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private MaxNativeAdView nativeAdView;


    /**
     * Starts true, is set false when an interstitial or rewarded request begins, and returns to
     * true when the timer finishes.
     */
    private static boolean isShowAd = true;
    /**
     * 30 * 1000 = 30000 ms, the length of the countdown.
     */
    private static int millisInFuture = 30 * 1000;
    private static CountDownTimer timer;

    /**
     * Creates the instance and the timer together on the first call; later calls return the same
     * object.
     */
    public static AppLovinAd getInstance() {
        if (mInstace == null) {
            mInstace = new AppLovinAd();
            // Ticks every 1000 ms with nothing to do there; only onFinish acts, setting the flag
            // back to true once 30 s have passed since start.
            timer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long l) {}

                @Override
                public void onFinish() {
                    isShowAd = true;
                }
            };

        }
        return mInstace;
    }


    /**
     * 加载广告
     */
    public void showInterstitialAd(Activity activity) {
        // VIP users return here before the flag or timer are touched, so no interstitial is
        // requested.
        if(Constant.isVip()){
            return;
        }
        Log.d("applovinLogs", "showInterstitialAd");
        // Clears the flag and starts the 30-second window; the else branch puts the flag straight
        // back if no timer exists.
        isShowAd = false;
        if (timer != null) {
            timer.start();
        } else {
            isShowAd = true;
        }
        // A new interstitial per call replaces the stored one; the listener below shows it from
        // onAdLoaded once isReady is true, so one call both loads and shows.
        interstitialAd = new MaxInterstitialAd(AD_INTERSTITIAL_UNIT_ID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdLoaded:" + maxAd.getNetworkName());
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // A failed load or display is only logged; the caller is not told.
                Log.d("applovinLogs", "onAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.d("applovinLogs", "onAdDisplayFailed:" + maxError.getCode() + " " + maxError.getMessage());
            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdRevenuePaid:" + maxAd.getAdReviewCreativeId());
            }
        });
        // Called after both listeners are set so the load callbacks reach them.
        interstitialAd.loadAd();
    }


    /**
     * Has no VIP check, so a request goes out for every user; the listener, which may be null,
     * hears of a reward or of a failed load or display.
     */
    public void showRewardedAd(Activity activity, AppLovinRewardedAdListener listener) {
        Log.d("applovinLogs", "showRewardedAd");
        isShowAd = false;
        if (timer != null) {
            timer.start();
        } else {
            isShowAd = true;
        }
        // The SDK keeps one rewarded object per unit ID, so setListener below replaces the
        // listener of any earlier request.
        rewardedAd = MaxRewardedAd.getInstance(AD_REWARDED_UNIT_ID, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // Success is reported when the SDK grants the reward, not when the video ends.
                Log.d("applovinLogs", "onUserRewarded");
                if (listener != null) {
                    listener.onRewardedSuccess();
                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                Log.d("applovinLogs", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                Log.d("applovinLogs", "onRewardedVideoCompleted");
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdLoaded");
                // Shows as soon as it is ready, from inside the load callback.
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.d("applovinLogs", "onAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage());
                if (listener != null) {
                    listener.onAdLoadFailed();
                }
            }

            // A display failure reaches the listener as a failure, like a failed load.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.d("applovinLogs", "onAdDisplayFailed:" + maxError.getCode() + " " + maxError.getMessage());
                if (listener != null) {
                    listener.onAdLoadFailed();
                }
            }
        });

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdRevenuePaid:" + maxAd.getAdReviewCreativeId());
            }
        });
        rewardedAd.loadAd();

    }


    /**
     * Has no VIP check. The banner view is only placed in layout after a load succeeds, so on
     * failure layout keeps its current children.
     */
    public void showBannerAd(Activity activity, FrameLayout layout) {
        Log.d("applovinLogs", "showBannerAd");
        MaxAdView adView = new MaxAdView(AD_BANNER_UNIT_ID, activity);

// Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

// Banner height: 90dp on tablets, 50dp otherwise.
        int heightDp = AppLovinSdkUtils.isTablet(activity) ? 90 : 50;
        // For example a phone at density 2 gives 50 dp × 2 = 100 px, and a tablet at the same
        // density gives 180 px.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setBackgroundColor(Color.TRANSPARENT);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdExpanded");
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdCollapsed");
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdLoaded");
                // Emptying the container first means a repeated call swaps the banner instead of
                // stacking two.
                layout.removeAllViews();
                layout.addView(adView);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.d("applovinLogs", "onAdClicked");

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.d("applovinLogs", "onAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.d("applovinLogs", "onAdDisplayFailed:" + maxError.getCode() + " " + maxError.getMessage());

            }
        });
        // Revenue callbacks for banners are ignored.
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
            }
        });
        adView.loadAd();
    }



    /**
     * layoutId must name a layout holding the title, body, icon, media container and
     * call-to-action views bound below, since the binder looks them up by those IDs.
     */
    public void showNativeAd(Activity activity,FrameLayout layout,int layoutId) {
        if(Constant.isVip()){
            return;
        }
        Log.d("applovinLogs", "showNativeAd");
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        // A fresh view and loader per call replace the stored ones; the ad is rendered into this
        // view when loadAd below completes.
        nativeAdView = new MaxNativeAdView( binder, activity );
        nativeAdLoader = new MaxNativeAdLoader(AD_NATIVE_UNIT_ID, activity );
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Log.d("applovinLogs", "onNativeAdLoaded");
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if ( nativeAd != null )
                {
                    nativeAdLoader.destroy( nativeAd );
                }
                // Save ad for cleanup.
                nativeAd = maxAd;
                // Add ad view to view.
                layout.removeAllViews();
                layout.addView( nativeAdView );
                // Shown only after a successful load, so a container that starts hidden stays
                // hidden when loading fails.
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                Log.d("applovinLogs", "onNativeAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage());
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {
                Log.d("applovinLogs", "onNativeAdClicked");
            }

            @Override
            public void onNativeAdExpired(MaxAd maxAd) {
                Log.d("applovinLogs", "onNativeAdExpired");
            }
        });
        // Load a native ad.
        nativeAdLoader.loadAd(nativeAdView);
    }



    /**
     * Either field may still be null if no native ad was requested; nativeAd is cleared here, so a
     * second call or a later load doesn't destroy it again.
     */
    public void onDestoryNativeAd() {
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }
        // Runs after the ad is freed, since that step needs the loader; this field is not cleared,
        // unlike nativeAd.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
    }
}
