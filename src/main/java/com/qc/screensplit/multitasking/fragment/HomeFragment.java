/*
 * Home screen that gates the split-screen features on whether the accessibility service is
 * running. onCreateView inflates the layout, binds views with Butter Knife, runs bindView and
 * loads a native ad into the ad frame. bindView checks the service once, then either shows
 * OpenAccessibiltyDialog or refreshes the icons through initView, and wires the click handlers.
 * The feature entries act on the shared isOn flag, which initView refreshes on every onResume, so
 * returning from the settings screen updates both the icons and what the entries do. onDestroyView
 * releases the bindings.
 */
package com.qc.screensplit.multitasking.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.AccessibilityActivity;
import com.qc.screensplit.multitasking.activity.FloatingActivity;
import com.qc.screensplit.multitasking.activity.NotificationActivity;
import com.qc.screensplit.multitasking.activity.TriggersActivity;
import com.qc.screensplit.multitasking.activity.TutorialActivity;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.dialog.OpenAccessibiltyDialog;
import com.qc.screensplit.multitasking.service.MyAccessibilityService;
import com.qc.screensplit.multitasking.utils.ApiUtils;
import com.qc.screensplit.multitasking.utils.Constant;
import com.qc.screensplit.multitasking.utils.SharedPrefs;

public class HomeFragment extends Fragment {

    /**
     * Last result of the service check. bindView, initView and the open button write it, and each
     * feature entry's click handler reads it.
     */
    private boolean isOn = false;
    private Context mContext;
    /**
     * Returned by ButterKnife.bind and held until onDestroyView, where it clears the bound fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.ll_tutorial)
    LinearLayout llTutorial;

    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;

    @BindView(R.id.ll_triggers)
    LinearLayout lltriggers;

    @BindView(R.id.ll_floating)
    LinearLayout llFloating;

    @BindView(R.id.ll_accessibility)
    LinearLayout llAccessibility;

    @BindView(R.id.ll_notification)
    LinearLayout llNotification;

    @BindView(R.id.iv_triggers)
    ImageView ivTriggers;

    @BindView(R.id.iv_floating)
    ImageView ivFloating;

    @BindView(R.id.iv_accessibility)
    ImageView ivAccessibility;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    /**
     * The platform needs this public no-argument constructor to re-create the fragment, for
     * example after a configuration change.
     */
    public HomeFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Read after the fragment is attached, so mContext is set before bindView and the dialogs
        // use it.
        mContext = getContext();
        // Binding must come before bindView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        bindView();
        // The ad call uses the host activity and the bound flAd, so it also has to come after
        // binding.
        AppLovinAd.getInstance().showNativeAd(getActivity(), flAd, R.layout.ad_native);
        return view;
    }

    /**
     * Re-reads the service state and swaps the four feature icons between their on and off images.
     * It runs on every onResume, and from bindView or the open button when the service is on.
     */
    private void initView() {
        isOn = Constant.isServiceON(mContext, MyAccessibilityService.class.getName());
        // The stored "isOn" preference makes the success report fire only once. For example, on
        // the first resume after the service is enabled, the report is sent and the flag stored;
        // on the next resume the check fails and nothing is sent. The flag is not reset here, so
        // turning the service off and on again sends no second report.
        if (isOn&&!SPStaticUtils.getBoolean("isOn")){
            ApiUtils.report("open_split_screen_success");
            SPStaticUtils.put("isOn",true);
        }
        if (isOn) {
            ivTriggers.setImageResource(R.mipmap.icon_triggers_on);
            ivFloating.setImageResource(R.mipmap.icon_floating_on);
            ivAccessibility.setImageResource(R.mipmap.icon_accessibility_on);
            ivNotification.setImageResource(R.mipmap.icon_notification_on);
            // The on state is saved under "SPLIT_ACCESS_SERVICE_ONOFF" only on Android 11 (API 30)
            // and later, and this method never writes false when the service is off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                SharedPrefs.save(mContext, "SPLIT_ACCESS_SERVICE_ONOFF", true);
        } else {
            ivTriggers.setImageResource(R.mipmap.icon_triggers);
            ivFloating.setImageResource(R.mipmap.icon_floating);
            ivAccessibility.setImageResource(R.mipmap.icon_accessibility);
            ivNotification.setImageResource(R.mipmap.icon_notification);
        }
    }

    private void bindView() {
        isOn = Constant.isServiceON(mContext, MyAccessibilityService.class.getName());
        // On each view creation with the service off, the consent dialog appears at once.
        if (!isOn) {
            OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
            dialog.show();
        } else {
            initView();
        }

        rlOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open button re-checks the service itself instead of trusting isOn, since the
                // state may have changed since the last resume.
                isOn = Constant.isServiceON(mContext, MyAccessibilityService.class.getName());
                if (!isOn) {
                    OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                    dialog.show();
                } else {
                    initView();
                }

            }
        });
        lltriggers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry and the three below rely on isOn as last refreshed, without
                // re-checking the service.
                if (isOn) {
                    Intent intent = new Intent(mContext, TriggersActivity.class);
                    startActivity(intent);
                } else {
                    OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                    dialog.show();
                }

            }
        });
        llAccessibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOn) {
                    Intent intent = new Intent(mContext, AccessibilityActivity.class);
                    startActivity(intent);
                } else {
                    OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                    dialog.show();
                }

            }
        });
        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOn) {
                    Intent intent = new Intent(mContext, NotificationActivity.class);
                    startActivity(intent);
                } else {
                    OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                    dialog.show();
                }

            }
        });
        llFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOn) {
                    Intent intent = new Intent(mContext, FloatingActivity.class);
                    startActivity(intent);
                } else {
                    OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                    dialog.show();
                }

            }
        });
        // The tutorial opens whether or not the service is on.
        llTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TutorialActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
       // Refreshes isOn and the icons on every resume, for example after returning from the system
       // settings where the service was just turned on.
       initView();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views go with the destroyed view hierarchy.
        unbinder.unbind();
    }
}
