/*
 * On inject, binds the process list view into HeaderViewProcessActivity.mHeadViewList, and clears
 * it on reset.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class HeaderViewProcessActivity$$ViewInjector<T extends HeaderViewProcessActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without lv_headerViewList makes findRequiredView fail.
        view = finder.findRequiredView(source, R.id.lv_headerViewList, "field 'mHeadViewList'");
        target.mHeadViewList = finder.castView(view, R.id.lv_headerViewList, "field 'mHeadViewList'");
    }

    @Override public void reset(T target) {
        target.mHeadViewList = null;
    }
}
