/*
 * Binds the views of the registration layout into RegisterActivity's fields and routes their
 * events to its handler methods. inject looks up each id through the Finder in source and stores
 * the result in target. Where the field type is narrower than View, the result is cast first.
 * inject also attaches text watchers, click listeners or a checked-change listener that forward
 * straight to target. Every id is looked up as required, so a layout missing any one of them makes
 * inject fail instead of leaving a field null. reset clears only the fields and leaves every
 * listener attached to its view.
 */
package com.alipay.xxbear.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

@SuppressWarnings("unchecked")
public class RegisterActivity$$ViewInjector<T extends com.alipay.xxbear.activity.RegisterActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the binding in the error raised when the id is absent from the
    // layout or when castView cannot convert the view to the field's type.
    view = finder.findRequiredView(source, R.id.tb_title, "field 'tbTitle'");
    target.tbTitle = finder.castView(view, R.id.tb_title, "field 'tbTitle'");
    view = finder.findRequiredView(source, R.id.ll_first_step, "field 'llFirstStep'");
    // The panel fields are declared as plain View, so the lookup result is stored without a cast.
    target.llFirstStep = view;
    view = finder.findRequiredView(source, R.id.ll_next_step, "field 'llNextStep'");
    target.llNextStep = view;
    view = finder.findRequiredView(source, R.id.ll_register_success, "field 'llRegisterSuccess'");
    target.llRegisterSuccess = view;
    // The description names both the field and the watcher method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'phoneNumberChanged'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.phoneNumberChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'userInputChanged'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.userInputChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'nextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    // Clicks arrive through DebouncingOnClickListener.doClick, which Butterknife debounces against
    // rapid repeated taps before nextStep runs. The View argument p0 is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextStep();
        }
      });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'pwdChanged'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.pwdChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'etPwdConfirm' and method 'pwdConfirmChanged'");
    target.etPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.pwdConfirmChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName' and method 'otherInputChanged'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.otherInputChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_area, "field 'tvServiceArea', method 'selectServiceArea', and method 'otherInputChanged'");
    target.tvServiceArea = finder.castView(view, R.id.tv_service_area, "field 'tvServiceArea'");
    // This TextView gets two bindings: a tap opens the area selector, and any later text change
    // re-validates through otherInputChanged. That includes the selector writing the chosen names
    // back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectServiceArea();
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.otherInputChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType', method 'selectServiceType', and method 'otherInputChanged'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    // Same pairing as the service area: a tap opens the category selector, and the names written
    // back trigger re-validation.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectServiceType();
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.otherInputChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_type_detial, "field 'tvServiceTypeDetial', method 'selectServiceTypeDetial', and method 'otherInputChanged'");
    target.tvServiceTypeDetial = finder.castView(view, R.id.tv_service_type_detial, "field 'tvServiceTypeDetial'");
    // Same pairing for the detail selector, whose written-back text also re-validates the form.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectServiceTypeDetial();
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s, int start, int before, int count) {
        target.otherInputChanged();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    // Display-only views below are looked up and stored with no listener.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.iv_repeat_pwd, "field 'ivPwdRepeatRight'");
    target.ivPwdRepeatRight = view;
    view = finder.findRequiredView(source, R.id.tv_repeat_not_same_alert, "field 'tvRepeatNotSameAlert'");
    target.tvRepeatNotSameAlert = view;
    view = finder.findRequiredView(source, R.id.tv_pwd_length_alert, "field 'tvPwdLengthAlert'");
    target.tvPwdLengthAlert = view;
    // The id cb_chooice_protocol feeds the field cbChooiceProtocol; when editing, search for
    // bindings by id, since ids and field names differ in several places.
    view = finder.findRequiredView(source, R.id.cb_chooice_protocol, "field 'cbChooiceProtocol' and method 'chooiceProtocol'");
    target.cbChooiceProtocol = finder.castView(view, R.id.cb_chooice_protocol, "field 'cbChooiceProtocol'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0, boolean p1
        ) {
          target.chooiceProtocol();
        }
      });
    // The id btn_submit is bound to the field btnCompleteRegister and to registerComplete.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnCompleteRegister' and method 'registerComplete'");
    target.btnCompleteRegister = finder.castView(view, R.id.btn_submit, "field 'btnCompleteRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.registerComplete();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_greet, "field 'tvGreet'");
    target.tvGreet = finder.castView(view, R.id.tv_greet, "field 'tvGreet'");
    // Tapping the city name opens the city picker through selectServiceCity. The chosen name comes
    // back in onActivityResult, not through a watcher.
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName' and method 'selectServiceCity'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectServiceCity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_number_alert, "field 'tvPhoneNumberAlert'");
    target.tvPhoneNumberAlert = finder.castView(view, R.id.tv_phone_number_alert, "field 'tvPhoneNumberAlert'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llServiceArea'");
    target.llServiceArea = view;
    view = finder.findRequiredView(source, R.id.ll_service_type, "field 'llServiceType'");
    target.llServiceType = view;
    view = finder.findRequiredView(source, R.id.ll_service_type_deital, "field 'llServiceTypeDetial'");
    target.llServiceTypeDetial = view;
    // Despite its tv_ id and field name, this view is held in a Button field, so castView fails
    // during inject if the layout view is not a Button.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getVerifyCode();
        }
      });
    // Method-only bindings: the view is looked up just to attach its click listener and is not
    // kept in any field.
    view = finder.findRequiredView(source, R.id.tv_user_protocal, "method 'lookProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lookProtocol();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_real_name_confirm, "method 'realNameConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.realNameConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_immediate, "method 'backoLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backoLogin();
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The three views bound only for a click have no field
   * to clear. Listeners are not removed, so their anonymous classes still hold target through the
   * captured parameter.
   */
  @Override public void reset(T target) {
    target.tbTitle = null;
    target.llFirstStep = null;
    target.llNextStep = null;
    target.llRegisterSuccess = null;
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.btnNextStep = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.etRealName = null;
    target.tvServiceArea = null;
    target.tvServiceType = null;
    target.tvServiceTypeDetial = null;
    target.tvHint = null;
    target.ivPwdRepeatRight = null;
    target.tvRepeatNotSameAlert = null;
    target.tvPwdLengthAlert = null;
    target.cbChooiceProtocol = null;
    target.btnCompleteRegister = null;
    target.tvGreet = null;
    target.tvAreaName = null;
    target.tvPhoneNumberAlert = null;
    target.llServiceArea = null;
    target.llServiceType = null;
    target.llServiceTypeDetial = null;
    target.tvGetVerifyCode = null;
  }
}
