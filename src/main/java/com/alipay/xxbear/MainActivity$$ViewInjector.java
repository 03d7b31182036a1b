/*
 * Binds MainActivity's rgMenu field to the R.id.rg_menu view; findRequiredView fails if the layout
 * lacks it. reset clears the field again.
 */
package com.alipay.xxbear;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_menu, "field 'rgMenu'");
    target.rgMenu = finder.castView(view, R.id.rg_menu, "field 'rgMenu'");
  }

  @Override public void reset(T target) {
    target.rgMenu = null;
  }
}
