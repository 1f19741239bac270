/*
 * Screen of links to remove-ads, feedback, the agreement and privacy pages and a rating dialog,
 * with a small native ad. onCreateView inflates the layout, binds views through Butter Knife,
 * wires clicks in bindView and then requests the ad into flAd. onDestroyView releases the
 * bindings. None of these entries depend on the accessibility service state.
 */
package com.qc.screensplit.multitasking.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.RemoveAdsActivity;
import com.qc.screensplit.multitasking.activity.WebActivity;
import com.qc.screensplit.multitasking.ad.AppLovinAd;
import com.qc.screensplit.multitasking.dialog.GiveStarDialog;
import com.qc.snmi_sugg.SuggestionActivity;

public class MineFragment extends Fragment {

    /**
     * Set in onCreateView; used as the source context for every intent and for the rating dialog.
     */
    private Context mContext;
    private Unbinder unbinder;


    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;

    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    @BindView(R.id.ll_star)
    LinearLayout llStar;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;


    /**
     * Public no-argument constructor, which the platform needs to re-create the fragment.
     */
    public MineFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mContext = getContext();
        // Must come before bindView, because each listener is set on a bound view.
        unbinder = ButterKnife.bind(this, view);
        bindView();
        // Uses the smaller native ad layout.
        AppLovinAd.getInstance().showNativeAd(getActivity(), flAd, R.layout.ad_native_small);
        return view;
    }

    private void bindView() {
        ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RemoveAdsActivity.class);
                startActivity(intent);
            }
        });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SuggestionActivity.class);
                startActivity(intent);
            }
        });
        // The agreement and privacy entries both open WebActivity with the same two extras, "url"
        // and "title", and differ only in the page and the title string.
        llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://legal.example/upload/agreement.html");
                bundle.putString("title", mContext.getResources().getString(R.string.left_agreement));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://legal.example/upload/privacy.html");
                bundle.putString("title", mContext.getResources().getString(R.string.left_privacy));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        llStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap.
                GiveStarDialog dialog = new GiveStarDialog(mContext);
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views go with the destroyed view hierarchy.
        unbinder.unbind();
    }
}
