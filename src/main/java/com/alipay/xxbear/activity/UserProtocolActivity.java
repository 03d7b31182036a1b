/*
 * Shows a fixed protocol title and text from string resources and registers itself with
 * xxBearAppInstance; it takes no input and makes no network call.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;

/**
 * 师傅协议界面
 */
public class UserProtocolActivity extends BaseActivity {
	private TextView mTvProtocolTitle;
	private TextView mTvProtocol;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_protocol);
		xxBearAppInstance.addActivity(this);
		mTvProtocolTitle = (TextView) findViewById(R.id.tv_protocol_title);
		mTvProtocolTitle.setText(R.string.master_protocol_title);

		mTvProtocol = (TextView) findViewById(R.id.tv_protocol);
		mTvProtocol.setText(R.string.master_protocol);
	}
}
