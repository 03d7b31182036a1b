/*
 * Binds the fragment's views and click handlers from a source view, and clears those bindings
 * again. inject looks up each id, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners to three views, which call the fragment's handler
 * methods. reset nulls only the nine view fields and leaves the listeners on the views.
 */
package com.alipay.xxbear.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class ReceiveOrderFragment$$ViewInjector<T extends ReceiveOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_no_order, "field 'mTvNoOrder'");
    target.mTvNoOrder = finder.castView(view, R.id.tv_no_order, "field 'mTvNoOrder'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'mLlNoOrder'");
    target.mLlNoOrder = finder.castView(view, R.id.ll_no_order, "field 'mLlNoOrder'");
    // llMenu is declared as a plain View, so the result is stored without a castView step.
    target.llMenu = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_pulldown_order, "field 'mTvPullDownOrder'");
    target.mTvPullDownOrder = finder.castView(view, R.id.tv_pulldown_order, "field 'mTvPullDownOrder'");
    view = finder.findRequiredView(source, R.id.rl_root_subOrder, "field 'mRlSubOrder'");
    target.mRlSubOrder = finder.castView(view, R.id.rl_root_subOrder, "field 'mRlSubOrder'");
    view = finder.findRequiredView(source, R.id.cbox_all_select, "field 'mAllCBox'");
    target.mAllCBox = finder.castView(view, R.id.cbox_all_select, "field 'mAllCBox'");
    // The three click views are not stored on the target; only the anonymous listener keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.rl_mode_filter, "method 'modeFilter'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs, so a
    // rapid double tap reaches modeFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.modeFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sort, "method 'sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.sort();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_distribute, "method 'subOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.subOrder();
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mTvNoOrder = null;
    target.mLlNoOrder = null;
    target.llMenu = null;
    target.tvSort = null;
    target.tvType = null;
    target.mTvTotalNum = null;
    target.mTvPullDownOrder = null;
    target.mRlSubOrder = null;
    target.mAllCBox = null;
  }
}
