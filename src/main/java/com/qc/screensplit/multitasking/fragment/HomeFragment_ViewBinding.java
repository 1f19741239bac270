/*
 * Implements the Butter Knife binding for HomeFragment. The constructor looks up each annotated
 * view by id in the inflated layout and stores it in the matching fragment field, and unbind
 * clears those same fields. The fields here must match the @BindView fields in HomeFragment, one
 * lookup per field.
 */
package com.qc.screensplit.multitasking.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qc.screensplit.multitasking.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings are
     * already cleared.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout mismatch therefore shows up at bind time rather than as a later
        // null.
        target.llTutorial = Utils.findRequiredViewAsType(source, R.id.ll_tutorial, "field 'llTutorial'", LinearLayout.class);
        target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
        target.lltriggers = Utils.findRequiredViewAsType(source, R.id.ll_triggers, "field 'lltriggers'", LinearLayout.class);
        target.llFloating = Utils.findRequiredViewAsType(source, R.id.ll_floating, "field 'llFloating'", LinearLayout.class);
        target.llAccessibility = Utils.findRequiredViewAsType(source, R.id.ll_accessibility, "field 'llAccessibility'", LinearLayout.class);
        target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
        target.ivTriggers = Utils.findRequiredViewAsType(source, R.id.iv_triggers, "field 'ivTriggers'", ImageView.class);
        target.ivFloating = Utils.findRequiredViewAsType(source, R.id.iv_floating, "field 'ivFloating'", ImageView.class);
        target.ivAccessibility = Utils.findRequiredViewAsType(source, R.id.iv_accessibility, "field 'ivAccessibility'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before the views are cleared, so a
        // second unbind call throws instead of running twice.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTutorial = null;
        target.rlOpen = null;
        target.lltriggers = null;
        target.llFloating = null;
        target.llAccessibility = null;
        target.llNotification = null;
        target.ivTriggers = null;
        target.ivFloating = null;
        target.ivAccessibility = null;
        target.ivNotification = null;
        target.flAd = null;
    }
}
