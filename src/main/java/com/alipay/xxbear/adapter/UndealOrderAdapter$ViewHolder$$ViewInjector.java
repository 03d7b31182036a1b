/*
 * Binds the three text fields of UndealOrderAdapter.ViewHolder to views in a row layout by id, and
 * clears them again.
 */
package com.alipay.xxbear.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class UndealOrderAdapter$ViewHolder$$ViewInjector<T extends UndealOrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing; castView then gives the
   * view the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Sets all three fields back to null.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvStatus = null;
    target.tvMoney = null;
  }
}
