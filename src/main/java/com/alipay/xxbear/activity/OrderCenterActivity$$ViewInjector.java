/*
 * Binds three views of the order-centre layout onto an OrderCenterActivity's fields: inject finds
 * each view by id in source and casts it to the field's type, and reset sets the same fields back
 * to null.
 */
package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class OrderCenterActivity$$ViewInjector<T extends OrderCenterActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView stops injection with an error if an id is missing from the layout, so this
   * must run after the content view is set; the quoted text names the field in that error.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'");
    target.rgOrder = finder.castView(view, R.id.rg_order, "field 'rgOrder'");
    view = finder.findRequiredView(source, R.id.pb_order_center_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_order_center_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_pulldown_order, "field 'mTvPullDownOrder'");
    target.mTvPullDownOrder = finder.castView(view, R.id.tv_pulldown_order, "field 'mTvPullDownOrder'");
  }

  public void reset(T target) {
    target.rgOrder = null;
    target.mProgressBar = null;
    target.mTvPullDownOrder = null;
  }
}
