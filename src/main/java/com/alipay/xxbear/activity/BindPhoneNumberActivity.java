/*
 * Walks a logged-in user through replacing the mobile number bound to their account in stages. The
 * screen first shows the current number. The change button reveals a password panel. The next
 * button re-checks the password through a login call, then reveals a phone panel. There the new
 * number is checked for availability, bound to the user id, and a success panel points back to
 * login. The current stage is kept only as the visibility of mLayoutPwd and mLayoutPhone, which
 * verify reads. Text watchers enable or disable the next button for whichever input is active.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.UserInfoResponse;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.dialog.AlertDialog;

public class BindPhoneNumberActivity extends BaseActivity{

    @InjectView(R.id.tv_bind_phone_number)
    TextView mPhoneNum;
    @InjectView(R.id.tv_tel_num)
    TextView mTelNum;
    @InjectView(R.id.ll_hint)
    LinearLayout mLayoutHint;
    @InjectView(R.id.ll_pwd)
    LinearLayout mLayoutPwd;
    @InjectView(R.id.et_pwd_number)
    EditText mEtPwdNumber;
    @InjectView(R.id.tv_phone_number_alert)
    TextView tvPhoneNumberAlert;
    @InjectView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @InjectView(R.id.ll_phone)
    LinearLayout mLayoutPhone;
    @InjectView(R.id.btn_next_step)
    Button mBtnNextStep;
    @InjectView(R.id.ll_reminder)
    LinearLayout mLlReminder;
    @InjectView(R.id.tv_bind_success)
    TextView mTvBindSuccess;
    @InjectView(R.id.rl_success)
	RelativeLayout mRlSuccess;
    @InjectView(R.id.tv_back_to_person_center)
    TextView mTvBackToPersonCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        xxBearAppInstance.addActivity(this);
        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout. initView must follow injection, because it writes to mPhoneNum.
        ButterKnife.inject(this);
        initView();
    }
	
    private void initView() {
    	mPhoneNum.setText(accountManager.getLoginInfo().getBindedMobile());
    }

    /**
     * Opens the password stage. The next button becomes visible, but its enabled state is left to
     * userInputChanged.
     */
    @OnClick(R.id.btn_change_bind)
    void bindPhoneNum() {
    	mLayoutHint.setVisibility(View.GONE);
    	mLayoutPwd.setVisibility(View.VISIBLE);
    	mBtnNextStep.setVisibility(View.VISIBLE);
	}

    @OnTextChanged(R.id.et_pwd_number)
    void userInputChanged() {
    	String pwd = mEtPwdNumber.getEditableText().toString().trim();
    	// The input is trimmed first, so " 12345 " counts as 5 characters and keeps the button
    	// disabled, while "123456" enables it.
    	if(!StringUtil.isEmpty(pwd) && pwd.length() >= 6) {
    		mBtnNextStep.setEnabled(true);
    	} else {
    		mBtnNextStep.setEnabled(false);
    	}
    }
    
    @OnTextChanged(R.id.et_phone_number)
    void numInputChanged() {
    	// Any edit hides the "number unavailable" warning that verify may have shown, so a stale
    	// warning never stays next to a changed number.
    	tvPhoneNumberAlert.setVisibility(View.GONE);
    	String account = mEtPhoneNumber.getEditableText().toString().trim();
    	if(!StringUtil.isPhoneNumber(account)) {
    		mBtnNextStep.setEnabled(false);
    	} else {
    		mBtnNextStep.setEnabled(true);
    	}
    }
    
	@OnClick(R.id.btn_next_step)
	void verify() {
		// Password stage is tested first. If neither panel is visible, for example before the
		// change button was pressed, the tap does nothing.
		if(mLayoutPwd.getVisibility() == View.VISIBLE) {
			String pwd = mEtPwdNumber.getEditableText().toString().trim();
			// The trimmed password is sent as its StringUtil.md5 hash together with the stored
			// account, using the login call as a password check.
			pwd = StringUtil.md5(pwd);
			showProgressDialog("", "验证中请稍后...");
			pd.show();
			platformApi.login(accountManager.getUserAccount(), pwd, "", new JsonObjectListener<UserInfoResponse>() {

				@Override
				public void OnReceive(UserInfoResponse data) {
					// On success the phone stage opens, with the button disabled until
					// numInputChanged accepts a number.
					if(data.getRespSuccess()) {
						mLayoutPwd.setVisibility(View.GONE);
				    	mLayoutPhone.setVisibility(View.VISIBLE);
				    	mBtnNextStep.setEnabled(false);
					} else {
						AlertDialog alertDialog = new AlertDialog(BindPhoneNumberActivity.this);
						alertDialog.setTitle("验证失败");
						// A non-null description is always shown as a wrong password, and a null
						// one as a server problem. The progress dialog is dismissed below in both
						// branches.
						if(data.getRespDesc() != null) {
							alertDialog.setMessage("密码错误");
						} else {
							alertDialog.setMessage("服务器异常，请稍后");
						}
						alertDialog.show();
					}
					pd.dismiss();
				}
			});
		} else if(mLayoutPhone.getVisibility() == View.VISIBLE) {
			final String phoneNumber = mEtPhoneNumber.getText().toString().trim();
			// An invalid number is ignored silently. No request is made and nothing is shown.
			if(StringUtil.isPhoneNumber(phoneNumber)) {
				//验证手机是否可用
				platformApi.registerVerifyMobile(phoneNumber, new JsonObjectListener<OpteratorResponseImpl>() {

					@Override
					public void OnReceive(OpteratorResponseImpl data) {
						// No progress dialog covers this availability request. A failed check only
						// reveals tvPhoneNumberAlert, and the next edit hides it again.
						if(data.getRespSuccess()) {
							showProgressDialog("正在绑定", "正在修改绑定，请稍后");
							pd.show();
							// Binds the new number to the current user id. The phone number is the
							// only account value supplied; the other four arguments are null.
							platformApi.bindAccountInfo(accountManager.getUserId(), phoneNumber, null, null, null, null, new JsonObjectListener<OpteratorResponseImpl>() {

								@Override
								public void OnReceive(OpteratorResponseImpl response) {
									// On success every input panel and the next button are hidden
									// and the success panel is shown. The back link is relabelled
									// and underlined so it leads to the login screen.
									if(response.getRespSuccess()) {
										pd.dismiss();
										mLayoutPhone.setVisibility(View.GONE);
								    	mLlReminder.setVisibility(View.GONE);
								    	mBtnNextStep.setVisibility(View.GONE);
								    	
								    	mRlSuccess.setVisibility(View.VISIBLE);
								    	
								    	mTvBindSuccess.setText("绑定新账号成功，请用新手机号登录");
								    	mTvBackToPersonCenter.setText("返回登录界面");
								    	setUnderLine(mTvBackToPersonCenter);
									} else {
										pd.dismiss();
										ToastUtil.show(BindPhoneNumberActivity.this, "绑定失败请联系客服");
									}
								}
							});
						} else {
							tvPhoneNumberAlert.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		}
	}

	@OnClick(R.id.tv_tel_num)
    void callPhone() {
    	Intent intent = new Intent(Intent.ACTION_DIAL);
    	 // Builds a tel: URI from the number displayed on screen. ACTION_DIAL only opens the
    	 // dialer pre-filled, so no call is placed without the user.
    	 intent.setData(Uri.parse("tel:" + mTelNum.getText()));
    	 startActivity(intent);
    }
	
	@OnClick(R.id.tv_back_to_person_center)
    void back() {
        // Opens LoginActivity. This activity is not finished here, so it stays on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
