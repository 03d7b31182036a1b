/*
 * Runs a three-panel phone registration screen. The first panel collects a phone number and an SMS
 * code. The second collects a password, real name, city, service areas and service categories, and
 * the third greets the user. Panels switch by toggling the visibility of llFirstStep, llNextStep
 * and llRegisterSuccess. Watchers and selector dialogs update the selection lists and then call
 * verifyRegisterInfo, the one place that enables the submit button. Server calls go through
 * platformApi, and each JsonObjectListener callback updates the views directly.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AreaInfo;
import com.alipay.xxbear.net.entity.ServiceType;
import com.alipay.xxbear.net.response.AreaInfoResponse;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.UserInfoResponse;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.util.VerifyTimerUtil;
import com.alipay.xxbear.view.dialog.SelectServiceAreaDialog;
import com.alipay.xxbear.view.dialog.SelectServiceTypeDialog;
import com.alipay.xxbear.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * View.OnClickListener is implemented only for the title bar's left button, which onCreate
 * registers.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.tb_title)
	TitleBar tbTitle;

	@InjectView(R.id.ll_first_step)
	View llFirstStep;

	@InjectView(R.id.ll_next_step)
	View llNextStep;

	@InjectView(R.id.ll_register_success)
	View llRegisterSuccess;

	@InjectView(R.id.et_phone_number)
	EditText etPhoneNumber;

	@InjectView(R.id.et_verify_code)
	EditText etVerifyCode;

	@InjectView(R.id.btn_next_step)
	Button btnNextStep;

	@InjectView(R.id.et_pwd)
	EditText etPwd;

	@InjectView(R.id.et_pwd_confirm)
	EditText etPwdConfirm;

	@InjectView(R.id.et_real_name)
	EditText etRealName;

	@InjectView(R.id.tv_service_area)
	TextView tvServiceArea;

	@InjectView(R.id.tv_service_type)
	TextView tvServiceType;

	@InjectView(R.id.tv_service_type_detial)
	TextView tvServiceTypeDetial;

	@InjectView(R.id.tv_hint)
	TextView tvHint;

	@InjectView(R.id.iv_repeat_pwd)
	View ivPwdRepeatRight;

	@InjectView(R.id.tv_repeat_not_same_alert)
	View tvRepeatNotSameAlert;

	@InjectView(R.id.tv_pwd_length_alert)
	View tvPwdLengthAlert;

	@InjectView(R.id.cb_chooice_protocol)
	CheckBox cbChooiceProtocol;

	@InjectView(R.id.btn_submit)
	Button btnCompleteRegister;

	@InjectView(R.id.tv_greet)
	TextView tvGreet;

	@InjectView(R.id.tv_area_name)
	TextView tvAreaName;

	@InjectView(R.id.tv_phone_number_alert)
	TextView tvPhoneNumberAlert;

	@InjectView(R.id.ll_service)
	View llServiceArea;

	@InjectView(R.id.ll_service_type)
	View llServiceType;

	@InjectView(R.id.ll_service_type_deital)
	View llServiceTypeDetial;

	@InjectView(R.id.tv_get_verify_code)
	Button tvGetVerifyCode;

	/**
	 * Wraps tvGetVerifyCode; getVerifyCode starts its countdown only after the number check
	 * succeeds.
	 */
	VerifyTimerUtil timerUtil;

	/**
	 * Server record for the picked city. It stays null until a name matches, and both
	 * selectServiceArea and verifyRegisterInfo require it.
	 */
	private AreaInfo cityInfo;

	private String cityName;

	/**
	 * Replaced wholesale by each confirmed area dialog; its ids are sent on register in selection
	 * order.
	 */
	private List<AreaInfo> serviceAreaInfos = new ArrayList<>();

	/**
	 * Only the first entry's id is used, both to scope the detail dialog and as the catalog id
	 * sent on register.
	 */
	private List<ServiceType> serviceTypes = new ArrayList<>();

	private List<ServiceType> serviceTypeDetials = new ArrayList<>();

	private boolean isRightCity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// inject must follow setContentView so the views exist. Its watchers are live from here
		// on.
		ButterKnife.inject(this);
		xxBearAppInstance.addActivity(this);
		tbTitle.setOnLeftClickListener(this);
		// Built after injection because it needs the bound tvGetVerifyCode.
		timerUtil = new VerifyTimerUtil(this, tvGetVerifyCode);

	}

	@OnTextChanged(R.id.et_phone_number)
	void phoneNumberChanged() {
		// Hides the alert that getVerifyCode shows when registerVerifyMobile rejects the number,
		// as soon as the user edits it.
		tvPhoneNumberAlert.setVisibility(View.GONE);
	}

	@OnTextChanged(R.id.et_verify_code)
	void userInputChanged() {
		String verifyCode = etVerifyCode.getText().toString().trim();
		// Surrounding whitespace is trimmed, so the code is judged only by StringUtil.isVerifyCode
		// on the remaining text.
		if (StringUtil.isVerifyCode(verifyCode)) {
			btnNextStep.setEnabled(true);
		} else {
			btnNextStep.setEnabled(false);
		}
	}

	@OnClick(R.id.tv_get_verify_code)
	void getVerifyCode() {
		final String phoneNumber = etPhoneNumber.getEditableText().toString().trim();
		if (!StringUtil.isPhoneNumber(phoneNumber)) {
			ToastUtil.show(this, R.string.alerts_phone_number_input_error);
			return;
		} else if (!isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不可用");
			return;
		}
		// Disabled while registerVerifyMobile is pending and re-enabled in that callback whatever
		// the outcome.
		tvGetVerifyCode.setEnabled(false);
		platformApi.registerVerifyMobile(phoneNumber, new JsonObjectListener<OpteratorResponseImpl>() {

			@Override
			public void OnReceive(OpteratorResponseImpl data) {
				// Two round trips: the number is checked first, and only on success is the SMS
				// code requested and the countdown started. On failure the number alert is shown
				// instead.
				if (data.getRespSuccess()) {
					requestSeverSendVerifyCode(phoneNumber);
					timerUtil.verifyCodeComeDown();
				} else {
					tvPhoneNumberAlert.setVisibility(View.VISIBLE);
				}
				tvGetVerifyCode.setEnabled(true);
			}
		});
	}

	void requestSeverSendVerifyCode(String phoneNumber) {
		platformApi.requestVerifyCode(phoneNumber, new JsonObjectListener<OpteratorResponseImpl>() {

			@Override
			public void OnReceive(OpteratorResponseImpl data) {
				if (data.getRespSuccess()) {
					ToastUtil.show(RegisterActivity.this, "验证码已发送!");
				} else {
					ToastUtil.show(RegisterActivity.this, data.getRespDesc());
				}
				tvGetVerifyCode.setEnabled(true);
			}
		});
	}

	@OnClick(R.id.btn_next_step)
	void nextStep() {
		// Both values are trimmed as in userInputChanged, so the code sent is the one that enabled
		// the button.
		final String phoneNumber = etPhoneNumber.getText().toString().trim();
		final String verifyCode = etVerifyCode.getText().toString().trim();
		platformApi.testVerifyCode(phoneNumber, verifyCode, new JsonObjectListener<OpteratorResponseImpl>() {

			@Override
			public void OnReceive(OpteratorResponseImpl data) {
				if (data.getRespSuccess()) {

					// On success the second panel appears with its inputs reset. Clearing etPwd
					// fires pwdChanged, which sees an empty password and shows the length alert.
					// setChecked(false) fires chooiceProtocol only if the box was checked.
					llFirstStep.setVisibility(View.GONE);
					llNextStep.setVisibility(View.VISIBLE);

					etPwd.setText("");
					etPwdConfirm.setText("");

					tvAreaName.setText("城市");
					tvServiceArea.setText(R.string.area_chooice_alert);
					tvServiceTypeDetial.setText(R.string.service_type_detial);
					cbChooiceProtocol.setChecked(false);
				} else {
					ToastUtil.show(RegisterActivity.this, R.string.alerts_verify_code_input_error);
				}
			}
		});
	}

	@OnTextChanged(R.id.et_pwd)
	void pwdChanged() {
		String pwd = etPwd.getText().toString().trim();
		// The length is measured after trimming: "  abc12 " trims to "abc12", length 5, so the
		// alert stays visible.
		if (StringUtil.isEmpty(pwd) || pwd.length() < 6) {
			tvPwdLengthAlert.setVisibility(View.VISIBLE);
		} else {
			tvPwdLengthAlert.setVisibility(View.GONE);
		}
	}

	@OnTextChanged(R.id.et_pwd_confirm)
	void pwdConfirmChanged() {
		String pwd = etPwd.getText().toString().trim();
		String repeat = etPwdConfirm.getText().toString().trim();
		// An empty confirmation hides both the tick and the mismatch alert. Otherwise the trimmed
		// values are compared, so "abc123" and "abc123 " match.
		if (!StringUtil.isEmpty(repeat)) {
			if (pwd.equals(repeat)) {
				tvRepeatNotSameAlert.setVisibility(View.GONE);
				ivPwdRepeatRight.setVisibility(View.VISIBLE);
			} else {
				ivPwdRepeatRight.setVisibility(View.GONE);
				tvRepeatNotSameAlert.setVisibility(View.VISIBLE);
			}
		} else {
			ivPwdRepeatRight.setVisibility(View.GONE);
			tvRepeatNotSameAlert.setVisibility(View.GONE);
		}
		verifyRegisterInfo();
	}

	@OnClick(R.id.tv_area_name)
	void selectServiceCity() {
		Intent intent = new Intent(this, CityListActivity.class);
		// Request code 0 is not checked on return; any returned Intent is treated as a city
		// choice.
		startActivityForResult(intent, 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the picker finishes without result data, data is null and the previous city is kept.
		if (data != null) {
			cityName = data.getStringExtra("City_Info");
			platformApi.getCityList(new JsonObjectListener<AreaInfoResponse>() {

				@Override
				public void OnReceive(AreaInfoResponse data) {
					tvAreaName.setText(cityName);
					// Both values are cleared before the search so a failed lookup never keeps the
					// old city. The loop does not break, so among several prefix matches the last
					// wins: "A" matches "AB" then "AC" and keeps "AC".
					cityInfo = null;
					isRightCity = false;
					if (data.getRespSuccess()) {
						for (AreaInfo areaInfo : data.getRespData()) {
							if (areaInfo.getName().startsWith(cityName)) {
								cityInfo = areaInfo;
								isRightCity = true;
							}
						}
						if (cityInfo == null || !isRightCity) {
							ToastUtil.show(RegisterActivity.this, "未找到相关城市ID");
						}
					} else {
						ToastUtil.show(RegisterActivity.this, data.getRespDesc());
					}
					// Runs on every response, so a failed lookup disables submit through the null
					// cityInfo.
					verifyRegisterInfo();
				}
			});
		}
	}

	@OnTextChanged({R.id.et_real_name, R.id.tv_service_area, R.id.tv_service_type, R.id.tv_service_type_detial })
	void otherInputChanged() {
		verifyRegisterInfo();
	}

	@OnCheckedChanged(R.id.cb_chooice_protocol)
	void chooiceProtocol() {
		verifyRegisterInfo();
	}

	@OnClick(R.id.tv_service_area)
	void selectServiceArea() {
		// Areas are listed under cityInfo.getSzCode(), so a city must be resolved first.
		if (cityInfo == null) {
			ToastUtil.show(RegisterActivity.this, "请先选择服务城市");
			return;
		}
		// Vertical offset is the title bar's bottom plus the row's bottom within its parent, e.g.
		// 96 + 300 = 396.
		int location = tbTitle.getBottom();
		location += llServiceArea.getBottom();
		SelectServiceAreaDialog dialog = new SelectServiceAreaDialog(this, cityInfo.getSzCode(), serviceAreaInfos);
		isRightCity = false;
		dialog.show(location, new SelectServiceAreaDialog.SelectServiceAreaCallBack() {
			@Override
			public void onConfirm(List<AreaInfo> selectedServiceAreaList) {
				serviceAreaInfos = selectedServiceAreaList;
				setServiceAreaInfo();
				verifyRegisterInfo();
			}

		});
	}

	/**
	 * Joins names with commas and then cuts the trailing one: ["X","Y"] builds "X,Y," and becomes
	 * "X,Y". An empty list restores the prompt text.
	 */
	private void setServiceAreaInfo() {
		if (serviceAreaInfos.size() != 0) {
			StringBuilder buffer = new StringBuilder();
			for (AreaInfo areaInfo : serviceAreaInfos) {
				buffer.append(areaInfo.getName());
				buffer.append(",");
			}
			buffer.setLength(buffer.length() - 1);
			tvServiceArea.setText(buffer.toString());
		} else {
			tvServiceArea.setText(R.string.area_chooice_alert);
		}
	}

	@OnClick(R.id.tv_service_type)
	void selectServiceType() {

		int location = tbTitle.getBottom();
		location += llServiceType.getBottom();
		// the details belong to the first catalog; they are dropped when it changes
		final String catalogId = serviceTypes.isEmpty() ? null : serviceTypes.get(0).getSevTpId();
		SelectServiceTypeDialog dialog = new SelectServiceTypeDialog(this, "", serviceTypes);
		dialog.setTitle(R.string.service_type);
		dialog.show(location, new SelectServiceTypeDialog.SelectServiceTypeCallBack() {
			@Override
			public void onConfirm(List<ServiceType> selectedServiceTypeList) {
				serviceTypes = selectedServiceTypeList;
				setServiceTypes();
				// Worked case: the first id was "7" and the new list starts with "9", so details
				// are cleared. A new list ["7","9"] keeps them. An empty selection also clears
				// them.
				if (serviceTypes.isEmpty() || !serviceTypes.get(0).getSevTpId().equals(catalogId)) {
					serviceTypeDetials.clear();
					setServiceTypeDetial();
				}
				verifyRegisterInfo();
			}
		});
	}

	private void setServiceTypes() {
		if (serviceTypes.size() != 0) {
			StringBuilder buffer = new StringBuilder();
			for (ServiceType serviceType : serviceTypes) {
				buffer.append(serviceType.getSevTpDesc());
				buffer.append(",");
			}
			buffer.setLength(buffer.length() - 1);
			tvServiceType.setText(buffer.toString());
		} else {
			tvServiceType.setText(R.string.select_service_type);
		}
	}

	@OnClick(R.id.tv_service_type_detial)
	void selectServiceTypeDetial() {
		// Details are scoped by the first category's id, so at least one category must be chosen.
		if (serviceTypes.size() != 0) {
			int location = tbTitle.getBottom();
			location += llServiceTypeDetial.getBottom();
			SelectServiceTypeDialog dialog = new SelectServiceTypeDialog(this, serviceTypes.get(0).getSevTpId(), serviceTypeDetials);
			dialog.setTitle(getString(R.string.service_type_detial));
			dialog.show(location, new SelectServiceTypeDialog.SelectServiceTypeCallBack() {

				@Override
				public void onConfirm(List<ServiceType> selectedServiceTypeList) {
					serviceTypeDetials = selectedServiceTypeList;
					setServiceTypeDetial();
					verifyRegisterInfo();
				}
			});
		} else {
			ToastUtil.show(RegisterActivity.this, "请先选择服务类目");
		}
	}

	private void setServiceTypeDetial() {
		if (serviceTypeDetials.size() != 0) {
			StringBuilder buffer = new StringBuilder();
			for (ServiceType detialType : serviceTypeDetials) {
				buffer.append(detialType.getSevTpDesc());
				buffer.append(",");
			}
			buffer.setLength(buffer.length() - 1);
			tvServiceTypeDetial.setText(buffer.toString());
		} else {
			tvServiceTypeDetial.setText(R.string.select_service_type);
		}
	}

	private void verifyRegisterInfo() {
		String pwd = etPwd.getText().toString().trim();
		String pwdRepeat = etPwdConfirm.getText().toString().trim();
		String realName = etRealName.getText().toString().trim();

		// Submit is enabled only when every condition holds. The trimmed password must have at
		// least 6 characters and equal its confirmation, and StringUtil.isRealName must accept the
		// name. The protocol must be checked, a city resolved, and at least one area, category and
		// detail chosen.
		if (pwd.length() >= 6 && pwd.equals(pwdRepeat) && StringUtil.isRealName(realName)
				&& cbChooiceProtocol.isChecked() && cityInfo != null && serviceAreaInfos.size() > 0 
				&& serviceTypes.size()>0&& serviceTypeDetials.size()>0) {
			btnCompleteRegister.setEnabled(true);
		} else {
			btnCompleteRegister.setEnabled(false);
		}
	}

	/**
	 * Returns false only when input equals the select_service_type prompt; any other text, even an
	 * empty one, counts as chosen.
	 */
	boolean isServiceType(String input) {
		if (input.equals(getString(R.string.select_service_type))) {
			return false;
		}
		return true;
	}

	boolean isServiceTypeDetial(String input) {
		if (input.equals(getString(R.string.select_service_type_detial))) {
			return false;
		}
		return true;
	}

	@OnClick(R.id.tv_user_protocal)
	void lookProtocol() {
		Intent intent = new Intent(this, UserProtocolActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_submit)
	void registerComplete() {
		// Disabled first so repeated taps cannot submit twice; it is re-enabled only by a failed
		// response.
		btnCompleteRegister.setEnabled(false);

		// 1.数据准备
		String account = etPhoneNumber.getText().toString().trim();

		String verifyCode = etVerifyCode.getText().toString().trim();

		String pwd = etPwd.getText().toString().trim();

		String realName = etRealName.getText().toString().trim();

		List<String> serviceAreaList = new ArrayList<String>();
		for (AreaInfo areaInfo : serviceAreaInfos) {
			serviceAreaList.add(areaInfo.getId());
		}

		if (pwd.length() < 6) {
			ToastUtil.show(RegisterActivity.this, "密码小于6位,请重新输入");
		}
		// Only the first category's id is sent as the catalog; the detail ids go in
		// serviceTypeList.
		String catalogId = serviceTypes.get(0).getSevTpId();
		if (catalogId.isEmpty()) {
			ToastUtil.show(RegisterActivity.this, "请选择服务类型");
		} else {
			List<String> serviceTypeList = new ArrayList<String>();
			for (ServiceType detialType : serviceTypeDetials) {
				serviceTypeList.add(detialType.getSevTpId());
			}

			// 2.网络请求
			String md5Pwd = StringUtil.md5(pwd);
			showProgressDialog("正在提交", "正在提交请稍后......");
			// pd is shown after showProgressDialog and dismissed in the callback whether or not
			// registration succeeds.
			pd.show();
			platformApi.register(account, md5Pwd, verifyCode, realName, cityInfo.getId(), serviceAreaList, catalogId, serviceTypeList, new JsonObjectListener<UserInfoResponse>() {

				@Override
				public void OnReceive(UserInfoResponse data) {
					if (data.getRespSuccess()) {
						registerSuccess();
					} else {
						ToastUtil.show(RegisterActivity.this, data.getRespDesc());
						btnCompleteRegister.setEnabled(true);
					}
					pd.dismiss();
				}
			});
		}
	}

	void registerSuccess() {
		String userName = etRealName.getText().toString().trim();
		String greet = getString(R.string.greet_formmater);
		// The suffix is appended to the greet_formmater pattern before String.format, so its
		// placeholder receives the trimmed real name.
		greet = String.format(greet + " 师傅", userName);
		tvGreet.setText(greet);

		llNextStep.setVisibility(View.GONE);
		llRegisterSuccess.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.btn_real_name_confirm)
	void realNameConfirm() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		// finish removes this screen, so going back from the login screen does not return here.
		finish();
	}

	@OnClick(R.id.tv_login_immediate)
	void backoLogin() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Going back from the second panel shows the first again without clearing anything; from
		// any other panel the screen closes.
		if (llNextStep.getVisibility() == View.VISIBLE) {
			llNextStep.setVisibility(View.GONE);
			llFirstStep.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}
}
