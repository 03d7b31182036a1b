/*
 * Shows a customer's address as plain text under a titled bar, taking it from the launching
 * intent.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.widget.BlueTitleBar;

/**
 * 客户地址. Shows the address passed as the String extra "address"; no map is drawn.
 */
public class MapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		xxBearAppInstance.addActivity(this);
		BlueTitleBar tbTitle = (BlueTitleBar) findViewById(R.id.tb_title);
		tbTitle.setTitle("客户地址");
		TextView tvAddress = (TextView) findViewById(R.id.tv_address);
		// A missing extra gives null, which the TextView shows as empty text.
		tvAddress.setText(getIntentExtraString("address"));
	}
}
