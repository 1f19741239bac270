/*
 * Shows the remove-ads offers and routes each choice. The two purchase buttons hand a product id
 * to GpPayManager, and the watch button plays a rewarded ad through AppLovinAd, whose success
 * callback extends the stored ad-free time. The values it writes, vip_time and isVip in
 * SPStaticUtils, are what Constant.isVip reads. Views are bound in onCreate after the layout is
 * set, and the listeners are attached only after that.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.ad.AppLovinRewardedAdListener;
import com.qc.screensplit.multitasking.pay.GpPayManager;

/**
 * Ad removal page: buys a month or forever through Google Play, or grants one day for watching a
 * rewarded ad.
 */
public class RemoveAdsActivity extends AppCompatActivity {

    /**
     * Initialised with the activity itself, so the Toasts in the ad callbacks use this activity as
     * their context.
     */
    private Context mContext = this;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_forever)
    TextView tvForever;
    @BindView(R.id.tv_watch)
    TextView tvWatch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        // Binding must follow setContentView, because it looks the annotated views up in the
        // content just set, and bindView then needs those fields filled.
        ButterKnife.bind(this);
        bindView();
    }

    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoveAdsActivity.this.finish();
            }
        });

        // The product ids are the ones GpPayManager.handlePurchase checks.
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GpPayManager.getInstance().querySkuDetails(RemoveAdsActivity.this, "month");
            }
        });

        tvForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GpPayManager.getInstance().querySkuDetails(RemoveAdsActivity.this, "forever");
            }
        });

        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLovinAd.getInstance().showRewardedAd(RemoveAdsActivity.this, new AppLovinRewardedAdListener() {
                    @Override
                    public void onRewardedSuccess() {
                        // One day on top of the time still left; vip_time is in seconds, as
                        // GpPayManager keeps it.
                        long vipTime = SPStaticUtils.getLong("vip_time");
                        long nowTime = System.currentTimeMillis() / 1000;
                        // Math.max makes a lapsed end time count from now. With 3,600 seconds left
                        // the new end is now + 90,000; with an end 500 seconds in the past it
                        // becomes now + 86,400.
                        SPStaticUtils.put("vip_time", Math.max(vipTime, nowTime) + 86400);
                        // Set on every success, whatever the flag held before.
                        SPStaticUtils.put("isVip", true);
                        Toast.makeText(mContext, mContext.getString(R.string.remove_free_receive_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardedFail() {
                        // A declined reward and an ad that fails to load show the same message and
                        // change nothing stored.
                        Toast.makeText(mContext, mContext.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoadFailed() {
                        Toast.makeText(mContext, mContext.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
