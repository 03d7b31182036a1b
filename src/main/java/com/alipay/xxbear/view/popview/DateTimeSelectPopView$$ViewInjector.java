/*
 * ButterKnife injector for DateTimeSelectPopView: it binds the date, hour and minute NumberPicker
 * fields and routes taps on the submit view to submit() through a debouncing listener.
 */
package com.alipay.xxbear.view.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class DateTimeSelectPopView$$ViewInjector<T extends DateTimeSelectPopView> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView performs the cast to the field's type, so the view at each id must be that
        // NumberPicker widget.
        view = finder.findRequiredView(source, R.id.np_date, "field 'npDate'");
        target.npDate = finder.castView(view, R.id.np_date, "field 'npDate'");
        view = finder.findRequiredView(source, R.id.np_hour, "field 'npHour'");
        target.npHour = finder.castView(view, R.id.np_hour, "field 'npHour'");
        view = finder.findRequiredView(source, R.id.np_minute, "field 'npMinute'");
        target.npMinute = finder.castView(view, R.id.np_minute, "field 'npMinute'");
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    /**
     * Clears the three picker references so the injector no longer leaves those views in the
     * dialog's fields.
     */
    public void reset(T target) {
        target.npDate = null;
        target.npHour = null;
        target.npMinute = null;
    }

}
