package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

/**
 * Binds every field of UploadVoucherActivity by layout id. Fields must be reachable from this
 * package, because they are assigned directly instead of through reflection.
 */
public class UploadVoucherActivity$$ViewInjector<T extends com.alipay.xxbear.activity.UploadVoucherActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so every listed view, used or
    // not, must exist in activity_upload_voucher.
    view = (View) finder.findRequiredView(source, R.id.et_voucher_code, "field 'mEtVoucherCode'");
    target.mEtVoucherCode = (EditText) finder.castView(view, R.id.et_voucher_code, "field 'mEtVoucherCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_voucode_confirm, "field 'mBtnVouCodeConfirm'");
    target.mBtnVouCodeConfirm = (Button) finder.castView(view, R.id.btn_voucode_confirm, "field 'mBtnVouCodeConfirm'");
    view = (View) finder.findRequiredView(source, R.id.btn_upload_sign, "field 'mBtnUploadSign'");
    target.mBtnUploadSign = (Button) finder.castView(view, R.id.btn_upload_sign, "field 'mBtnUploadSign'");
    view = (View) finder.findRequiredView(source, R.id.btn_upload_effectPic, "field 'mBtnUploadEffectPic'");
    target.mBtnUploadEffectPic = (Button) finder.castView(view, R.id.btn_upload_effectPic, "field 'mBtnUploadEffectPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_show_voucher_code, "field 'mTvShowVouCode'");
    target.mTvShowVouCode = (TextView) finder.castView(view, R.id.tv_show_voucher_code, "field 'mTvShowVouCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_consumer_voucher_code, "field 'mTvConVouCode'");
    target.mTvConVouCode = (TextView) finder.castView(view, R.id.tv_consumer_voucher_code, "field 'mTvConVouCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_up_sign, "field 'mTvUpSign'");
    target.mTvUpSign = (TextView) finder.castView(view, R.id.tv_up_sign, "field 'mTvUpSign'");
    view = (View) finder.findRequiredView(source, R.id.tv_up_effpic, "field 'mTvUpEffPic'");
    target.mTvUpEffPic = (TextView) finder.castView(view, R.id.tv_up_effpic, "field 'mTvUpEffPic'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_sign_image, "field 'mIvUploadSignImage'");
    target.mIvUploadSignImage = (ImageView) finder.castView(view, R.id.iv_upload_sign_image, "field 'mIvUploadSignImage'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image, "field 'mIvUploadEffectImage'");
    target.mIvUploadEffectImage = (ImageView) finder.castView(view, R.id.iv_upload_effect_image, "field 'mIvUploadEffectImage'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image2, "field 'mIvUploadEffectImage2'");
    target.mIvUploadEffectImage2 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image2, "field 'mIvUploadEffectImage2'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image3, "field 'mIvUploadEffectImage3'");
    target.mIvUploadEffectImage3 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image3, "field 'mIvUploadEffectImage3'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image4, "field 'mIvUploadEffectImage4'");
    target.mIvUploadEffectImage4 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image4, "field 'mIvUploadEffectImage4'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image5, "field 'mIvUploadEffectImage5'");
    target.mIvUploadEffectImage5 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image5, "field 'mIvUploadEffectImage5'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image6, "field 'mIvUploadEffectImage6'");
    target.mIvUploadEffectImage6 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image6, "field 'mIvUploadEffectImage6'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image7, "field 'mIvUploadEffectImage7'");
    target.mIvUploadEffectImage7 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image7, "field 'mIvUploadEffectImage7'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_effect_image8, "field 'mIvUploadEffectImage8'");
    target.mIvUploadEffectImage8 = (ImageView) finder.castView(view, R.id.iv_upload_effect_image8, "field 'mIvUploadEffectImage8'");
    view = (View) finder.findRequiredView(source, R.id.iv_upload_cat_image, "field 'mIvUploadCatImage'");
    target.mIvUploadCatImage = (ImageView) finder.castView(view, R.id.iv_upload_cat_image, "field 'mIvUploadCatImage'");
    view = (View) finder.findRequiredView(source, R.id.btn_upload_cat, "field 'mBtnUploadCat'");
    target.mBtnUploadCat = (Button) finder.castView(view, R.id.btn_upload_cat, "field 'mBtnUploadCat'");
    view = (View) finder.findRequiredView(source, R.id.tv_up_cat, "field 'mTvUpCat'");
    target.mTvUpCat = (TextView) finder.castView(view, R.id.tv_up_cat, "field 'mTvUpCat'");
    // Only iv_left_opt gets a listener here. The DebouncingOnClickListener drops quick repeated
    // taps, so back() runs once per burst.
    view = (View) finder.findRequiredView(source, R.id.iv_left_opt, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.back();
        }
      });
  }

  /**
   * Nulls every bound field but leaves the iv_left_opt listener in place. The activity must not
   * touch these fields after reset.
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
