/*
 * Binds a list row's checkbox into the ViewHolder and forwards every checked-state change to
 * checkedChanged with the new value. It listens for state changes rather than clicks, unlike the
 * area grid, so setChecked calls made while a row is bound in setData also reach checkedChanged.
 */
package com.alipay.xxbear.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class SelectServiceTypeDialog$ServiceTypeAdatper$ViewHolder$$ViewInjector<T extends SelectServiceTypeDialog.ServiceTypeAdatper.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_service_type, "field 'cbItem' and method 'checkedChanged'");
        target.cbItem = finder.castView(view, R.id.cb_service_type, "field 'cbItem'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    // p1 is the checkbox's new checked state, passed straight through.
                    @Override public void onCheckedChanged(
                            CompoundButton p0, boolean p1) {
                        target.checkedChanged(
                                p1);
                    }
                });
    }

    @Override public void reset(T target) {
        target.cbItem = null;
    }
}
