/*
 * Binds the views of OrderCenterFragment's layout to its fields and sends clicks on the pay button
 * to applyPayment. The inject method fills five fields and sets one listener. The reset method
 * nulls the same five fields.
 */
package com.alipay.xxbear.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class OrderCenterFragment$$ViewInjector<T extends OrderCenterFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the quoted field text when the id is absent from source, and
   * castView converts the found view to the field's declared type, so a layout missing one of
   * these ids stops injection at that step.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'");
    view = finder.findRequiredView(source, R.id.rl_root_subOrder, "field 'mRlSubOrder'");
    target.mRlSubOrder = finder.castView(view, R.id.rl_root_subOrder, "field 'mRlSubOrder'");
    view = finder.findRequiredView(source, R.id.cbox_all_select, "field 'mAllCBox'");
    target.mAllCBox = finder.castView(view, R.id.cbox_all_select, "field 'mAllCBox'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'mLlNoOrder'");
    target.mLlNoOrder = finder.castView(view, R.id.ll_no_order, "field 'mLlNoOrder'");
    view = finder.findRequiredView(source, R.id.tv_no_order, "field 'mTvNoOrder'");
    target.mTvNoOrder = finder.castView(view, R.id.tv_no_order, "field 'mTvNoOrder'");
    // The distribute button is looked up only to attach the listener and is not kept in any field.
    view = finder.findRequiredView(source, R.id.btn_distribute, "method 'applyPayment'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap runs applyPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.applyPayment();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listener set on the button in inject stays
   * attached.
   */
  @Override public void reset(T target) {
    target.mTvTotalNum = null;
    target.mRlSubOrder = null;
    target.mAllCBox = null;
    target.mLlNoOrder = null;
    target.mTvNoOrder = null;
  }
}
