/*
 * Binds the profile screen's grid, name, badge and avatar views into a MyFragment and makes taps
 * on the avatar and the settings label call getHeadImg and toSetting. inject looks up each id in
 * the source, casts the view into its field and attaches debouncing click listeners where a method
 * is bound. reset nulls the four fields that inject sets.
 */
package com.alipay.xxbear.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_person_center, "field 'mGvPersonCenter'");
    target.mGvPersonCenter = finder.castView(view, R.id.gv_person_center, "field 'mGvPersonCenter'");
    view = finder.findRequiredView(source, R.id.tv_master_name, "field 'mTvMasterName'");
    target.mTvMasterName = finder.castView(view, R.id.tv_master_name, "field 'mTvMasterName'");
    view = finder.findRequiredView(source, R.id.iv_authen, "field 'mIvAuthen'");
    target.mIvAuthen = finder.castView(view, R.id.iv_authen, "field 'mIvAuthen'");
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'mIvHeadImg' and method 'getHeadImg'");
    target.mIvHeadImg = finder.castView(view, R.id.iv_head_img, "field 'mIvHeadImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getHeadImg();
        }
      });
    // The settings label is only wired for clicks and has no field, which is why reset leaves it
    // out.
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'toSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSetting();
        }
      });
  }

  @Override public void reset(T target) {
    target.mGvPersonCenter = null;
    target.mTvMasterName = null;
    target.mIvAuthen = null;
    target.mIvHeadImg = null;
  }
}
