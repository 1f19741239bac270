/*
 * Sets up process-wide services when the app starts: Umeng analytics with crash capture, the
 * AppLovin SDK and, from Android M on, PayPal checkout. When AppLovin finishes initializing, its
 * callback builds the app-open ad manager. The manager observes the whole process lifecycle and
 * tries to show an app-open ad on foregrounding, at most once per 30-second window. Screens reach
 * it through getApplication() and showAdIfAvailable, passing a listener that tells them when to go
 * on: after the ad closes or fails, or at once when none can be shown.
 */
package com.qc.screensplit.multitasking;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.PaymentButtonIntent;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends Application {

    /**
     * Set in onCreate; getApplication returns null until that has run.
     */
    private static MainApplication mApplication;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only a request; the VM is free to ignore it.
        System.gc();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Measures, in milliseconds, how long the framework's base-context attach takes and logs
        // it under the launcher_time tag.
        long begin = System.currentTimeMillis();
        super.attachBaseContext(base);
        Log.e("launcher_time", "attachBaseContext:"+(System.currentTimeMillis() - begin));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //umeng

        mApplication = this;

        String channel = AnalyticsConfig.getChannel(this);
        // preInit with the channel read from the app's analytics config has to come before init
        // below.
        UMConfigure.preInit(this, UMAPPID, channel);
        UMConfigure.setProcessEvent(true);//支持多进程打点
        UMConfigure.init(mApplication, UMConfigure.DEVICE_TYPE_PHONE, UMAPPID);
        MobclickAgent.setScenarioType(mApplication, MobclickAgent.EScenarioType.E_UM_NORMAL);

        UMConfigure.setLogEnabled(false);
        //打开错误日志收集
        MobclickAgent.setCatchUncaughtExceptions(true);

        //Applovin
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // appOpenManager stays null until this callback runs, so earlier showAdIfAvailable calls
        // skip the ad.
        AppLovinSdk.getInstance( this ).initializeSdk( configuration -> {
            appOpenManager = new ExampleAppOpenManager( this );
        } );

        //paypal
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On devices below API 23 no PayPal config is set at all; the return URL uses the
            // app's package name as its scheme.
            PayPalCheckout.setConfig(new CheckoutConfig(
                    this,
                    YOUR_CLIENT_ID,
                    com.paypal.checkout.config.Environment.LIVE,
                    CurrencyCode.USD,
                    UserAction.PAY_NOW,
                    PaymentButtonIntent.CAPTURE,
                    "com.qc.screensplit.multitasking://paypalpay"
            ));
        }
    }

    public static MainApplication getApplication() {
        return mApplication;
    }
    // 广告展示完成回调
    public interface OnShowAdCompleteListener {

        void onShowAdComplete();
    }

    // Applovin 开屏广告管理类
    public class ExampleAppOpenManager implements LifecycleObserver, MaxAdListener {
        /**
         * Gates only the foreground path: onStart clears it and the 30-second timer sets it back.
         */
        private boolean isShowAd = true;   //为false时不显示开屏广告，计时结束后恢复
        private final MaxAppOpenAd appOpenAd;
        private final Context context;
        private CountDownTimer timer;
        /**
         * Set by the caller-driven path and cleared by the foreground path, so hidden or failed
         * callbacks after a foreground show notify no one.
         */
        private OnShowAdCompleteListener listener;
        public ExampleAppOpenManager(Context context) {
            // Observing ProcessLifecycleOwner makes onStart fire when the app as a whole comes to
            // the foreground, not for each activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver( this );

            this.context = context;
            appOpenAd = new MaxAppOpenAd( "YOUR_AD_UNIT_ID", context );
            appOpenAd.setListener( this );

            // Loads at once so an ad may be ready by the next foreground event.
            appOpenAd.loadAd();
            //30s计时器，结束后允许再次显示广告
            timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // onTick does nothing; only finishing after 30000 ms re-enables the foreground
                    // ad.
                    isShowAd = true;
                }
            };
            Log.i("applovinLogs", "loadAd");
        }

        /**
         * Foreground path: shows a ready ad, otherwise starts a load and shows nothing now; does
         * nothing if the SDK is not yet initialized.
         */
        private void showAdIfReady() {
            listener = null;
            if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() )
            {
                return;
            }

            // Show the ad if it is ready
            if ( appOpenAd.isReady() )
            {
                appOpenAd.showAd();
            }
            else
            {
                // Load app open ad
                appOpenAd.loadAd();
            }
        }

        /**
         * Caller-driven path: the listener is called at once when the SDK is not initialized or no
         * ad is ready (a load then starts); when an ad shows, it is called later from onAdHidden
         * or onAdDisplayFailed.
         */
        private void showAdIfReady(OnShowAdCompleteListener listener) {
            this.listener = listener;
            if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() )
            {
                if (this.listener != null) {
                    listener.onShowAdComplete();
                }
                return;
            }

            // Show the ad if it is ready
            if ( appOpenAd.isReady() )
            {
                appOpenAd.showAd();
            }
            else
            {
                // Load app open ad
                if (this.listener != null) {
                    listener.onShowAdComplete();
                }
                appOpenAd.loadAd();

            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        protected void onStart() {
            // Show the ad (if available) when the app moves to foreground.
            Log.i("applovinLogs", "onStart："+isShowAd);
            // The flag clears only after this attempt, so a return within 30 s skips the ad; e.g.
            // leaving and reopening after 10 s shows none, after 40 s tries again.
            if (isShowAd) {
                Log.i("applovinLogs", "showAdIfReady");
                showAdIfReady();
                if (null != timer) {
                    isShowAd = false;
                    timer.start();
                }
            }
        }

        @Override
        public void onAdLoaded(final MaxAd ad) {
            // App open ad is ready to be shown. appOpenAd.isReady() will now return 'true'
            Log.i("applovinLogs", "onAdLoaded");
        }

        /**
         * Failures are only logged; the next load starts on the next show attempt that finds no
         * ready ad.
         */
        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // App open ad failed to load.

            Log.i("applovinLogs", "onAdLoadFailed:"+error.getCode()+" "+error.getMessage());
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.i("applovinLogs", "onAdDisplayed");
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.i("applovinLogs", "onAdClicked");
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            // Lets a waiting screen continue, then reloads so a fresh ad can be ready next time.
            Log.i("applovinLogs", "onAdHidden");
            if (listener != null)
                listener.onShowAdComplete();

            // Ad hidden. Pre-load the next ad
            appOpenAd.loadAd();
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            Log.i("applovinLogs", "onAdDisplayFailed:"+error.getCode()+" "+error.getMessage());
            // A caller waiting for the ad goes on, as after a hidden ad.
            if (listener != null)
                listener.onShowAdComplete();

            // Ad failed to display. Load the next ad
            appOpenAd.loadAd();
        }
    }


    // Applovin
    private ExampleAppOpenManager appOpenManager;

    //Umeng
    private String UMAPPID = "YOUR_UMENG_APP_KEY";

    //paypal
    private static String YOUR_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

    /**
     * With no manager yet the listener is called straight away, so the caller never waits on the
     * SDK.
     */
    public void showAdIfAvailable(OnShowAdCompleteListener listener) {
        if( appOpenManager != null )
        {
            appOpenManager.showAdIfReady(listener);
        }
        else
        {
            listener.onShowAdComplete();
        }
    }

}
