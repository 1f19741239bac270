/*
 * Shows a settings page with an animated guide and one switch that turns the split-screen
 * accessibility button on or off. The on/off choice is kept in the SPLIT_ACCESS_SERVICE_ONOFF
 * preference. initView reads it when the page opens and applies it again, and the switch listener
 * writes it through StartService or StopService. Both of those save the flag first. Then, only
 * when MyAccessibilityService returns a shared instance, they tell that instance to open or close
 * its button. A small native ad is placed in the ad frame in onCreate and released in onDestroy.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.qc.screensplit.multitasking.service.MyAccessibilityService;
import com.qc.screensplit.multitasking.utils.ApiUtils;
import com.qc.screensplit.multitasking.utils.SharedPrefs;
import com.qc.screensplit.multitasking.view.SwitchView;

public class AccessibilityActivity extends AppCompatActivity {

    /**
     * The activity itself, used as the context for preference calls; it is set at field
     * initialization, so it is valid before onCreate runs.
     */
    private Context mContext = this;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.sv_access)
    SwitchView svAccess;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessibility);
        ApiUtils.report("open_accessibility_page");

        // Binding must come after setContentView so the annotated views exist, and before initView
        // and bindView, which use them.
        ButterKnife.bind(this);
        initView();
        bindView();

        AppLovinAd.getInstance().showNativeAd(this,flAd,R.layout.ad_native_small);
    }



    //加载的界面信息
    private void initView() {
        Glide.with(ivGif).load(R.mipmap.access_gif).into(ivGif);
        // The saved state is applied, not just displayed: the open or close is sent again to a
        // live service so it matches the switch. The default false leaves a first visit off.
        if (SharedPrefs.getBoolean(mContext, "SPLIT_ACCESS_SERVICE_ONOFF", false)) {
            StartService();
            svAccess.setOpened(true);
        } else {
            StopService();
            svAccess.setOpened(false);
        }
    }

    //功能处理逻辑都放在了这个方法中
    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessibilityActivity.this.finish();

            }
        });

        svAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on what the switch reports at tap time; this listener never sets the
                // switch's state itself.
                boolean opened = svAccess.isOpened();
                Log.i("mubai", "" + opened);
                if (opened) {
                    ApiUtils.report("open_accessibility_item");
                    StartService();
                } else {
                    StopService();
                }
            }
        });
    }


    //开启功能
    private void StartService() {
        SharedPrefs.save(mContext, "SPLIT_ACCESS_SERVICE_ONOFF", true);
        // If no shared instance is returned, only the preference changes and no button call is
        // made.
        if (null != MyAccessibilityService.getSharedInstance()) {
            MyAccessibilityService.getSharedInstance().openAccessibilityButton();
        }

    }


    //关闭功能
    private void StopService() {
        SharedPrefs.save(mContext, "SPLIT_ACCESS_SERVICE_ONOFF", false);
        if (null != MyAccessibilityService.getSharedInstance()) {
            MyAccessibilityService.getSharedInstance().closeAccessibilityButton();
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
