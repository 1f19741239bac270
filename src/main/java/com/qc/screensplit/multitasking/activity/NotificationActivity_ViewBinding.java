/*
 * Looks up the notification page's back button, GIF image, switch and ad container in a view tree
 * and stores them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor searches the activity's whole window, so it is meant to run after the
 * content view is set.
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
 * Binds the four views of the notification page and clears them again on unbind.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, so the layout must
    // hold all four views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.svNotifi = Utils.findRequiredViewAsType(source, R.id.sv_notifi, "field 'svNotifi'", SwitchView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivGif = null;
    target.svNotifi = null;
    target.flAd = null;
  }
}
