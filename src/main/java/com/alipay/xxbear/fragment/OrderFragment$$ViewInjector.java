/*
 * Binds OrderFragment's radio group and left image view from the given source, failing with the
 * quoted field text if either id is missing; reset nulls both references again.
 */
package com.alipay.xxbear.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'");
    target.rgOrder = finder.castView(view, R.id.rg_order, "field 'rgOrder'");
    view = finder.findRequiredView(source, R.id.iv_left_opt, "field 'mIvLeftOpt'");
    target.mIvLeftOpt = finder.castView(view, R.id.iv_left_opt, "field 'mIvLeftOpt'");
  }

  /**
   * Only the two view fields are cleared; the radio listener set later by the fragment is not
   * touched here.
   */
  @Override public void reset(T target) {
    target.rgOrder = null;
    target.mIvLeftOpt = null;
  }
}
