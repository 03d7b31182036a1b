/*
 * Binds WebHelpActivity's title bar and web view by resource id, failing with an error that names
 * the field if either view is missing. reset nulls both fields.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class WebHelpActivity$$ViewInjector<T extends com.alipay.xxbear.activity.WebHelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_title, "field 'mTbTitle'");
    target.mTbTitle = finder.castView(view, R.id.tb_title, "field 'mTbTitle'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_content, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mTbTitle = null;
    target.mWebView = null;
  }
}
