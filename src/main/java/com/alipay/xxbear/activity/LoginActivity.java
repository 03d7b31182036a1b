/*
 * Login screen: onCreate restores the cached account and, when a hashed password is cached, shows
 * a fixed eight-asterisk mask in the password field rather than any password. Every edit of either
 * field reruns userInputChanged, which enables login only for a valid phone number and a password
 * of at least six characters. login hashes the typed password with StringUtil.md5, or reuses the
 * cached hash when the field still holds the mask, and sends it through platformApi. On success it
 * caches the account, hash and login info, registers the push alias and opens MainActivity. Other
 * taps open registration, the forgot-password flow or the dialer.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.MainActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.UserInfoResponse;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.dialog.AlertDialog;
import com.umeng.update.UmengUpdateAgent;

public class LoginActivity extends BaseActivity {

    @InjectView(R.id.et_account)
    EditText etAccount;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.tv_tel_num)
    TextView mTelNum;
    // 这个字段缓存没加密的密码
    String mPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must follow setContentView so the bound views exist, and must precede the
        // field reads below.
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        //检查包的更新情况
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setDeltaUpdate(false);
        
        //启动PUSH服务
        XXBearApplication.getInstance().getPushService().startService();
        getResources().getColor(R.color.divider_background);
        
        etAccount.setText(accountManager.getUserAccount());
        // The mask has eight asterisks whatever the real length. login() recognises exactly this
        // text as a request to reuse the stored hash, so the two literals must stay identical.
        if(!accountManager.getUserPassword().equals("")){
            etPwd.setText("********");
        }
    }

    @OnTextChanged({R.id.et_account, R.id.et_pwd})
    void userInputChanged() {
        // Trimmed values are checked, so surrounding spaces don't count toward the six-character
        // minimum; for example " 12345 " trims to five characters and keeps login disabled.
        String account = etAccount.getEditableText().toString().trim();
        String pwd = etPwd.getEditableText().toString().trim();
        // 密码为空、密码长度小于6位或手机号不合法时，禁用登录按钮
        if (StringUtil.isEmpty(pwd) || pwd.length() < 6 || !StringUtil.isPhoneNumber(account)) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_register)
    void register() {

        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);//跳转注册页面
    }

    @OnClick(R.id.tv_forget_pwd)
    void forgetPwd() {
        Intent intent = new Intent(this, ModifyPwdActivity.class);
        // The flag makes ModifyPwdActivity ask for a phone number instead of using the logged-in
        // account's bound mobile.
        intent.putExtra("isForgetPwd", true);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    void login() {
        if (!isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用");
        } else {
           // 记录手机号
            final String account = etAccount.getText().toString().trim();
            mPwd = etPwd.getText().toString().trim();
            String md5Pwd;
            // If the mask is still present, the user didn't retype, so the cached hash is sent as
            // it is; hashing the mask would send a hash of the asterisks instead.
            if ("********".equals(mPwd)) {
                md5Pwd = accountManager.getUserPassword();
            } else {
                md5Pwd = StringUtil.md5(mPwd);  // 加密
            }
            // Stays disabled until the response arrives; OnReceive re-enables it on either
            // outcome, and onBackPressed does too.
            btnLogin.setEnabled(false);//禁用button

            showProgressDialog("", "登录中请稍后...");
            pd.show();
            // An effectively final copy, so the anonymous listener can cache exactly the hash that
            // was sent.
            final String md5PwdForCache = md5Pwd;
            platformApi.login(account, md5Pwd,getVersion(), new JsonObjectListener<UserInfoResponse>() {

                @Override
                public void OnReceive(UserInfoResponse data) {
                    if (data.getRespSuccess()) {         
                    	// Caching the hash rather than the plain mPwd lets the next launch show
                    	// the mask and log in without retyping.
                    	accountManager.cacheUserAccount(account, md5PwdForCache, data.getLoginMaster());
                    	accountManager.cacheLoginInfoEntity(data.getLoginMaster());
                    	XXBearApplication.getInstance().getPushService().addAlias();
                        startMainActivity();                 
                    } else {
                        AlertDialog alertDialog = new AlertDialog(LoginActivity.this);
                        alertDialog.setTitle(R.string.login_failed);
                        // Falls back to a fixed server-error message when the response carries no
                        // description.
                        if (data.getRespDesc() != null) {
                            alertDialog.setMessage(data.getRespDesc());
                        } else {
                            alertDialog.setMessage("服务器异常，请稍后");
                        }
                        alertDialog.show();
                    }
                    // Runs on both branches; on success, startMainActivity has already called
                    // finish on this activity.
                    btnLogin.setEnabled(true);
                    pd.dismiss();
                }
            });
        }
    }

    void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes login from the back stack, so pressing back in MainActivity doesn't
        // return here.
        finish();
    }

    @OnClick(R.id.tv_tel_num)
    void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uses whatever number the tv_tel_num view currently displays. ACTION_DIAL only opens the
        // dialer with it filled in, so no call permission is involved.
        intent.setData(Uri.parse("tel:" + mTelNum.getText()));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Resets the button before the default back handling runs.
        btnLogin.setEnabled(true);
        super.onBackPressed();
    }

}
