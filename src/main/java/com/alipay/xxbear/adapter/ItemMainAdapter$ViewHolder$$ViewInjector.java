package com.alipay.xxbear.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

/**
 * Binds the main-row views. llMain and ivArrowRight are kept as plain View, so no cast is done for
 * them.
 */
public class ItemMainAdapter$ViewHolder$$ViewInjector<T extends ItemMainAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must be present in item_main or binding fails.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = view;
  }

  @Override public void reset(T target) {
    target.llMain = null;
    target.tvName = null;
    target.ivArrowRight = null;
  }
}
