/*
 * Binds the four AccountBalanceActivity views by id and routes clicks on R.id.rl_select_data to
 * target.selectDate(). Each findRequiredView fails if its id is missing from the layout.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class AccountBalanceActivity$$ViewInjector<T extends AccountBalanceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.rg_orderRec, "field 'mRgroup'");
    target.mRgroup = finder.castView(view, R.id.rg_orderRec, "field 'mRgroup'");
    view = finder.findRequiredView(source, R.id.rl_select_data, "method 'selectDate'");
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so one quick double tap opens only one date dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectDate();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listener set on rl_select_data is left in place.
   */
  @Override public void reset(T target) {
    target.mTvAmount = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mRgroup = null;
  }
}
