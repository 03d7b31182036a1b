/*
 * Binds the views of the phone-rebinding screen into fields of a BindPhoneNumberActivity and
 * routes their events to its methods. inject looks up each view by id in source, casts it into the
 * matching target field, and attaches listeners. Debounced click listeners call callPhone, verify,
 * back and bindPhoneNum. Text watchers on the password and phone inputs call userInputChanged and
 * numInputChanged on every edit. reset clears the injected fields again.
 */
package com.alipay.xxbear.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class BindPhoneNumberActivity$$ViewInjector<T extends BindPhoneNumberActivity> implements ButterKnife.Injector<T> {
  /**
   * Reuses one local view for every lookup. findRequiredView fails when an id is missing from
   * source, and the quoted description names the field or method for that error. So every id here
   * must exist in whatever layout the activity has inflated.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bind_phone_number, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.tv_bind_phone_number, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_tel_num, "field 'mTelNum' and method 'callPhone'");
    target.mTelNum = finder.castView(view, R.id.tv_tel_num, "field 'mTelNum'");
    // A debouncing listener drops a second tap that arrives while the first is still being
    // handled, so callPhone is not started twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'mLayoutHint'");
    target.mLayoutHint = finder.castView(view, R.id.ll_hint, "field 'mLayoutHint'");
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'mLayoutPwd'");
    target.mLayoutPwd = finder.castView(view, R.id.ll_pwd, "field 'mLayoutPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_number, "field 'mEtPwdNumber' and method 'userInputChanged'");
    target.mEtPwdNumber = finder.castView(view, R.id.et_pwd_number, "field 'mEtPwdNumber'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.userInputChanged();
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          
        }
        @Override public void afterTextChanged(
          Editable p0
        ) {
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_number_alert, "field 'tvPhoneNumberAlert'");
    target.tvPhoneNumberAlert = finder.castView(view, R.id.tv_phone_number_alert, "field 'tvPhoneNumberAlert'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber' and method 'numInputChanged'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.numInputChanged();
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          
        }
        @Override public void afterTextChanged(
          Editable p0
        ) {
          
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLayoutPhone'");
    target.mLayoutPhone = finder.castView(view, R.id.ll_phone, "field 'mLayoutPhone'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'verify'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    // The single next button drives every stage, and verify decides what to do from which panel is
    // visible.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.verify();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_reminder, "field 'mLlReminder'");
    target.mLlReminder = finder.castView(view, R.id.ll_reminder, "field 'mLlReminder'");
    view = finder.findRequiredView(source, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    target.mTvBindSuccess = finder.castView(view, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    view = finder.findRequiredView(source, R.id.rl_success, "field 'mRlSuccess'");
    target.mRlSuccess = finder.castView(view, R.id.rl_success, "field 'mRlSuccess'");
    view = finder.findRequiredView(source, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter' and method 'back'");
    target.mTvBackToPersonCenter = finder.castView(view, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // btn_change_bind is bound only to a method and has no field, which is why reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_change_bind, "method 'bindPhoneNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bindPhoneNum();
        }
      });
  }

  /**
   * Nulls only the injected fields. The listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mPhoneNum = null;
    target.mTelNum = null;
    target.mLayoutHint = null;
    target.mLayoutPwd = null;
    target.mEtPwdNumber = null;
    target.tvPhoneNumberAlert = null;
    target.mEtPhoneNumber = null;
    target.mLayoutPhone = null;
    target.mBtnNextStep = null;
    target.mLlReminder = null;
    target.mTvBindSuccess = null;
    target.mRlSuccess = null;
    target.mTvBackToPersonCenter = null;
  }
}
