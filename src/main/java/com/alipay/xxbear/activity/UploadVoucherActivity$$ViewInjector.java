/*
 * Binds the upload-voucher screen's layout views to the activity's fields and wires the back arrow
 * to its back() method. inject looks up each view in source by id, casts it to the field's type
 * and stores it on the target. reset clears those same fields again. The description strings such
 * as "field 'mEtVoucherCode'" only label which binding failed.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

/**
 * Injector for UploadVoucherActivity. It writes the target's package-private view fields directly,
 * so it has to sit in the same package as the activity.
 */
public class UploadVoucherActivity$$ViewInjector<T extends com.alipay.xxbear.activity.UploadVoucherActivity> implements ButterKnife.Injector<T> {

  /**
   * ButterKnife's findRequiredView throws when the id is missing from source, so every id below
   * must exist in the layout that source holds. castView fails in the same way when the view's
   * class does not match the field. The single local view is reused for each lookup, and only the
   * field assignment keeps a reference.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_voucher_code, "field 'mEtVoucherCode'");
    target.mEtVoucherCode = finder.castView(view, R.id.et_voucher_code, "field 'mEtVoucherCode'");
    view = finder.findRequiredView(source, R.id.btn_voucode_confirm, "field 'mBtnVouCodeConfirm'");
    target.mBtnVouCodeConfirm = finder.castView(view, R.id.btn_voucode_confirm, "field 'mBtnVouCodeConfirm'");
    view = finder.findRequiredView(source, R.id.btn_upload_sign, "field 'mBtnUploadSign'");
    target.mBtnUploadSign = finder.castView(view, R.id.btn_upload_sign, "field 'mBtnUploadSign'");
    view = finder.findRequiredView(source, R.id.btn_upload_effectPic, "field 'mBtnUploadEffectPic'");
    target.mBtnUploadEffectPic = finder.castView(view, R.id.btn_upload_effectPic, "field 'mBtnUploadEffectPic'");
    view = finder.findRequiredView(source, R.id.tv_show_voucher_code, "field 'mTvShowVouCode'");
    target.mTvShowVouCode = finder.castView(view, R.id.tv_show_voucher_code, "field 'mTvShowVouCode'");
    view = finder.findRequiredView(source, R.id.tv_consumer_voucher_code, "field 'mTvConVouCode'");
    target.mTvConVouCode = finder.castView(view, R.id.tv_consumer_voucher_code, "field 'mTvConVouCode'");
    view = finder.findRequiredView(source, R.id.tv_up_sign, "field 'mTvUpSign'");
    target.mTvUpSign = finder.castView(view, R.id.tv_up_sign, "field 'mTvUpSign'");
    view = finder.findRequiredView(source, R.id.tv_up_effpic, "field 'mTvUpEffPic'");
    target.mTvUpEffPic = finder.castView(view, R.id.tv_up_effpic, "field 'mTvUpEffPic'");
    view = finder.findRequiredView(source, R.id.iv_upload_sign_image, "field 'mIvUploadSignImage'");
    target.mIvUploadSignImage = finder.castView(view, R.id.iv_upload_sign_image, "field 'mIvUploadSignImage'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image, "field 'mIvUploadEffectImage'");
    target.mIvUploadEffectImage = finder.castView(view, R.id.iv_upload_effect_image, "field 'mIvUploadEffectImage'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image2, "field 'mIvUploadEffectImage2'");
    target.mIvUploadEffectImage2 = finder.castView(view, R.id.iv_upload_effect_image2, "field 'mIvUploadEffectImage2'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image3, "field 'mIvUploadEffectImage3'");
    target.mIvUploadEffectImage3 = finder.castView(view, R.id.iv_upload_effect_image3, "field 'mIvUploadEffectImage3'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image4, "field 'mIvUploadEffectImage4'");
    target.mIvUploadEffectImage4 = finder.castView(view, R.id.iv_upload_effect_image4, "field 'mIvUploadEffectImage4'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image5, "field 'mIvUploadEffectImage5'");
    target.mIvUploadEffectImage5 = finder.castView(view, R.id.iv_upload_effect_image5, "field 'mIvUploadEffectImage5'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image6, "field 'mIvUploadEffectImage6'");
    target.mIvUploadEffectImage6 = finder.castView(view, R.id.iv_upload_effect_image6, "field 'mIvUploadEffectImage6'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image7, "field 'mIvUploadEffectImage7'");
    target.mIvUploadEffectImage7 = finder.castView(view, R.id.iv_upload_effect_image7, "field 'mIvUploadEffectImage7'");
    view = finder.findRequiredView(source, R.id.iv_upload_effect_image8, "field 'mIvUploadEffectImage8'");
    target.mIvUploadEffectImage8 = finder.castView(view, R.id.iv_upload_effect_image8, "field 'mIvUploadEffectImage8'");
    view = finder.findRequiredView(source, R.id.iv_upload_cat_image, "field 'mIvUploadCatImage'");
    target.mIvUploadCatImage = finder.castView(view, R.id.iv_upload_cat_image, "field 'mIvUploadCatImage'");
    view = finder.findRequiredView(source, R.id.btn_upload_cat, "field 'mBtnUploadCat'");
    target.mBtnUploadCat = finder.castView(view, R.id.btn_upload_cat, "field 'mBtnUploadCat'");
    view = finder.findRequiredView(source, R.id.tv_up_cat, "field 'mTvUpCat'");
    target.mTvUpCat = finder.castView(view, R.id.tv_up_cat, "field 'mTvUpCat'");
    // The back arrow gets a click handler but no field, which is why reset never touches it.
    view = finder.findRequiredView(source, R.id.iv_left_opt, "method 'back'");
    // DebouncingOnClickListener drops taps that arrive while a previous click is still being
    // dispatched, so a quick double tap calls back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // target is final so that the anonymous listener can capture it. The listener keeps a
          // reference to the activity for as long as the view holds it.
          target.back();
        }
      });
  }

  /**
   * Nulls each field that inject assigned, in the same order. The back-arrow click listener stays
   * attached to its view.
   */
  @Override public void reset(T target) {
    target.mEtVoucherCode = null;
    target.mBtnVouCodeConfirm = null;
    target.mBtnUploadSign = null;
    target.mBtnUploadEffectPic = null;
    target.mTvShowVouCode = null;
    target.mTvConVouCode = null;
    target.mTvUpSign = null;
    target.mTvUpEffPic = null;
    target.mIvUploadSignImage = null;
    target.mIvUploadEffectImage = null;
    target.mIvUploadEffectImage2 = null;
    target.mIvUploadEffectImage3 = null;
    target.mIvUploadEffectImage4 = null;
    target.mIvUploadEffectImage5 = null;
    target.mIvUploadEffectImage6 = null;
    target.mIvUploadEffectImage7 = null;
    target.mIvUploadEffectImage8 = null;
    target.mIvUploadCatImage = null;
    target.mBtnUploadCat = null;
    target.mTvUpCat = null;
  }
}
