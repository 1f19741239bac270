/*
 * Shows a settings page whose switch posts or removes an ongoing notification, keeping the choice
 * in the SPLIT_NOTIFI_SERVICE_ON_OFF preference. setNotification and cancelNotification each
 * change the notification first and then write the preference. initView runs the matching one on
 * every open, so the notification and the stored state agree. Tapping the posted notification
 * starts NotificationService through a PendingIntent.
 */
package com.qc.screensplit.multitasking.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.service.NotificationService;
import com.qc.screensplit.multitasking.utils.ApiUtils;
import com.qc.screensplit.multitasking.utils.SharedPrefs;
import com.qc.screensplit.multitasking.view.SwitchView;

public class NotificationActivity extends AppCompatActivity {

    private Context mContext = this;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.sv_notifi)
    SwitchView svNotifi;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ApiUtils.report("open_notification_page");

        ButterKnife.bind(this);
        initView();
        bindView();
        AppLovinAd.getInstance().showNativeAd(this,flAd,R.layout.ad_native_small);
    }




    private void initView() {
        Glide.with(ivGif).load(R.mipmap.notifi_gif).into(ivGif);

        // Posting again on open brings the notification back if it is gone while the flag stays
        // true.
        if (SharedPrefs.getBoolean(mContext,"SPLIT_NOTIFI_SERVICE_ON_OFF",false)){
            setNotification();
            svNotifi.setOpened(true);
        }else {
            cancelNotification();
            svNotifi.setOpened(false);
        }

    }

    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationActivity.this.finish();
            }
        });

        svNotifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (svNotifi.isOpened()){
                    //true:开启  false:关闭
                    ApiUtils.report("open_notification_item");
                    // The interstitial is requested before posting, and nothing here waits on its
                    // outcome before the notification is posted.
                    AppLovinAd.getInstance().showInterstitialAd(NotificationActivity.this);
                    setNotification();


                }else {
                    cancelNotification();
                }
            }
        });
    }


    private void setNotification() {
        // The same string id names the builder's channel and the channel created below, so from
        // API 26 the notification is posted on that channel.
        String strId = String.valueOf(17);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, NotificationService.class);
        // Request code 0 with this intent yields the PendingIntent that a tap on the notification
        // uses to start NotificationService.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setOngoing keeps the user from swiping the notification away, so it stays until
        // cancelNotification removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, strId)
                .setTicker(getResources().getString(R.string.app_name))
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle(getResources().getString(R.string.notifi_info_title))
                .setContentText(getResources().getString(R.string.notifi_info_content))
                .setOngoing(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating a channel whose id already exists does not
            // make a second one, so this safely runs on every post.
            NotificationChannel channel = new NotificationChannel(strId, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // R.string.app_name serves as the notification id, and cancelNotification cancels the same
        // id, which ties the two together. Posting again with that id replaces the notification
        // rather than adding a second one.
        notificationManager.notify(R.string.app_name, builder.build());
        SharedPrefs.save(mContext,"SPLIT_NOTIFI_SERVICE_ON_OFF",true);
    }

    private void cancelNotification(){
        NotificationManager notificationManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(R.string.app_name);
        SharedPrefs.save(mContext,"SPLIT_NOTIFI_SERVICE_ON_OFF",false);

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
