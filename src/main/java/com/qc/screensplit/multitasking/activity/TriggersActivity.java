/*
 * Lets the user turn the back-key and home-key long-press triggers on or off. initView sets each
 * switch from its stored flag, which defaults to off. Each switch's click handler writes the new
 * state back and reports an analytics event when the trigger is turned on. The page also fills
 * flAd with a small native ad and releases it in onDestroy, and opening the page is itself
 * reported.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.utils.ApiUtils;
import com.qc.screensplit.multitasking.utils.SharedPrefs;
import com.qc.screensplit.multitasking.view.SwitchView;

/**
 * Settings page for the key triggers; the flags SPLIT_BACK_ONOFF and SPLIT_HOME_ONOFF tell the
 * accessibility service which long presses toggle split screen.
 */
public class TriggersActivity extends AppCompatActivity {

    private Context mContext = this;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.sv_back)
    SwitchView svBack;
    @BindView(R.id.sv_home)
    SwitchView svHome;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triggers);
        ApiUtils.report("open_triggers_page");

        ButterKnife.bind(this);
        initView();
        bindView();

        // Runs after ButterKnife.bind, since flAd must already point at the container.
        AppLovinAd.getInstance().showNativeAd(this,flAd,R.layout.ad_native_small);
    }


    private void initView() {
        // Glide.with(view) ties the load to the lifecycle of the page that holds ivGif.
        Glide.with(ivGif).load(R.mipmap.triggers_gif).into(ivGif);
        // setOpened only redraws and runs no listener, so restoring the stored state here writes
        // nothing back and reports nothing.
        svBack.setOpened(SharedPrefs.getBoolean(mContext, "SPLIT_BACK_ONOFF", false));
        svHome.setOpened(SharedPrefs.getBoolean(mContext, "SPLIT_HOME_ONOFF", false));
    }

    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TriggersActivity.this.finish();
            }
        });

        svBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch has already flipped, so isOpened is the state the user picked.
                if (svBack.isOpened()) {
                    ApiUtils.report("open_triggers_back_item");
                }
                // The flag is saved on every click, on or off, while the event is reported only
                // for turning the trigger on.
                SharedPrefs.save(mContext, "SPLIT_BACK_ONOFF", svBack.isOpened());
            }
        });

        svHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (svHome.isOpened()) {
                    ApiUtils.report("open_triggers_home_item");
                }
                SharedPrefs.save(mContext, "SPLIT_HOME_ONOFF", svHome.isOpened());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the native ad shown in onCreate when the page goes away.
        AppLovinAd.getInstance().onDestoryNativeAd();
    }
}
