/*
 * Binds LoginActivity's views and handlers: inject looks up each required view in source, stores
 * the cast view in the target's field, and attaches listeners that call back into the target,
 * while reset later nulls those fields. The account and password fields share one callback,
 * userInputChanged, which fires on every text change. The login button and the phone, register and
 * forgot-password texts get debounced click listeners. inject must run once the layout is set,
 * because every lookup is required and a missing id fails with the given description.
 */
package com.alipay.xxbear.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'userInputChanged'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only onTextChanged forwards; the before and after hooks are empty. The text already holds
      // the edit at this point, so userInputChanged reads the new value.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.userInputChanged();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'userInputChanged'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.userInputChanged();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Debounced so rapid repeated taps on login start a single request, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_num, "field 'mTelNum' and method 'callPhone'");
    target.mTelNum = finder.castView(view, R.id.tv_tel_num, "field 'mTelNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.callPhone();
      }
    });
    // Register and forgot-password are bound only to methods, so no field is assigned and reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.forgetPwd();
      }
    });
  }

  /**
   * Nulls only the four assigned fields; the listeners stay attached to the views and keep their
   * reference to target.
   */
  @Override public void reset(T target) {
    target.etAccount = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.mTelNum = null;
  }
}
