/*
 * Binds six required views of ShowImageActivity's layout into its fields: the photo pager, the
 * page counter and progress bar, and the two containers plus the photo view used for single-image
 * display. reset nulls all six.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class ShowImageActivity$$ViewInjector<T extends com.alipay.xxbear.activity.ShowImageActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails injection with a message
   * naming the field concerned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_photo_show, "field 'mVpPhotoShow'");
    // castView converts the found view to the field's declared type, here ViewPager.
    target.mVpPhotoShow = finder.castView(view, R.id.vp_photo_show, "field 'mVpPhotoShow'");
    view = finder.findRequiredView(source, R.id.tv_photo_index, "field 'mTvPhotoIndex'");
    target.mTvPhotoIndex = finder.castView(view, R.id.tv_photo_index, "field 'mTvPhotoIndex'");
    view = finder.findRequiredView(source, R.id.pb_image_view, "field 'mPbImageView'");
    target.mPbImageView = finder.castView(view, R.id.pb_image_view, "field 'mPbImageView'");
    view = finder.findRequiredView(source, R.id.rl_show_pic, "field 'mRlShowPic'");
    target.mRlShowPic = finder.castView(view, R.id.rl_show_pic, "field 'mRlShowPic'");
    view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'mIvShowPic'");
    target.mIvShowPic = finder.castView(view, R.id.iv_show_pic, "field 'mIvShowPic'");
    view = finder.findRequiredView(source, R.id.ll_show_pic, "field 'mLlShowPic'");
    target.mLlShowPic = finder.castView(view, R.id.ll_show_pic, "field 'mLlShowPic'");
  }

  /**
   * Clears every injected reference so the activity no longer holds its views.
   */
  @Override public void reset(T target) {
    target.mVpPhotoShow = null;
    target.mTvPhotoIndex = null;
    target.mPbImageView = null;
    target.mRlShowPic = null;
    target.mIvShowPic = null;
    target.mLlShowPic = null;
  }
}
