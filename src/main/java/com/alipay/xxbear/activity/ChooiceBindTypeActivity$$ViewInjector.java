/*
 * Routes taps on the two rows of the bind-type chooser to ChooiceBindTypeActivity: rl_alipay calls
 * bindAlipay and rl_bank_card calls bindBankCard, both through debounced listeners. No fields are
 * injected, so reset is empty.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class ChooiceBindTypeActivity$$ViewInjector<T extends ChooiceBindTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if either row id is missing, so the chooser layout must contain both.
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'bindAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bindAlipay();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bank_card, "method 'bindBankCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bindBankCard();
        }
      });
  }

  @Override public void reset(T target) {
    
  }
}
