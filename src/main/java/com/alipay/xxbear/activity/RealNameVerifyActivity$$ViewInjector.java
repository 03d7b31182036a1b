/*
 * Binds the verification screen's views to fields of the target activity and wires four of them to
 * click handlers. inject looks up each view by resource id in the source, casts it to the field's
 * type and stores it on the target. Four of those views also get a listener that calls a method on
 * the target. reset nulls every field that inject set. inject needs the layout to be in place
 * already, because each lookup requires its view to exist.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

// Generated code from Butter Knife. Do not modify!
public class RealNameVerifyActivity$$ViewInjector<T extends com.alipay.xxbear.activity.RealNameVerifyActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an error naming the field (the description string) if
   * the id is absent. So a layout missing any of the twelve ids stops injection at that point, and
   * later fields stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The single variable is reused for every lookup, so each setOnClickListener below attaches to
    // the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mIvFront'");
    target.mIvFront = finder.castView(view, R.id.iv_front, "field 'mIvFront'");
    view = finder.findRequiredView(source, R.id.tv_front, "field 'mTvFront'");
    target.mTvFront = finder.castView(view, R.id.tv_front, "field 'mTvFront'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.iv_id_card_image_fore, "field 'ivIdCardImageFront' and method 'previewIdCardImageFore'");
    target.ivIdCardImageFront = finder.castView(view, R.id.iv_id_card_image_fore, "field 'ivIdCardImageFront'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap opens the
    // upload screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previewIdCardImageFore();
        }
      });
    // The back-image view is wired the same way as the front one, calling previewIdCardImageBack
    // instead.
    view = finder.findRequiredView(source, R.id.iv_id_card_image_back, "field 'ivIdCardImageBack' and method 'previewIdCardImageBack'");
    target.ivIdCardImageBack = finder.castView(view, R.id.iv_id_card_image_back, "field 'ivIdCardImageBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previewIdCardImageBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unauthen_alert, "field 'tvUnauthenAlert'");
    target.tvUnauthenAlert = finder.castView(view, R.id.tv_unauthen_alert, "field 'tvUnauthenAlert'");
    // The authing alert text is also the re-authentication link, so any tap on it calls
    // RestartAuthen whatever text it shows.
    view = finder.findRequiredView(source, R.id.tv_authing_alert, "field 'tvAuthingAlert' and method 'RestartAuthen'");
    target.tvAuthingAlert = finder.castView(view, R.id.tv_authing_alert, "field 'tvAuthingAlert'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.RestartAuthen();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    // Tapping the submit button calls submit on the target; debouncing limits duplicate taps
    // before submit disables the button itself.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Clears the same twelve fields that inject assigned; the click listeners stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.mIvFront = null;
    target.mTvFront = null;
    target.mIvBack = null;
    target.mTvBack = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.ivIdCardImageFront = null;
    target.ivIdCardImageBack = null;
    target.tvUnauthenAlert = null;
    target.tvAuthingAlert = null;
    target.tvRealName = null;
    target.btnSubmit = null;
  }
}
