/*
 * Looks up the ad removal page's back button and its month, forever and watch buttons in a view
 * tree and puts them into the activity's fields. unbind sets those fields back to null and allows
 * the binding to be cleared only once.
 */
package com.qc.screensplit.multitasking.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qc.screensplit.multitasking.R;

/**
 * Binds the back button and the three offers of the ad removal page and clears them on unbind.
 */
public class RemoveAdsActivity_ViewBinding implements Unbinder {
  private RemoveAdsActivity target;

  @UiThread
  public RemoveAdsActivity_ViewBinding(RemoveAdsActivity target) {
    // With no source view given, the search covers the whole decor view of the window, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAdsActivity_ViewBinding(RemoveAdsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvForever = Utils.findRequiredViewAsType(source, R.id.tv_forever, "field 'tvForever'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoveAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMonth = null;
    target.tvForever = null;
    target.tvWatch = null;
  }
}
