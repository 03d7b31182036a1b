/*
 * Binds an ItemSubAdapter row holder. tvName is cast to TextView, ivSelected stays a plain View,
 * and both must exist in source. reset sets them back to null.
 */
package com.alipay.xxbear.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class ItemSubAdapter$ViewHolder$$ViewInjector<T extends ItemSubAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = view;
  }

  @Override public void reset(T target) {
    target.tvName = null;
    target.ivSelected = null;
  }
}
