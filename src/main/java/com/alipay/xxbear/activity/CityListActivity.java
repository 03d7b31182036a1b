/*
 * Lets the user pick a city. It loads the cities once in onCreate through platformApi.getCityList
 * and copies their names into mCityNames, which the ArrayAdapter shows. On a tap it returns the
 * tapped name with RESULT_OK and finishes.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AreaInfo;
import com.alipay.xxbear.net.response.AreaInfoResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.widget.BlueTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务城市. Lists the cities of getCityList; the chosen name goes back to the caller as the
 * String extra "City_Info". Leaving without a choice returns no data.
 */
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView mLvCityList;
	/**
	 * Shared by reference with mAdapter, so row positions index straight into this list.
	 */
	private List<String> mCityNames = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		xxBearAppInstance.addActivity(this);
		BlueTitleBar tbTitle = (BlueTitleBar) findViewById(R.id.tb_title);
		tbTitle.setTitle("选择城市");
		mLvCityList = (ListView) findViewById(R.id.lv_city_list);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mCityNames);
		mLvCityList.setAdapter(mAdapter);
		mLvCityList.setOnItemClickListener(this);
		loadCityList();
	}

	private void loadCityList() {
		showProgressDialog("", "正在加载");
		pd.show();
		platformApi.getCityList(new JsonObjectListener<AreaInfoResponse>() {

			@Override
			public void OnReceive(AreaInfoResponse data) {
				pd.dismiss();
				if (data.getRespSuccess()) {
					// Cleared before refilling, so only the latest reply is shown.
					// notifyDataSetChanged is needed because the adapter does not notice changes
					// to its list by itself.
					mCityNames.clear();
					for (AreaInfo city : data.getRespData()) {
						mCityNames.add(city.getName());
					}
					mAdapter.notifyDataSetChanged();
				} else {
					// On failure the list stays as it was (empty on the first load), and only the
					// server or network error text appears.
					ToastUtil.show(CityListActivity.this, data.getRespDesc());
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// position comes from the ListView over this same list, so it is in range; for example,
		// tapping the third row returns mCityNames.get(2).
		data.putExtra("City_Info", mCityNames.get(position));
		setResult(RESULT_OK, data);
		finish();
	}
}
