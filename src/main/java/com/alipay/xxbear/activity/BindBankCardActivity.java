/*
 * Lets the user view, add or change the bank card linked to their login. initView reads the cached
 * login info and shows either the saved card or a prompt to bind. Both binding buttons open the
 * input form and call getBanklist, which fills mBankList and mBankNameList asynchronously.
 * userInputChanged gates the submit button, and submit checks the typed bank name against
 * mBankList before a confirmation popup sends the bind request. On success the new details are
 * written back into the cached login info.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.BankInfoEntity;
import com.alipay.xxbear.net.entity.LoginInfoEntity;
import com.alipay.xxbear.net.response.BankInfoResponse;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.popview.BindBankCardPopview;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends BaseActivity {
     @InjectView(R.id.tv_bank_card_number)
     TextView              mTvBankCardNumber;
     @InjectView(R.id.tv_bank_name)
     TextView              mTvBankName;
     @InjectView(R.id.tv_name)
     TextView              mTvName;
    @InjectView(R.id.btn_binding)
     Button                mBtnBinding;
    @InjectView(R.id.ll_input)
     View                  llInput;
    @InjectView(R.id.rl_success)
     View                  rlSuccess;
    @InjectView(R.id.ll_display)
     LinearLayout          mLlDisplay;
    @InjectView(R.id.et_bank_card_number)
     EditText              mEtBankCardNumber;
    @InjectView(R.id.et_bank_name)
     AutoCompleteTextView mEtBankName;
    @InjectView(R.id.et_name)
     EditText              mEtName;
    @InjectView(R.id.btn_submit)
     Button                mBtnSubmit;
    @InjectView(R.id.tv_bind_success)
     TextView              mTvBindSuccess;
    @InjectView(R.id.tv_back_to_person_center)
     TextView              mTvBackToPersonCenter;
    @InjectView(R.id.btn_goto_bind)
     Button                mBtnGotoBind;
    @InjectView(R.id.ll_goto_bind)
     LinearLayout          mLlGotoBind;

     private Toast                mToast;
     /**
      * Filled by the getBankList callback. submit searches it to turn a bank name into its code.
      */
     private List<BankInfoEntity> mBankList;
     private LoginInfoEntity       mLoginInfo;
     private String               mBankCardNumber;
     private String               mBankOpenName;
     private String                   mDepositBank;
     /**
      * Holds only the bank names, in the same order as mBankList. It feeds the bank-name
      * autocomplete.
      */
     private List<String> mBankNameList;



     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_bind_bank_card);
         ButterKnife.inject(this);
         xxBearAppInstance.addActivity(this);
         initView();
     }

     /**
      * Reads the account manager's login info and keeps copies of the card number, account-holder
      * name and deposit bank for later use.
      */
     private void initView() {
         mLoginInfo = accountManager.getLoginInfo();
         mBankCardNumber = mLoginInfo.getBankCardNumber();
         mBankOpenName = mLoginInfo.getBankOpenName();
         mDepositBank = mLoginInfo.getDepositBank();
         // The saved card is displayed only when all three values are non-null and non-empty. For
         // example, a card number with an empty bank name leaves the screen in the unbound layout.
         if (mBankCardNumber==null||mBankCardNumber.isEmpty()||mBankOpenName==null||mBankOpenName.isEmpty()||mDepositBank==null||mDepositBank.isEmpty()) {
             //未绑定状态
         } else {
             //绑定成功状态 前往更改绑定状态
             mLlGotoBind.setVisibility(View.GONE);
             mLlDisplay.setVisibility(View.VISIBLE);
             mTvBankCardNumber.setText(mBankCardNumber);
             mTvBankName.setText(mDepositBank);
             mTvName.setText(mBankOpenName);
         }
     }
    /**
     * getBanklist swaps in new, empty lists before its request returns. The adapter is therefore
     * built on that new mBankNameList, and the names are added later from the callback.
     */
    @OnClick(R.id.btn_goto_bind) void gotoBind() {
        //未绑定状态下 点击去绑定
        mLlGotoBind.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
        getBanklist();
        mEtBankName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mBankNameList));
    }

    /**
     * This mirrors gotoBind but starts from the bound display panel. Each call reloads the bank
     * list.
     */
    @OnClick(R.id.btn_binding) void changeBind() {
        //已绑定状态下 点击更改绑定信息
        mLlDisplay.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
        getBanklist();
        mEtBankName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mBankNameList));
    }
    /**
     * Every value is trimmed before it is checked. The card number must be longer than six
     * characters: "123456" keeps submit disabled, while "1234567" enables it once the bank name
     * and holder name are also non-empty.
     */
    @OnTextChanged({R.id.et_bank_card_number, R.id.et_bank_name,
            R.id.et_name}) void userInputChanged() {
        String cardNumber = mEtBankCardNumber.getEditableText().toString().trim();
        String bankName = mEtBankName.getEditableText().toString().trim();
        String userCardName = mEtName.getEditableText().toString().trim();
         if (StringUtil.isEmpty(cardNumber) || cardNumber.length() <= 6 ||
                 StringUtil.isEmpty(bankName) || StringUtil.isEmpty(userCardName)) {
             mBtnSubmit.setEnabled(false);
         } else {
             mBtnSubmit.setEnabled(true);
         }


    }

    /**
     * The values are read again here rather than reused from userInputChanged, so the trimmed text
     * at click time is what gets sent.
     */
    @OnClick(R.id.btn_submit) void submit() {
        String cardNumber = mEtBankCardNumber.getEditableText().toString().trim();
        String bankName = mEtBankName.getEditableText().toString().trim();
        String userCardName = mEtName.getEditableText().toString().trim();
        boolean isOk = false;
        // The typed name must match a loaded entry's getBdName exactly. If the list is empty, for
        // example because loading failed, isOk stays false and the "cannot bind" toast is shown.
        for (int i = 0; i < mBankList.size(); i++) {
            if (bankName.equals(mBankList.get(i).getBdName())) {
                // The bank code comes from the matched entry, so the request pairs the typed name
                // with the server's code for it.
                final String bankCode = mBankList.get(i).getBdCode();
                isOk = true;
                //判断银行名称是否存在  存在绑定
                final BindBankCardPopview popView = new BindBankCardPopview(this, cardNumber, bankName, userCardName);
                popView.show(llInput);
                popView.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit is disabled while the request is pending. It is re-enabled only
                        // in the failure branch, so a successful bind leaves it off.
                        mBtnSubmit.setEnabled(false);
                        showProgressDialog("正在上传", "绑定中，请稍后");
                        pd.show();
                        platformApi.bindAccountInfo(mLoginInfo.getMasterId(), null, bankName, cardNumber, bankCode,
                                userCardName, new JsonObjectListener<OpteratorResponseImpl>() {
                                    @Override
                                    public void OnReceive(OpteratorResponseImpl response) {
                                        if (response.getRespSuccess()) {
                                            pd.dismiss();
                                            ToastUtil.show(BindBankCardActivity.this, "绑定成功");
                                            llInput.setVisibility(View.GONE);
                                            rlSuccess.setVisibility(View.VISIBLE);
                                            setUnderLine(mTvBackToPersonCenter);
                                            // Writing the new details back and caching them means
                                            // a later initView sees all three values and opens in
                                            // the bound display state.
                                            mLoginInfo.setDepositBank(bankName);
                                            mLoginInfo.setBankCardNumber(cardNumber);
                                            mLoginInfo.setBankOpenName(userCardName);
                                            accountManager.cacheLoginInfoEntity(mLoginInfo);

                                        } else {
                                            // The progress dialog is dismissed on both outcomes.
                                            // On failure the server's description is shown and the
                                            // user can retry.
                                            pd.dismiss();
                                            ToastUtil.show(BindBankCardActivity.this, response.getRespDesc());
                                            mBtnSubmit.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });
            }
        }
        if (!isOk) {
            //银行名称不在可绑定列表中
            ToastUtil.show(this, "无法绑定该银行，请更改银行名称或更换其他银行绑定");
        }


    }

    /**
     * Unlike the Alipay screen, this closes without setting a result.
     */
    @OnClick(R.id.tv_back_to_person_center) void backToPersonCenter() {
        finish();
    }
    /**
     * New lists are created on each call, so reloading replaces the previous entries instead of
     * appending duplicates to them.
     */
    public void getBanklist() {
        mBankList = new ArrayList<>();
        mBankNameList = new ArrayList<>();
        showProgressDialog("加载中", "正在加载，请稍后.....");
        pd.show();
        platformApi.getBankList(new JsonObjectListener<BankInfoResponse>() {
            @Override
            public void OnReceive(BankInfoResponse response) {
                // On success both lists are filled in step, which keeps each name at the same
                // index as its entity.
                if (response.getRespSuccess()) {
                    for (BankInfoEntity bankInfo : response.getRespData()) {
                        mBankList.add(bankInfo);
                        mBankNameList.add(bankInfo.getBdName());
                    }
                } else {
                    ToastUtil.show(BindBankCardActivity.this, response.getRespDesc());
                }
                // The dialog is dismissed after either branch, so a failed load does not leave the
                // progress dialog on screen.
                pd.dismiss();
            }
        });
    }
}
