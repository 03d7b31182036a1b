/*
 * Binds the views of UploadIdCardActivity's layout to its fields and wires four of its buttons to
 * its click methods. inject looks up each view in source by resource id through the ButterKnife
 * Finder, casts it to the field's type and stores it on target. For the four buttons, inject also
 * installs a listener that calls the matching method on target. reset clears the nine fields that
 * inject set; it does not detach the listeners.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class UploadIdCardActivity$$ViewInjector<T extends com.alipay.xxbear.activity.UploadIdCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when a required view is missing or
    // has the wrong type, so it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.iv_card_picture_head, "field 'mIvCardPictureHead'");
    target.mIvCardPictureHead = finder.castView(view, R.id.iv_card_picture_head, "field 'mIvCardPictureHead'");
    view = finder.findRequiredView(source, R.id.ll_btn_photo, "field 'mLlBtnPhoto'");
    target.mLlBtnPhoto = finder.castView(view, R.id.ll_btn_photo, "field 'mLlBtnPhoto'");
    view = finder.findRequiredView(source, R.id.ll_btn_upload, "field 'mLlBtnUpload'");
    target.mLlBtnUpload = finder.castView(view, R.id.ll_btn_upload, "field 'mLlBtnUpload'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tvSample'");
    target.tvSample = finder.castView(view, R.id.tv_sample, "field 'tvSample'");
    view = finder.findRequiredView(source, R.id.iv_card_picture, "field 'ivCardPicture'");
    target.ivCardPicture = finder.castView(view, R.id.iv_card_picture, "field 'ivCardPicture'");
    // The description names both the field and the method, because this one view serves both the
    // field binding and the click handler.
    view = finder.findRequiredView(source, R.id.btn_upload_confirm_picture, "field 'mBtnUploadconPic' and method 'affirmUpload'");
    target.mBtnUploadconPic = finder.castView(view, R.id.btn_upload_confirm_picture, "field 'mBtnUploadconPic'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls affirmUpload only once; each call starts an upload.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.affirmUpload();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_again_upload_picture, "field 'mBtnAgainUpload' and method 'againUpload'");
    target.mBtnAgainUpload = finder.castView(view, R.id.btn_again_upload_picture, "field 'mBtnAgainUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.againUpload();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_local_upload, "field 'mBtnLocalUploadPic' and method 'localUpload'");
    target.mBtnLocalUploadPic = finder.castView(view, R.id.btn_local_upload, "field 'mBtnLocalUploadPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.localUpload();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_take_picture, "field 'mBtnTakePic' and method 'takePictrueUpload'");
    target.mBtnTakePic = finder.castView(view, R.id.btn_take_picture, "field 'mBtnTakePic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePictrueUpload();
        }
      });
  }

  /**
   * reset nulls the same nine fields in the same order, dropping the target's references to the
   * views; inject must run again before any of them is used.
   */
  @Override public void reset(T target) {
    target.mIvCardPictureHead = null;
    target.mLlBtnPhoto = null;
    target.mLlBtnUpload = null;
    target.tvSample = null;
    target.ivCardPicture = null;
    target.mBtnUploadconPic = null;
    target.mBtnAgainUpload = null;
    target.mBtnLocalUploadPic = null;
    target.mBtnTakePic = null;
  }
}
