/*
 * Binds BillDetailActivity's two total labels by id; findRequiredView fails if either is missing.
 * reset clears both fields.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class BillDetailActivity$$ViewInjector<T extends BillDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_money, "field 'mTvAccountMoney'");
    target.mTvAccountMoney = finder.castView(view, R.id.tv_account_money, "field 'mTvAccountMoney'");
    view = finder.findRequiredView(source, R.id.tv_point_money, "field 'mTvPointMoney'");
    target.mTvPointMoney = finder.castView(view, R.id.tv_point_money, "field 'mTvPointMoney'");
  }

  @Override public void reset(T target) {
    target.mTvAccountMoney = null;
    target.mTvPointMoney = null;
  }
}
