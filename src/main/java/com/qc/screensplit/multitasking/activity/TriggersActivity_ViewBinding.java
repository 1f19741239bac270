/*
 * Finds the triggers page's back button, GIF image, back and home switches and ad container in a
 * view tree and stores them in the activity's fields. unbind clears those fields again.
 */
package com.qc.screensplit.multitasking.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.view.SwitchView;

/**
 * Binds the five views of the triggers page and clears them again on unbind.
 */
public class TriggersActivity_ViewBinding implements Unbinder {
  private TriggersActivity target;

  @UiThread
  public TriggersActivity_ViewBinding(TriggersActivity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TriggersActivity_ViewBinding(TriggersActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field name in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.svBack = Utils.findRequiredViewAsType(source, R.id.sv_back, "field 'svBack'", SwitchView.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", SwitchView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TriggersActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivGif = null;
    target.svBack = null;
    target.svHome = null;
    target.flAd = null;
  }
}
