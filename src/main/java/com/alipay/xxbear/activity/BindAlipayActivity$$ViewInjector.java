/*
 * Connects BindAlipayActivity's layout to its fields and click handlers. inject looks up each
 * required view by id in source, stores the two panels in llInput and rlSuccess, and wires two
 * buttons to submit and backToPersonalCenter through debouncing click listeners. reset clears only
 * the two stored fields.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class BindAlipayActivity$$ViewInjector<T extends com.alipay.xxbear.activity.BindAlipayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = view;
    view = finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'");
    target.rlSuccess = view;
    // The submit button is found only so a listener can be attached to it. No field keeps it, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back_to_person_center, "method 'backToPersonalCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backToPersonalCenter();
        }
      });
  }

  @Override public void reset(T target) {
    target.llInput = null;
    target.rlSuccess = null;
  }
}
