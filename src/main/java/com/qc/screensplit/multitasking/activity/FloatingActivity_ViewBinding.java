/*
 * Connects FloatingActivity's four annotated view fields to views looked up by id in a root view,
 * and nulls them on unbind. The one-argument constructor uses the activity's decor view as that
 * root, so it must run after setContentView.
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

public class FloatingActivity_ViewBinding implements Unbinder {
  private FloatingActivity target;

  @UiThread
  public FloatingActivity_ViewBinding(FloatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloatingActivity_ViewBinding(FloatingActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.svFloating = Utils.findRequiredViewAsType(source, R.id.sv_floating, "field 'svFloating'", SwitchView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FloatingActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivGif = null;
    target.svFloating = null;
    target.flAd = null;
  }
}
