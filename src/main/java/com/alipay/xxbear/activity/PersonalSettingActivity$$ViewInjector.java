/*
 * Binds the settings screen's version and cache-size TextViews into PersonalSettingActivity and
 * routes clicks on four views to its toFaq, feedBack, clearCache and checkUpdate methods. reset
 * clears only the two fields; the click listeners stay on the views.
 */
package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class PersonalSettingActivity$$ViewInjector<T extends PersonalSettingActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if an id is absent from source, so every bound view must exist
		// in the layout.
		view = finder.findRequiredView(source, R.id.tv_version_number, "field 'mTvVersionNumber'");
		target.mTvVersionNumber = finder.castView(view, R.id.tv_version_number, "field 'mTvVersionNumber'");
		view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
		target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
		view = finder.findRequiredView(source, R.id.tv_faq, "method 'toFaq'");
		// DebouncingOnClickListener drops a second click that arrives in the same burst, so a
		// quick double tap runs the method once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.toFaq();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_comment_feedback, "method 'feedBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.feedBack();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clearCache();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_update, "method 'checkUpdate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.checkUpdate();
			}
		});
	}

	@Override public void reset(T target) {
		target.mTvVersionNumber = null;
		target.mTvCacheSize = null;
	}
}
