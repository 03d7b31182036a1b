/*
 * ButterKnife injector for BindBankCardPopview: it binds three TextView fields and hooks the two
 * buttons to the dialog's inputAgain and comfirmSubmit through debouncing click listeners. inject
 * must run before the dialog uses those fields, and reset nulls them again.
 */
package com.alipay.xxbear.view.popview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class BindBankCardPopview$$ViewInjector<T extends BindBankCardPopview> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView then types the found view to
        // the field, here a TextView.
        view = finder.findRequiredView(source, R.id.tv_bank_card_number_confirm, "field 'mTvBankCardNumberConfirm'");
        target.mTvBankCardNumberConfirm = finder.castView(view, R.id.tv_bank_card_number_confirm, "field 'mTvBankCardNumberConfirm'");
        view = finder.findRequiredView(source, R.id.tv_bank_name_confirm, "field 'mTvBankNameConfirm'");
        target.mTvBankNameConfirm = finder.castView(view, R.id.tv_bank_name_confirm, "field 'mTvBankNameConfirm'");
        view = finder.findRequiredView(source, R.id.tv_name_confirm, "field 'mTvNameConfirm'");
        target.mTvNameConfirm = finder.castView(view, R.id.tv_name_confirm, "field 'mTvNameConfirm'");
        view = finder.findRequiredView(source, R.id.btn_input_again, "method 'inputAgain'");
        // ButterKnife's debouncing listener drops taps that arrive before it re-enables itself, so
        // a quick double tap runs the handler once.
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
     * Drops the field references, while the click listeners stay attached to the views.
     */
    public void reset(T target) {
        target.mTvBankCardNumberConfirm = null;
        target.mTvBankNameConfirm = null;
        target.mTvNameConfirm = null;
    }

}
