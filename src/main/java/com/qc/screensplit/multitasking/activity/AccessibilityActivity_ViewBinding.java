/*
 * Connects AccessibilityActivity's four annotated view fields to views looked up by id in a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity's decor
 * view as that root. Each required lookup throws with the quoted field name if the id is absent or
 * the view has another type.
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

public class AccessibilityActivity_ViewBinding implements Unbinder {
  private AccessibilityActivity target;

  @UiThread
  public AccessibilityActivity_ViewBinding(AccessibilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessibilityActivity_ViewBinding(AccessibilityActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.svAccess = Utils.findRequiredViewAsType(source, R.id.sv_access, "field 'svAccess'", SwitchView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AccessibilityActivity target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivGif = null;
    target.svAccess = null;
    target.flAd = null;
  }
}
