/*
 * Binds the area dialog's views by id: it looks up the grid and the progress bar and casts them
 * into the dialog's fields. It also wires the confirm button to confirmClick. findRequiredView
 * fails when an id is missing, using the description string to name the field or method.
 */
package com.alipay.xxbear.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class SelectServiceAreaDialog$$ViewInjector<T extends SelectServiceAreaDialog>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_service_area, "field 'gvServiceArea'");
        target.gvServiceArea = finder.castView(view, R.id.gv_service_area, "field 'gvServiceArea'");
        view = finder.findRequiredView(source, R.id.pb_area_info, "field 'pbAreaInfo'");
        target.pbAreaInfo = finder.castView(view, R.id.pb_area_info, "field 'pbAreaInfo'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
        // The debouncing listener keeps quick repeated taps from calling confirmClick, and so the
        // callback, more than once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.confirmClick(
                        );
                    }
                });
    }

    /**
     * Clears only the two view fields; the click listener stays on the button.
     */
    @Override public void reset(T target) {
        target.gvServiceArea = null;
        target.pbAreaInfo = null;
    }
}
