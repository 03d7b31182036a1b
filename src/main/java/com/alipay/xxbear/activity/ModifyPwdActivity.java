/*
 * Three-step password change: the setup panel collects a phone number and an SMS verification
 * code, the next-step panel collects the new password twice, and the success panel offers a way
 * back to login. In forgot-password mode, set by the intent extra isForgetPwd, the number is read
 * from the editable field when a code is requested; otherwise it is the logged-in account's bound
 * mobile. The calls must run in order: getVerifyCode sets mBindedMobile in forgot mode, nextStep
 * checks the code against that number, and modifyConfirm sends the md5 of the new password with
 * the same number and code. The title bar's left button steps back one panel or closes the screen.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.util.VerifyTimerUtil;
import com.alipay.xxbear.widget.TitleBar;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.tb_title)
    TitleBar tbTitle;

    @InjectView(R.id.ll_setup)
    View llSetup;
    @InjectView(R.id.ll_next_step)
    View llNextStep;
    @InjectView(R.id.ll_success)
    View llSuccess;

    // 获取手机号码
    @InjectView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @InjectView(R.id.et_verify_code)
    EditText etVerifyCode;
    // 用户输入的手机号
    @InjectView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @InjectView(R.id.tv_get_verify_code)
    Button tvGetVerifyCode;

    @InjectView(R.id.tv_artificial_complaints)
    TextView tvArtificialComplaints;
    // 第二步
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.tv_pwd_length_alert)
    TextView tvPwdLengthAlert;
    @InjectView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @InjectView(R.id.tv_repeat_pwd_error)
    TextView tvRepeatPwdError;
    @InjectView(R.id.iv_repeat_same)
    View ivRepeatSame;

    @InjectView(R.id.btn_next_step)
    Button btnNextStep;
    @InjectView(R.id.btn_modify_confirm)
    Button btnModifyConfirm;

    /**
     * The phone number every request uses. It is set in onCreate for a logged-in user, or from
     * mEtPhoneNumber each time a code is requested in forgot mode, and stays null in forgot mode
     * until then.
     */
    private String mBindedMobile;
    
    /**
     * Defaults to false, so an intent without the extra runs the logged-in flow.
     */
    private boolean mIsForgetPwd = false;

    /**
     * Built in onCreate around tvGetVerifyCode; its countdown starts only after a code request
     * succeeds.
     */
    VerifyTimerUtil timerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        // 是否是从忘记密码过来的
        mIsForgetPwd = getIntent().getBooleanExtra("isForgetPwd", false);
        if (mIsForgetPwd) {
            mEtPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setVisibility(View.GONE);
        } else {
            // getBindedMobile is called directly on getLoginInfo's result, so this path assumes
            // login info has been cached.
            mBindedMobile = accountManager.getLoginInfo().getBindedMobile();
            tvPhoneNumber.setText(mBindedMobile);
        }
        // The activity itself is the left-button listener; onClick decides whether to step back a
        // panel or finish.
        tbTitle.setOnLeftClickListener(this);
        // 设置计时器
        timerUtil = new VerifyTimerUtil(this, tvGetVerifyCode);
    }

    @OnTextChanged(R.id.et_verify_code)
    void verifyCodeChanged() {
        String verifyCode = etVerifyCode.getText().toString().trim();
        // A format check only; whether the code is correct is decided by the server in nextStep.
        if (!StringUtil.isVerifyCode(verifyCode)) {
            btnNextStep.setEnabled(false);
        } else {
            btnNextStep.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_next_step)
    void nextStep() {
        final String verifyCode = etVerifyCode.getText().toString().trim();
        // In forgot mode, mBindedMobile is set only by getVerifyCode, so this check depends on a
        // code having been requested first.
        platformApi.testVerifyCode(mBindedMobile, verifyCode, new JsonObjectListener<OpteratorResponseImpl>() {

            @Override
            public void OnReceive(OpteratorResponseImpl data) {
                if (data.getRespSuccess()) {
                    // Swapping panels is the only way into the password step; on failure the setup
                    // panel stays visible.
                    llSetup.setVisibility(View.GONE);
                    llNextStep.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(ModifyPwdActivity.this, R.string.alerts_verify_code_input_error);
                }
            }
        });
    }

    @OnClick(R.id.tv_get_verify_code)
    void getVerifyCode() {
        // Re-read on every request, so a corrected number replaces the earlier one.
        if (mIsForgetPwd) {
            mBindedMobile = mEtPhoneNumber.getText().toString().trim();
        }
        if (!StringUtil.isPhoneNumber(mBindedMobile)) {
            ToastUtil.show(this, R.string.alerts_phone_number_input_error);
        } else {
            if (!isNetworkAvailable(this)) {
                ToastUtil.show(this, "当前网络不可用");
            } else {
                // Disabled to block duplicate requests; every branch of both callbacks re-enables
                // it.
                tvGetVerifyCode.setEnabled(false);
                // 发送忘记密码请求获取验证码
                platformApi.modifyPwdVerifyMobiile(mBindedMobile, new JsonObjectListener<OpteratorResponseImpl>() {
                    @Override
                    public void OnReceive(OpteratorResponseImpl data) {
                        if (data.getRespSuccess()) {
                            // The code is requested only after the first call succeeds; the two
                            // requests run one after the other, never in parallel.
                            platformApi.requestVerifyCode(mBindedMobile, new JsonObjectListener<OpteratorResponseImpl>() {

                                @Override
                                public void OnReceive(OpteratorResponseImpl data) {
                                    if (data.getRespSuccess()) {
                                        // The countdown starts only when the code was actually
                                        // sent.
                                        timerUtil.verifyCodeComeDown();
                                    } else {
                                        ToastUtil.show(ModifyPwdActivity.this, data.getRespDesc());
                                    }
                                    tvGetVerifyCode.setEnabled(true);
                                }
                            });
                        } else {
                            ToastUtil.show(ModifyPwdActivity.this, data.getRespDesc());
                            tvGetVerifyCode.setEnabled(true);
                        }
                    }
                });
            }
        }
    }

    @OnTextChanged(R.id.et_pwd)
    void pwdChanged() {
        String pwd = etPwd.getText().toString().trim();
        // Shows the length alert whenever isPwd rejects the trimmed text, including while the
        // field is empty.
        if (!StringUtil.isPwd(pwd)) {
            tvPwdLengthAlert.setVisibility(View.VISIBLE);
        } else {
            tvPwdLengthAlert.setVisibility(View.GONE);
        }
        // Re-checks the match, because changing the first field can make an existing confirmation
        // match or stop matching.
        pwdConfirmChanged();
    }

    @OnTextChanged(R.id.et_pwd_confirm)
    void pwdConfirmChanged() {
        String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();
        // An empty confirmation hides both the error and the tick, so nothing is flagged before
        // the user types.
        if (!StringUtil.isEmpty(pwdConfirm)) {
            if (pwd.equals(pwdConfirm)) {
                tvRepeatPwdError.setVisibility(View.GONE);
                ivRepeatSame.setVisibility(View.VISIBLE);
            } else {
                tvRepeatPwdError.setVisibility(View.VISIBLE);
                ivRepeatSame.setVisibility(View.GONE);
            }
        } else {
            tvRepeatPwdError.setVisibility(View.GONE);
            ivRepeatSame.setVisibility(View.GONE);
        }
        verifyModifyInfo();
    }

    void verifyModifyInfo() {
        String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();
        // This rule is separate from isPwd: the trimmed values must be equal and at least six
        // characters long. "abc123" in both fields enables the button; "abc12" in both, or
        // "abc123" against "abc124", disables it.
        if (pwd.equals(pwdConfirm) && pwd.length() >= 6) {
            btnModifyConfirm.setTextColor(getResources().getColor(android.R.color.white));
            btnModifyConfirm.setEnabled(true);
        } else {
            btnModifyConfirm.setTextColor(getResources().getColor(R.color.ul_button_unable_text_color));
            btnModifyConfirm.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_artificial_complaints)
    void artificialComplaints() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        startActivity(intent);
    }

    @OnClick(R.id.btn_modify_confirm)
    void modifyConfirm() {
        final String verifyCode = etVerifyCode.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        // Only the hash is sent, matching the way LoginActivity hashes a typed password before
        // login.
        String md5Pwd = StringUtil.md5(pwd);
        platformApi.modifyPwd(mBindedMobile, md5Pwd, verifyCode, new JsonObjectListener<OpteratorResponseImpl>() {
            @Override
            public void OnReceive(OpteratorResponseImpl data) {
                if (data.getRespSuccess()) {
                    modifySuccess();
                } else {
                    ToastUtil.show(ModifyPwdActivity.this, data.getRespDesc());
                }
            }
        });
    }

    void modifySuccess() {
        llNextStep.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // From the password panel, the left button returns to the setup panel; from the setup or
        // success panel it closes the activity.
        if (llNextStep.getVisibility() == View.VISIBLE) {
            llNextStep.setVisibility(View.GONE);
            llSetup.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @OnClick(R.id.tv_back_to_login)
    void backToLogin() {
        // Starts a fresh LoginActivity and then finishes, so login is shown whichever screen
        // opened this one.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
 
}
