/*
 * Binds the service type dialog's progress bar, list and title into its fields. It wires two
 * debounced click targets: the close icon calls close and the confirm text calls confirm. Every
 * lookup goes through findRequiredView, so a layout missing any of the five ids fails at inject
 * time with a message naming the field or method. reset nulls the three view fields; the click
 * listeners stay on their views.
 */
package com.alipay.xxbear.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class SelectServiceTypeDialog$$ViewInjector<T extends SelectServiceTypeDialog>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pb_service_info, "field 'mPbServiceInfo'");
        target.mPbServiceInfo = finder.castView(view, R.id.pb_service_info, "field 'mPbServiceInfo'");
        view = finder.findRequiredView(source, R.id.lv_service_type, "field 'lvServiceType'");
        target.lvServiceType = finder.castView(view, R.id.lv_service_type, "field 'lvServiceType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The view variable is reused for each lookup; each listener captures target, so it does
        // not depend on which view the variable last held.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.close(
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.confirm(
                        );
                    }
                });
    }

    /**
     * Only injected fields are cleared; method bindings leave no field behind to reset.
     */
    @Override public void reset(T target) {
        target.mPbServiceInfo = null;
        target.lvServiceType = null;
        target.tvTitle = null;
    }
}
