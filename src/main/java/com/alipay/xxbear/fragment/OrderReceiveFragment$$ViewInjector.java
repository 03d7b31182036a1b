/*
 * Binds five views from the fragment's layout to its package-visible fields and later releases
 * them. inject looks up each id in source with findRequiredView, then castView converts the found
 * view to the field's declared type before assigning it on target; reset sets the same five fields
 * back to null.
 */
package com.alipay.xxbear.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class OrderReceiveFragment$$ViewInjector<T extends com.alipay.xxbear.fragment.OrderReceiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id fails here, and the quoted field name goes into the failure
    // message.
    view = finder.findRequiredView(source, R.id.rg_orderRec, "field 'mRgOrderRec'");
    target.mRgOrderRec = finder.castView(view, R.id.rg_orderRec, "field 'mRgOrderRec'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rb_order_taker, "field 'mRbOrderTaker'");
    target.mRbOrderTaker = finder.castView(view, R.id.rb_order_taker, "field 'mRbOrderTaker'");
    view = finder.findRequiredView(source, R.id.rb_sub_taker, "field 'mRbSubTaker'");
    target.mRbSubTaker = finder.castView(view, R.id.rb_sub_taker, "field 'mRbSubTaker'");
    view = finder.findRequiredView(source, R.id.tv_receive_order, "field 'mTvReceiveOrder'");
    target.mTvReceiveOrder = finder.castView(view, R.id.tv_receive_order, "field 'mTvReceiveOrder'");
  }

  @Override public void reset(T target) {
    // Only clears the references on target; the views themselves are left untouched.
    target.mRgOrderRec = null;
    target.mViewPager = null;
    target.mRbOrderTaker = null;
    target.mRbSubTaker = null;
    target.mTvReceiveOrder = null;
  }
}
