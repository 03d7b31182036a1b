/*
 * Connects BindBankCardActivity's layout to its fields and callbacks. inject resolves each id in
 * source, casts it to the field's declared type, and stores it. It also attaches three kinds of
 * callbacks: debounced clicks for submit, changeBind, gotoBind and backToPersonCenter, and one
 * text watcher on each of the three input fields that calls userInputChanged. reset clears all
 * fifteen fields but leaves the listeners on the views.
 */
package com.alipay.xxbear.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class BindBankCardActivity$$ViewInjector<T extends com.alipay.xxbear.activity.BindBankCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is missing from the layout. The quoted text only names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = view;
    view = finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'");
    target.rlSuccess = view;
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'");
    // castView converts the found View to the TextView type of mTvBankCardNumber. The same pattern
    // repeats for every typed field below.
    target.mTvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // This one view backs both a field and a click method, so the message names both.
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'mBtnBinding' and method 'changeBind'");
    target.mBtnBinding = finder.castView(view, R.id.btn_binding, "field 'mBtnBinding'");
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled. This keeps changeBind from running twice in a row.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeBind();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_display, "field 'mLlDisplay'");
    target.mLlDisplay = finder.castView(view, R.id.ll_display, "field 'mLlDisplay'");
    view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber' and method 'userInputChanged'");
    target.mEtBankCardNumber = finder.castView(view, R.id.et_bank_card_number, "field 'mEtBankCardNumber'");
    ((android.widget.TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      // onTextChanged fires on every edit, so the submit button's enabled state is recomputed on
      // each keystroke in this field.
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.userInputChanged();
      }
      // Only onTextChanged has work to do. The before and after hooks stay empty to satisfy the
      // TextWatcher interface.
      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // The bank-name field gets its own watcher with the same effect. Editing any one of the three
    // fields re-evaluates all three.
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'mEtBankName' and method 'userInputChanged'");
    target.mEtBankName = finder.castView(view, R.id.et_bank_name, "field 'mEtBankName'");
    ((android.widget.TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.userInputChanged();
      }
      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // Third watcher, for the account-holder name. Together the three watchers keep the submit
    // button in step with every input field.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'userInputChanged'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    ((android.widget.TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.userInputChanged();
      }
      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // The submit button is both stored, so the activity can enable or disable it, and clicked. The
    // stored field is what userInputChanged toggles.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    target.mTvBindSuccess = finder.castView(view, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    // The back link is stored so the activity can style it after a successful bind, and clicking
    // it calls backToPersonCenter.
    view = finder.findRequiredView(source, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter' and method 'backToPersonCenter'");
    target.mTvBackToPersonCenter = finder.castView(view, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backToPersonCenter();
        }
      });
    // gotoBind is the entry point from the unbound state. It reveals the input form and starts
    // loading the bank list.
    view = finder.findRequiredView(source, R.id.btn_goto_bind, "field 'mBtnGotoBind' and method 'gotoBind'");
    target.mBtnGotoBind = finder.castView(view, R.id.btn_goto_bind, "field 'mBtnGotoBind'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoBind();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_goto_bind, "field 'mLlGotoBind'");
    target.mLlGotoBind = finder.castView(view, R.id.ll_goto_bind, "field 'mLlGotoBind'");
  }

  /**
   * reset nulls every injected field, fifteen in all, so the activity no longer holds the views.
   * The listeners added in inject remain attached to those views.
   */
  @Override public void reset(T target) {
    target.llInput = null;
    target.rlSuccess = null;
    target.mTvBankCardNumber = null;
    target.mTvBankName = null;
    target.mTvName = null;
    target.mBtnBinding = null;
    target.mLlDisplay = null;
    target.mEtBankCardNumber = null;
    target.mEtBankName = null;
    target.mEtName = null;
    target.mBtnSubmit = null;
    target.mTvBindSuccess = null;
    target.mTvBackToPersonCenter = null;
    target.mBtnGotoBind = null;
    target.mLlGotoBind = null;
  }
}
