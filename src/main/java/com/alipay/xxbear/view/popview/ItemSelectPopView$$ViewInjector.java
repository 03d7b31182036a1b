/*
 * ButterKnife injector for ItemSelectPopView: it binds the two ListView fields and gives each an
 * item-click listener that passes only the clicked position to onMainItemClick or onSubItemClick.
 */
package com.alipay.xxbear.view.popview;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class ItemSelectPopView$$ViewInjector<T extends ItemSelectPopView> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing lv_main id fails with
        // one error that covers both bindings.
        view = finder.findRequiredView(source, R.id.lv_main, "field 'lvMain' and method 'onMainItemClick'");
        target.lvMain = finder.castView(view, R.id.lv_main, "field 'lvMain'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    // The adapter view, row view and row id are ignored, and p2, the clicked
                    // position, is the only value forwarded.
                    public void onItemClick(
                                android.widget.AdapterView<?> p0,
                                android.view.View p1,
                                int p2,
                                long p3
                    ) {
                        target.onMainItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.lv_sub, "field 'lvSub' and method 'onSubItemClick'");
        target.lvSub = finder.castView(view, R.id.lv_sub, "field 'lvSub'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    public void onItemClick(
                                android.widget.AdapterView<?> p0,
                                android.view.View p1,
                                int p2,
                                long p3
                    ) {
                        target.onSubItemClick(p2);
                    }
                });
    }

    /**
     * Nulls both list fields, while their item-click listeners stay set on the views.
     */
    public void reset(T target) {
        target.lvMain = null;
        target.lvSub = null;
    }

}
