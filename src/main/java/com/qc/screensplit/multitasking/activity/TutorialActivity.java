/*
 * Walks the user through two tutorial screens with one Next button. initView fills the first
 * screen. The first tap on Next swaps in the second screen's step title, image and hint, hides the
 * second hint and relabels the button. isLastStep records that swap. After it, each tap checks the
 * system settings for MyAccessibilityService and closes the page only when the service is enabled.
 * A small native ad fills flAd and is freed in onDestroy.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.dialog.OpenHintDialog;
import com.qc.screensplit.multitasking.service.MyAccessibilityService;
import com.qc.screensplit.multitasking.utils.Constant;

/**
 * Two-step guide; the last tap closes it, or asks to turn the service on while it is off.
 */
public class TutorialActivity extends AppCompatActivity {

    private Context mContext = this;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.iv_tutorial)
    ImageView ivTutorial;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    /**
     * False on the first screen and true once Next has switched to the second. It never goes back
     * to false, so later taps never redraw the screens.
     */
    private boolean isLastStep = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        ButterKnife.bind(this);
        initView();
        bindView();

        AppLovinAd.getInstance().showNativeAd(this, flAd, R.layout.ad_native_small);
    }

    private void initView() {
        // Sets the first screen explicitly, because the same views are reused for the second.
        tvStep.setText(R.string.tutorial_first);
        ivTutorial.setImageResource(R.mipmap.tut_hint1);
        tvHint1.setText(R.string.tutorial_hint1);
        tvHint2.setText(R.string.tutorial_hint2);
        tvNext.setText(R.string.tutorial_next);
    }

    private void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TutorialActivity.this.finish();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLastStep) {
                    isLastStep = true;
                    tvStep.setText(R.string.tutorial_second);
                    ivTutorial.setImageResource(R.mipmap.tut_hint2);
                    tvHint1.setText(R.string.tutorial_hint3);
                    // The second screen has only one hint, so tvHint2 is hidden rather than given
                    // new text.
                    tvHint2.setVisibility(View.GONE);
                    tvNext.setText(R.string.tutorial_use);
                } else if (!Constant.isServiceON(mContext, MyAccessibilityService.class.getName())) {
                    // Closing now would take the dialog down with this page.
                    OpenHintDialog dialog = new OpenHintDialog(mContext);
                    dialog.show();
                } else {
                    // Reached only when the service already appears in the system's list of
                    // enabled accessibility services.
                    TutorialActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppLovinAd.getInstance().onDestoryNativeAd();
    }
}
