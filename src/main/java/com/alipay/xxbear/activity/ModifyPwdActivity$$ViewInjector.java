/*
 * Binds ModifyPwdActivity's views for a three-panel flow: the setup, next-step and success
 * containers are stored as plain Views, and the inputs and buttons as their cast types. Text
 * changes on the verify-code, password and confirmation fields call verifyCodeChanged, pwdChanged
 * and pwdConfirmChanged on every edit. Five clickable views get debounced listeners for requesting
 * a code, dialing, advancing, confirming and returning to login. Every lookup is required, so the
 * layout must contain each id. reset nulls the sixteen assigned fields but leaves the listeners on
 * the views.
 */
package com.alipay.xxbear.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class ModifyPwdActivity$$ViewInjector<T extends ModifyPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_title, "field 'tbTitle'");
    target.tbTitle = finder.castView(view, R.id.tb_title, "field 'tbTitle'");
    view = finder.findRequiredView(source, R.id.ll_setup, "field 'llSetup'");
    // Assigned without castView because the field type is View, so any view class in the layout
    // fits.
    target.llSetup = view;
    view = finder.findRequiredView(source, R.id.ll_next_step, "field 'llNextStep'");
    target.llNextStep = view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = view;
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'verifyCodeChanged'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Fires after each edit, so verifyCodeChanged sees the updated text and can toggle the
      // next-step button on every keystroke.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.verifyCodeChanged();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    // The view is cast to the field's Button type; a layout element of an incompatible class would
    // fail the cast here, during inject.
    target.tvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_artificial_complaints, "field 'tvArtificialComplaints' and method 'artificialComplaints'");
    target.tvArtificialComplaints = finder.castView(view, R.id.tv_artificial_complaints, "field 'tvArtificialComplaints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.artificialComplaints();
      }
    });
    // pwdChanged itself calls pwdConfirmChanged, so a single edit here also refreshes the
    // confirmation state and the confirm button.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'pwdChanged'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.pwdChanged();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pwd_length_alert, "field 'tvPwdLengthAlert'");
    target.tvPwdLengthAlert = finder.castView(view, R.id.tv_pwd_length_alert, "field 'tvPwdLengthAlert'");
    // Edits to the confirmation go straight to pwdConfirmChanged, which ends by re-evaluating
    // whether the confirm button is enabled.
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'etPwdConfirm' and method 'pwdConfirmChanged'");
    target.etPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.pwdConfirmChanged();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repeat_pwd_error, "field 'tvRepeatPwdError'");
    target.tvRepeatPwdError = finder.castView(view, R.id.tv_repeat_pwd_error, "field 'tvRepeatPwdError'");
    view = finder.findRequiredView(source, R.id.iv_repeat_same, "field 'ivRepeatSame'");
    // Stored as a plain View, like the panel containers, because only its visibility is changed.
    target.ivRepeatSame = view;
    // The enabled state of this button comes from verifyCodeChanged; the listener only forwards
    // the click.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'nextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.nextStep();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify_confirm, "field 'btnModifyConfirm' and method 'modifyConfirm'");
    target.btnModifyConfirm = finder.castView(view, R.id.btn_modify_confirm, "field 'btnModifyConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.modifyConfirm();
      }
    });
    // Bound only to a method, so no field is set and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back_to_login, "method 'backToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backToLogin();
      }
    });
  }

  /**
   * Clears fields only; the text watchers and click listeners still hold target and stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.tbTitle = null;
    target.llSetup = null;
    target.llNextStep = null;
    target.llSuccess = null;
    target.tvPhoneNumber = null;
    target.etVerifyCode = null;
    target.mEtPhoneNumber = null;
    target.tvGetVerifyCode = null;
    target.tvArtificialComplaints = null;
    target.etPwd = null;
    target.tvPwdLengthAlert = null;
    target.etPwdConfirm = null;
    target.tvRepeatPwdError = null;
    target.ivRepeatSame = null;
    target.btnNextStep = null;
    target.btnModifyConfirm = null;
  }
}
