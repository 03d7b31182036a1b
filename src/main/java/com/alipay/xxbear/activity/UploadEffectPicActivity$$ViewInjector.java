/*
 * Wires UploadEffectPicActivity's views and click handlers. inject looks up each required view in
 * the source by id, casts it and stores it in the matching target field. It also attaches
 * debounced click listeners that call the target's handler methods. reset clears the five fields
 * again; the two buttons bound only to handlers have no field to clear.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class UploadEffectPicActivity$$ViewInjector<T extends UploadEffectPicActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field or method if the id
   * is missing. So every one of these ids must exist in the inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_btn_photo, "field 'mLlBtnPhoto'");
    target.mLlBtnPhoto = finder.castView(view, R.id.ll_btn_photo, "field 'mLlBtnPhoto'");
    view = finder.findRequiredView(source, R.id.ll_btn_upload, "field 'mLlBtnUpload'");
    target.mLlBtnUpload = finder.castView(view, R.id.ll_btn_upload, "field 'mLlBtnUpload'");
    // The preview image is both stored in a field and clickable, so the same found view is cast
    // for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_card_picture, "field 'mIvSignVouCherPic' and method 'picShow'");
    target.mIvSignVouCherPic = finder.castView(view, R.id.iv_card_picture, "field 'mIvSignVouCherPic'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.picShow();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_upload_confirm_picture, "field 'mBtnUploadconPic' and method 'affirmUpload'");
    target.mBtnUploadconPic = finder.castView(view, R.id.btn_upload_confirm_picture, "field 'mBtnUploadconPic'");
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
    // The gallery and camera buttons are only click targets, so their views are found but not kept
    // in fields.
    view = finder.findRequiredView(source, R.id.btn_local_upload, "method 'localUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.localUpload();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_take_picture, "method 'takePictrueUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePictrueUpload();
        }
      });
  }

  @Override public void reset(T target) {
    target.mLlBtnPhoto = null;
    target.mLlBtnUpload = null;
    target.mIvSignVouCherPic = null;
    target.mBtnUploadconPic = null;
    target.mBtnAgainUpload = null;
  }
}
