/*
 * Binds ExceptionActivity's views for ButterKnife. inject looks up each required view in the
 * source by resource id, casts it, and stores it in the matching package-visible field on the
 * target. It also wires the back arrow to target.back() through a debouncing click listener. reset
 * nulls the same eight fields. The activity must run injection before touching any of these
 * fields, which is why onCreate calls ButterKnife.inject right after setContentView.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class ExceptionActivity$$ViewInjector<T extends ExceptionActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when an id is absent from
        // the source, so a layout missing any of these ids stops injection, and the quoted text
        // names the field or method in that failure.
        View view;
        view = finder.findRequiredView(source, R.id.btn_upload_excep_img, "field 'mBtnExcepImg'");
        target.mBtnExcepImg = finder.castView(view, R.id.btn_upload_excep_img, "field 'mBtnExcepImg'");
        view = finder.findRequiredView(source, R.id.iv_excep_img_1, "field 'mIvExcepImg1'");
        target.mIvExcepImg1 = finder.castView(view, R.id.iv_excep_img_1, "field 'mIvExcepImg1'");
        view = finder.findRequiredView(source, R.id.iv_excep_img_2, "field 'mIvExcepImg2'");
        target.mIvExcepImg2 = finder.castView(view, R.id.iv_excep_img_2, "field 'mIvExcepImg2'");
        view = finder.findRequiredView(source, R.id.iv_excep_img_3, "field 'mIvExcepImg3'");
        target.mIvExcepImg3 = finder.castView(view, R.id.iv_excep_img_3, "field 'mIvExcepImg3'");
        view = finder.findRequiredView(source, R.id.iv_excep_img_4, "field 'mIvExcepImg4'");
        target.mIvExcepImg4 = finder.castView(view, R.id.iv_excep_img_4, "field 'mIvExcepImg4'");
        view = finder.findRequiredView(source, R.id.et_excep_descinfo, "field 'mEtExcepInfoDesc'");
        target.mEtExcepInfoDesc = finder.castView(view, R.id.et_excep_descinfo, "field 'mEtExcepInfoDesc'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.rg_excep, "field 'mRgExcep'");
        target.mRgExcep = finder.castView(view, R.id.rg_excep, "field 'mRgExcep'");
        // The back arrow gets only a listener and no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_left_opt, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears exactly the eight fields inject assigned; the click listener set on the back
        // arrow stays on its view.
        target.mBtnExcepImg = null;
        target.mIvExcepImg1 = null;
        target.mIvExcepImg2 = null;
        target.mIvExcepImg3 = null;
        target.mIvExcepImg4 = null;
        target.mEtExcepInfoDesc = null;
        target.tvTitleName = null;
        target.mRgExcep = null;
    }
}
