/*
 * Binds the seven views of TutorialActivity's layout into its fields and clears them again. A
 * constructor looks each view up by ID under a source view, and unbind nulls the same fields and
 * drops the target, after which a second unbind throws.
 */
package com.qc.screensplit.multitasking.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qc.screensplit.multitasking.R;

public class TutorialActivity_ViewBinding implements Unbinder {

    private TutorialActivity target;

    public TutorialActivity_ViewBinding(TutorialActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before this
        // constructor, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the ID is missing under source or the view
        // has another type, naming the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        target.ivTutorial = Utils.findRequiredViewAsType(source, R.id.iv_tutorial, "field 'ivTutorial'", ImageView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvStep = null;
        target.ivTutorial = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.tvNext = null;
        target.flAd = null;
    }
}
