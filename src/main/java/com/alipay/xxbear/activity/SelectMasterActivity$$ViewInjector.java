/*
 * Binds SelectMasterActivity's right-hand image button into its field and routes clicks on it to
 * addMaster; reset clears the field again.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class SelectMasterActivity$$ViewInjector<T extends com.alipay.xxbear.activity.SelectMasterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without ibtn_right_opt fails here with a message naming
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.ibtn_right_opt, "field 'mIBtnRightOpt' and method 'addMaster'");
    target.mIBtnRightOpt = finder.castView(view, R.id.ibtn_right_opt, "field 'mIBtnRightOpt'");
    // The debouncing listener drops taps that come too close together, so a quick double tap calls
    // addMaster only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addMaster();
      }
    });
  }

  @Override public void reset(T target) {
    target.mIBtnRightOpt = null;
  }
}
