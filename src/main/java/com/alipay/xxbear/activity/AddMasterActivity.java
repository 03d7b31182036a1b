/*
 * Collects a master's phone number and name, checks them locally, then sends them with the current
 * user's id through platformApi.addMaster. While the request runs, the button is disabled and a
 * spinner shows. The reply either closes the screen or shows the server's message and re-enables
 * the button.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.widget.BlueTitleBar;

/**
 * 添加师傅. Adds a master to the logged-in headman's team by phone number and name; on success it
 * closes, and the team list reloads when it comes back to the front.
 */
public class AddMasterActivity extends BaseActivity implements View.OnClickListener {
	private EditText mEtMasterPhone;
	private EditText mEtMasterName;
	private Button mBtnAddMaster;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_master);
		// Registered with the application so that the exit started from exitDialog can close this
		// screen too.
		xxBearAppInstance.addActivity(this);
		BlueTitleBar tbTitle = (BlueTitleBar) findViewById(R.id.tb_title);
		tbTitle.setTitle("添加师傅");
		mEtMasterPhone = (EditText) findViewById(R.id.et_master_phone);
		mEtMasterName = (EditText) findViewById(R.id.et_master_name);
		mBtnAddMaster = (Button) findViewById(R.id.btn_add_master);
		mBtnAddMaster.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both inputs are trimmed, so spaces around a valid number still pass, and a name of only
		// spaces counts as empty.
		String phone = mEtMasterPhone.getText().toString().trim();
		String name = mEtMasterName.getText().toString().trim();
		// Checks run in the order phone, name, network, and only the first failure is shown.
		if (!StringUtil.isPhoneNumber(phone)) {
			ToastUtil.show(this, "请输入正确的手机号");
			return;
		} else if (StringUtil.isEmpty(name)) {
			ToastUtil.show(this, "请输入师傅姓名");
			return;
		} else if (!isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不可用");
			return;
		}
		// Disabling before the request stops a second tap from sending the same master twice. It
		// is re-enabled only on failure, because success finishes the screen.
		mBtnAddMaster.setEnabled(false);
		showProgressDialog("", "正在提交请稍后...");
		pd.show();
		platformApi.addMaster(accountManager.getUserId(), phone, name, new JsonObjectListener<OpteratorResponseImpl>() {

			@Override
			public void OnReceive(OpteratorResponseImpl data) {
				// data is never null here, because JsonObjectListener turns failed or unreadable
				// replies into an error response; that response's description then appears in the
				// toast.
				pd.dismiss();
				if (data.getRespSuccess()) {
					ToastUtil.show(AddMasterActivity.this, "添加成功");
					finish();
				} else {
					ToastUtil.show(AddMasterActivity.this, data.getRespDesc());
					mBtnAddMaster.setEnabled(true);
				}
			}
		});
	}
}
