/*
 * Wires FAQActivity's two text entries to mainProcess and faq through debouncing click listeners.
 * No fields are bound, which is why reset has nothing to clear.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class FAQActivity$$ViewInjector<T extends FAQActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if either id is missing from the source layout.
        view = finder.findRequiredView(source, R.id.tv_main_process, "method 'mainProcess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mainProcess();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_faq, "method 'faq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.faq();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
