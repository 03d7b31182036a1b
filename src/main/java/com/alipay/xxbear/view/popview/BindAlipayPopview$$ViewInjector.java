/*
 * ButterKnife injector for BindAlipayPopview: it looks up the two button views in the inflated
 * layout and wires each one to a debouncing click listener that calls the dialog's package-private
 * handler.
 */
package com.alipay.xxbear.view.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class BindAlipayPopview$$ViewInjector<T extends BindAlipayPopview> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the id is missing from the layout, and the quoted description names
        // the method being bound.
        view = finder.findRequiredView(source, R.id.btn_input_again, "method 'inputAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputAgain();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm_submit, "method 'comfirmSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comfirmSubmit();
            }
        });
    }

    /**
     * Nothing to clear, since no view fields are bound.
     */
    public void reset(T target) {
    }

}
