/*
 * Screen where a signed-in worker picks a service city, service areas, a service catalog and
 * catalog details, then binds them to the account. Picking a city goes to CityListActivity and
 * back through onActivityResult, which looks the name up in the server's city list to set
 * cityInfo. The area dialog needs that cityInfo. The detail dialog needs a chosen catalog, whose
 * first entry's id is the detail dialog's parent. submit turns the current selections into id
 * lists, posts them, and on success hides the form, shows the success panel and copies the names
 * into the cached login info.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AreaInfo;
import com.alipay.xxbear.net.entity.LoginInfoEntity;
import com.alipay.xxbear.net.entity.ServiceType;
import com.alipay.xxbear.net.response.AreaInfoResponse;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.dialog.SelectServiceAreaDialog;
import com.alipay.xxbear.view.dialog.SelectServiceTypeDialog;
import com.alipay.xxbear.widget.BlueTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BindCityAndAreaActivity extends BaseActivity{
	@InjectView(R.id.tv_area_name)
	TextView mTvAreaName;
	@InjectView(R.id.tv_service_area)
	TextView mTvServiceArea;
	@InjectView(R.id.ll_service)
	LinearLayout mLlServiceArea;
	@InjectView(R.id.tv_service_type)
	TextView mTvServiceType;
	@InjectView(R.id.ll_service_type)
	LinearLayout mLlServiceType;
	@InjectView(R.id.tv_service_type_detial)
	TextView mTvServiceTypeDetial;
	@InjectView(R.id.ll_service_type_deital)
	LinearLayout mLlServiceTypeDeital;
	@InjectView(R.id.btn_submit)
	Button mBtnSumbit;
	@InjectView(R.id.tb_title)
	BlueTitleBar mTbTitle;
	@InjectView(R.id.tv_bind_success)
	TextView mTvBindSuccess;
	@InjectView(R.id.tv_back_to_person_center)
	TextView mTvBackToPersonCenter;
	@InjectView(R.id.rl_success)
	RelativeLayout mRlSuccess;
	@InjectView(R.id.ll_bind_info)
	LinearLayout mLlBindInfo;
	/**
	 * Selected catalogs; only the first entry is sent on submit and used as the detail dialog's
	 * parent.
	 */
	private List<ServiceType> serviceTypes;
	private String cityName;
	private List<AreaInfo> serviceAreaInfos;
	private List<ServiceType> serviceTypeDetials;
	/**
	 * Set only in onActivityResult; null means no server city matched the chosen name.
	 */
	private AreaInfo cityInfo;// 根据用户选择的城市名称返回的城市信息
	/**
	 * Set true when a city matches and cleared after areas are confirmed; while true, the catalog
	 * picker stays closed.
	 */
	private boolean isRightCity = false;
	/**
	 * Id lists stay null until submit builds them; null tells the success path that this part was
	 * not sent.
	 */
	private List<String> mServiceAreaList;
	private List<String> mCatalogIds;
	private List<String> mTypeIds;
	private String mCityId;// 服务城市的id
	private LoginInfoEntity mLoginInfo;
	/**
	 * Names parallel to the id lists, kept so the cached login info can show readable text after a
	 * successful bind.
	 */
	private List<String> mServiceAreaNaemList;
	private List<String> mCatalogNames;
	private List<String> mTypeNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_city_and_area);
		ButterKnife.inject(this);
		// Registers with the app-wide activity list kept by the base application object.
		xxBearAppInstance.addActivity(this);
		initView();
	}

	private void initView() {
		// Assumes a logged-in account; getLoginInfo must return non-null here or the next line
		// throws.
		mLoginInfo = accountManager.getLoginInfo();
		if (mLoginInfo.getServiceCity() != null) {
			mTvAreaName.setText(mLoginInfo.getServiceCity());// 设置服务城市的信息
		}
		List<String> districtList = mLoginInfo.getDistrictList();
		List<String> cateList = mLoginInfo.getCateList();
		List<String> typeList = mLoginInfo.getTypeList();
		if (districtList != null && !districtList.isEmpty()) {
			mTvServiceArea.setText(listToString(districtList));
		}
		if (cateList != null && !cateList.isEmpty()) {
			mTvServiceType.setText(listToString(cateList));
		}
		if (typeList != null && !typeList.isEmpty()) {
			mTvServiceTypeDetial.setText(listToString(typeList));
		}
	}

	private String listToString(List<String> list) {
		StringBuilder builder = new StringBuilder();
		for (String string : list) {
			builder.append(string);
			builder.append(",");
		}
		// Trims the trailing comma, so ["a","b"] builds "a,b," and returns "a,b"; callers must
		// pass a non-empty list, which initView checks.
		builder.setLength(builder.length()-1);
		return builder.toString();
	}

	/**
	 * 选择服务城市
	 */
	@OnClick(R.id.tv_area_name)
	void selectServiceCity() {
		Intent intent = new Intent(this, CityListActivity.class);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null result is handled, whatever the request or result code.
		if (data == null) {
			return;
		}
		cityName = data.getStringExtra("City_Info");
		// The full city list is fetched on every return, and the chosen name is matched against
		// it.
		platformApi.getCityList(new JsonObjectListener<AreaInfoResponse>() {
			@Override
			public void OnReceive(AreaInfoResponse data) {
				mTvAreaName.setText(cityName);
				// Clears the earlier match first so a failed lookup cannot leave a stale city
				// selected.
				BindCityAndAreaActivity.this.cityInfo = null;
				isRightCity = false;
				if (data.getRespSuccess()) {
					for (AreaInfo city : data.getRespData()) {
						// Prefix match with no break: if several server names start with the
						// chosen name, the last one in the list is kept.
						if (city.getName().startsWith(cityName)) {
							BindCityAndAreaActivity.this.cityInfo = city;
							isRightCity = true;
						}
					}
					if (cityInfo == null || !isRightCity) {
						ToastUtil.show(BindCityAndAreaActivity.this, "未找到相关城市ID");
					}
				} else {
					ToastUtil.show(BindCityAndAreaActivity.this, data.getRespDesc());
				}
			}
		});
	}

	/**
	 * 选择服务区域
	 */
	@OnClick(R.id.tv_service_area)
	void selectServiceArea() {
		if (cityInfo != null) {
			// The dialog's vertical position is the sum of the title bar's and submit button's
			// bottoms.
			int offset = mTbTitle.getBottom() + mBtnSumbit.getBottom();
			// A fresh empty list is handed to the dialog; the confirmed selection replaces it in
			// onConfirm.
			serviceAreaInfos = new ArrayList<AreaInfo>();
			SelectServiceAreaDialog serviceAreaDialog = new SelectServiceAreaDialog(
					this, cityInfo.getSzCode(), serviceAreaInfos);
			serviceAreaDialog
					.show(offset,
							new SelectServiceAreaDialog.SelectServiceAreaCallBack() {
								@Override
								public void onConfirm(List<AreaInfo> areaInfos) {
									BindCityAndAreaActivity.this.serviceAreaInfos = areaInfos;
									setServiceAreaInfo();
									verifyRegisterInfo();
									// Clearing the flag lets the service type picker open.
									isRightCity = false;
								}
							});
		} else {
			ToastUtil.show(this, "请先选择服务城市");
		}
	}

	private void setServiceAreaInfo() {
		// An empty selection falls back to the hint string instead of joining nothing.
		if (serviceAreaInfos.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (AreaInfo serviceAreaInfo : serviceAreaInfos) {
				builder.append(serviceAreaInfo.getName());
				builder.append(",");
			}
			builder.setLength(builder.length() - 1);
			mTvServiceArea.setText(builder.toString());
		} else {
			mTvServiceArea.setText(R.string.area_chooice_alert);
		}
	}

	/**
	 * 服务类目
	 */
	@OnClick(R.id.tv_service_type)
	void selectServiceType() {
		// After a city match and before areas are confirmed, this only shows the area hint instead
		// of opening the picker.
		if (isRightCity) {
			ToastUtil.show(this, R.string.area_chooice_alert);
		} else {
			int offset = mTbTitle.getBottom() + mLlServiceType.getBottom();
			// the details belong to the first catalog; they are dropped when it changes
			final String catalogId = serviceTypes == null || serviceTypes.isEmpty() ? null : serviceTypes.get(0).getSevTpId();
			serviceTypes = new ArrayList<ServiceType>();
			SelectServiceTypeDialog serviceTypeDialog = new SelectServiceTypeDialog(
					this, "", serviceTypes);
			serviceTypeDialog.setTitle(R.string.service_type);
			serviceTypeDialog
					.show(offset,
							new SelectServiceTypeDialog.SelectServiceTypeCallBack() {
								@Override
								public void onConfirm(
										List<ServiceType> selectedServiceTypeList) {
									BindCityAndAreaActivity.this.serviceTypes = selectedServiceTypeList;
									setServiceTypes();
									// If the old first catalog had id X and the new one has Y, or
									// nothing is chosen, the details are cleared; if it is still
									// X, they are kept.
									if (serviceTypeDetials != null && (serviceTypes.isEmpty()
											|| !serviceTypes.get(0).getSevTpId().equals(catalogId))) {
										serviceTypeDetials.clear();
										setServiceTypeDetial();
									}
									mBtnSumbit.setEnabled(true);
								}
							});
		}
	}

	private void setServiceTypes() {
		if (serviceTypes.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (ServiceType serviceType : serviceTypes) {
				builder.append(serviceType.getSevTpDesc());
				builder.append(",");
			}
			builder.setLength(builder.length() - 1);
			mTvServiceType.setText(builder.toString());
		} else {
			mTvServiceType.setText(R.string.select_service_type);
		}
	}

	@OnClick(R.id.tv_service_type_detial)
	void selectServiceTypeDetial() {
		// Details depend on a parent catalog, so the picker opens only after at least one catalog
		// is chosen.
		if (serviceTypes == null || serviceTypes.size() == 0) {
			ToastUtil.show(BindCityAndAreaActivity.this, "请先选择服务类目");
		} else {
			int offset = mTbTitle.getBottom() + mLlServiceTypeDeital.getBottom();
			serviceTypeDetials = new ArrayList<ServiceType>();
			SelectServiceTypeDialog serviceTypeDialog = new SelectServiceTypeDialog(
					this, serviceTypes.get(0).getSevTpId(), serviceTypeDetials);
			serviceTypeDialog
					.setTitle(getString(R.string.service_type_detial));
			serviceTypeDialog
					.show(offset,
							new SelectServiceTypeDialog.SelectServiceTypeCallBack() {
								@Override
								public void onConfirm(
										List<ServiceType> selectedServiceTypeList) {
									BindCityAndAreaActivity.this.serviceTypeDetials = selectedServiceTypeList;
									setServiceTypeDetial();
									mBtnSumbit.setEnabled(true);
								}
							});
		}
	}

	private void setServiceTypeDetial() {
		if (serviceTypeDetials.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (ServiceType serviceTypeDetial : serviceTypeDetials) {
				builder.append(serviceTypeDetial.getSevTpDesc());
				builder.append(",");
			}
			builder.setLength(builder.length() - 1);
			mTvServiceTypeDetial.setText(builder.toString());
		} else {
			mTvServiceTypeDetial.setText(R.string.select_service_type);
		}
	}

	private void verifyRegisterInfo() {
		// Submit is enabled only when a city matched and at least one area is chosen.
		if (cityInfo == null || serviceAreaInfos.size() <= 0) {
			mBtnSumbit.setEnabled(false);
		} else {
			mBtnSumbit.setEnabled(true);
		}
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		// If no area dialog was ever opened, the area lists are left as they were, null on first
		// use, and sent that way.
		if (serviceAreaInfos != null) {
			//判断服务区域是否选择
			if (isRightCity && serviceAreaInfos.isEmpty()) {//当城市支持,服务区域为空时
				ToastUtil.show(this, "请选择服务区域");
				return;
			}else {
				// Disabled until the response arrives so a second tap cannot post twice; the
				// failure branch turns it back on.
				mBtnSumbit.setEnabled(false);
				mServiceAreaList = new ArrayList<String>();
				mServiceAreaNaemList = new ArrayList<String>();
				for (AreaInfo serviceAreaInfo : serviceAreaInfos) {
					mServiceAreaList.add(serviceAreaInfo.getId());
					mServiceAreaNaemList.add(serviceAreaInfo.getName());
				}
			}
		}
		if (serviceTypes != null && !serviceTypes.isEmpty()) {
			mCatalogIds = new ArrayList<String>();
			mCatalogNames = new ArrayList<String>();
			// Only the first selected catalog is sent, matching the detail picker's single parent.
			mCatalogIds.add(serviceTypes.get(0).getSevTpId());
			mCatalogNames.add(serviceTypes.get(0).getSevTpDesc());
		}
		if (serviceTypeDetials != null) {
			mTypeIds = new ArrayList<String>();
			mTypeNames = new ArrayList<String>();
			for (ServiceType serviceTypeDetial : serviceTypeDetials) {
				mTypeIds.add(serviceTypeDetial.getSevTpId());
				mTypeNames.add(serviceTypeDetial.getSevTpDesc());
			}
		}
		// A null city id is sent when the chosen name matched no server city.
		if (cityInfo == null) {
			mCityId = null;
		} else {
			mCityId = cityInfo.getId();
		}
		showProgressDialog("", "正在提交请稍后....");
		pd.show();
		// Any part the user never set is passed as null rather than as an empty list.
		platformApi.bindServiceInfo(accountManager.getUserId(), mCityId, mServiceAreaList, mCatalogIds, mTypeIds, new JsonObjectListener<OpteratorResponseImpl>() {
			@Override
			public void OnReceive(OpteratorResponseImpl response) {
				if (response.getRespSuccess()) {
					ToastUtil.show(BindCityAndAreaActivity.this, "绑定成功");
					mLlBindInfo.setVisibility(View.GONE);
					mTvBindSuccess.setText("您已经成功更换新的服务范围");
					mRlSuccess.setVisibility(View.VISIBLE);
					setUnderLine(mTvBackToPersonCenter);
					// The cached login info gets names, not ids, so initView shows readable text
					// the next time this screen opens.
					if (mCityId!=null && cityInfo != null) {
						mLoginInfo.setServiceCity(cityInfo.getName());
					}
					if (mServiceAreaList != null) {
						mLoginInfo.setDistrictList(mServiceAreaNaemList);
					}
					if (mCatalogIds != null) {
						mLoginInfo.setCateList(mCatalogNames);
					}
					if (mTypeIds != null) {
						mLoginInfo.setTypeList(mTypeNames);
					}
				} else {
					ToastUtil.show(BindCityAndAreaActivity.this,response.getRespDesc());
					mBtnSumbit.setEnabled(true);
				}
				// The progress dialog is closed after both success and failure.
				pd.dismiss();
			}
		});
	}

	@OnClick(R.id.tv_back_to_person_center)
	void bakc(){
		// Closing this screen returns to whatever activity launched it.
		finish();
	}
}
