/*
 * Shows a settings page whose switch starts or stops FloatingViewService, with the chosen state
 * saved in the SPLIT_FLOAT_SERVICE_ONOFF preference. On API 23 and up, starting goes through
 * checkDrawOverlayPermission. That either starts the service at once or opens the system
 * overlay-permission screen, and onActivityResult starts the service once the permission is found
 * granted. StartService and StopService both write the preference, start or stop the service
 * through mServiceIntent, and set the switch to match. The switch listener asks the system whether
 * the service is running and starts or stops it from that answer.
 */
package com.qc.screensplit.multitasking.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.service.FloatingViewService;
import com.qc.screensplit.multitasking.utils.ApiUtils;
import com.qc.screensplit.multitasking.utils.Constant;
import com.qc.screensplit.multitasking.utils.SharedPrefs;
import com.qc.screensplit.multitasking.view.SwitchView;

/**
 * 悬浮窗页面
 */
public class FloatingActivity extends AppCompatActivity {
    private Context mContext = this;

    private FloatingViewService floatingService;
    Intent mServiceIntent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.sv_floating)
    SwitchView svFloating;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating);
        ApiUtils.report("open_float_page");

        ButterKnife.bind(this);
        // This instance is never started; it only supplies its class to build mServiceIntent,
        // which every start and stop call reuses.
        floatingService = new FloatingViewService();
        mServiceIntent = new Intent(this, floatingService.getClass());

        initView();
        bindView();

        AppLovinAd.getInstance().showNativeAd(this,flAd,R.layout.ad_native_small);
    }


    private void initView() {

        Glide.with(ivGif).load(R.mipmap.flost_gif).into(ivGif);

        //false: 关闭   true:开启
        if (SharedPrefs.getBoolean(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", false)) {
            // A saved on-state on API 23 and up is checked again against the overlay permission,
            // which is held apart from the saved flag. Below API 23 the service starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkDrawOverlayPermission();
            } else {
                StartService();
            }

        } else {
            // When off, the flag is written again and stopService is called even if nothing runs,
            // so the preference and the service both end off.
            SharedPrefs.save(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", false);
            stopService(mServiceIntent);
            svFloating.setOpened(false);
        }


    }

    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatingActivity.this.finish();
            }
        });

        svFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean opened = svFloating.isOpened();
                Log.i("mubai", "" + opened);

                if (opened) {
                    ApiUtils.report("open_float_item");
                    //判断服务是否正在运行
                    if (!isMyServiceRunning(floatingService.getClass())) {
                        svFloating.setOpened(false);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkDrawOverlayPermission();
                        } else {
                            // Below API 23, non-VIP users are shown a rewarded ad with a null
                            // callback, and the service starts right after without waiting on the
                            // ad.
                            if (!Constant.isVip()){
                                AppLovinAd.getInstance().showRewardedAd(FloatingActivity.this,null);
                            }

                            StartService();

                        }

                    } else {
                        StopService();
                    }

                } else {
                    StopService();
                }

            }
        });

    }

    //检查权限

    public void checkDrawOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check if we already  have permission to draw over other apps
            if (!Settings.canDrawOverlays(this)) {
                // if not construct intent to request permission
                String packageName = getPackageName();
                // The package URI opens the permission screen for this app; request code 101 is
                // the one matched in onActivityResult.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName));
                // request permission via start activity for result
                startActivityForResult(intent, 101);
            } else {
                StartService();
            }
        } else {
            StartService();
        }
    }

    //开启服务
    private void StartService() {
        SharedPrefs.save(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", true);
        if (SharedPrefs.getBoolean(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", false)) {
            // From API 26 the service is launched with startForegroundService, which obliges the
            // service to call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(mServiceIntent);
            } else {
                mContext.startService(mServiceIntent);

            }
            svFloating.setOpened(true);
        }
    }

    //关闭服务
    private void StopService() {
        SharedPrefs.save(mContext, "SPLIT_FLOAT_SERVICE_ONOFF", false);
        stopService(mServiceIntent);
        svFloating.setOpened(false);
    }

    //判断服务是否运行
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {//可能会为空
            // Integer.MAX_VALUE removes the limit on how many entries come back. The first entry
            // whose class name equals serviceClass's name returns true; a null manager or no match
            // returns false.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    Log.i("Service status", "Running");
                    return true;
                }
            }
        }
        Log.i("Service status", "Not running");
        return false;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no useful result code, so the permission is checked again;
        // if still denied the switch stays off and the page stays.
        if (requestCode == 101 && Settings.canDrawOverlays(this)) {
            StartService();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paired with the showNativeAd call in onCreate.
        AppLovinAd.getInstance().onDestoryNativeAd();
    }
}
