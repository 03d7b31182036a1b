/*
 * Binds one grid cell's checkbox into the ViewHolder and routes its clicks to checkedChanged.
 * Because this is a click listener and not a checked-change listener, only user taps reach
 * checkedChanged; setChecked calls made while a cell is bound do not.
 */
package com.alipay.xxbear.view.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class SelectServiceAreaDialog$AreaInfoAdapter$ViewHolder$$ViewInjector<T extends SelectServiceAreaDialog.AreaInfoAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_selected, "field 'rbItem' and method 'checkedChanged'");
        target.rbItem = finder.castView(view, R.id.rb_selected, "field 'rbItem'");
        // By the time onClick fires the CheckBox has already toggled, so checkedChanged reads the
        // new state through isChecked.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.checkedChanged(
                        );
                    }
                });
    }

    @Override public void reset(T target) {
        target.rbItem = null;
    }
}
