/*
 * Binds the pager and the indicator container of an ImageNovigation from its inflated views, and
 * clears both references again on reset.
 */
package com.alipay.xxbear.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class ImageNovigation$$ViewInjector<T extends ImageNovigation> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.image_viewPager, "field 'imageViewPager'");
    target.imageViewPager = finder.castView(view, R.id.image_viewPager, "field 'imageViewPager'");
    view = finder.findRequiredView(source, R.id.image_index_layout, "field 'imageIndexLayout'");
    target.imageIndexLayout = finder.castView(view, R.id.image_index_layout, "field 'imageIndexLayout'");
  }

  @Override public void reset(T target) {
    target.imageViewPager = null;
    target.imageIndexLayout = null;
  }
}
