/*
 * Binds the left image, title text and right button of a TitleBar, and routes clicks on the left
 * and right views to its backClick and rightClick methods. reset clears the three view references
 * only; the click listeners set on the views stay attached.
 */
package com.alipay.xxbear.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class TitleBar$$ViewInjector<T extends TitleBar> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, since this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_left_opt, "field 'ivLeftOpt' and method 'backClick'");
    target.ivLeftOpt = finder.castView(view, R.id.iv_left_opt, "field 'ivLeftOpt'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // backClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backClick();
        }
      });
    // The title view is bound without any click handler.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ibtn_right_opt, "field 'ibtnRightOpt' and method 'rightClick'");
    target.ibtnRightOpt = finder.castView(view, R.id.ibtn_right_opt, "field 'ibtnRightOpt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rightClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.ivLeftOpt = null;
    target.tvTitleName = null;
    target.ibtnRightOpt = null;
  }
}
