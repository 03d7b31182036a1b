/*
 * Common base for the app's screens. It keeps the application-wide account manager and API client
 * in public fields, and builds a spinner dialog into pd. It also has small helpers for network
 * state, app version, intent extras, underlined text and a confirm-to-exit dialog. Subclasses call
 * showProgressDialog, then pd.show(), and dismiss pd in their request callback, so pd always
 * refers to the dialog built last.
 */
package com.alipay.xxbear;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.view.SafeProgressDialog;

/**
 * Base of every screen. The application, account manager and API are taken when the object is
 * built, so subclass field initialisers can already use them.
 */
public class BaseActivity extends FragmentActivity {
	public XXBearApplication xxBearAppInstance;
	public IAccountManager accountManager;
	public IPlatformApi platformApi;
	public SafeProgressDialog pd;

	public BaseActivity() {
		// The application instance is read here, before onCreate, and is dereferenced on the next
		// line, so it must already exist when the framework builds the activity.
		xxBearAppInstance = XXBearApplication.getInstance();
		accountManager = xxBearAppInstance.getAccountManager();
		platformApi = xxBearAppInstance.getPlatformApi();
	}

	/**
	 * Only builds pd; callers show it themselves.
	 */
	public void showProgressDialog(String title, String msg) {
		// A fresh dialog is built on each call; the earlier one, if any, can no longer be reached
		// through pd.
		pd = new SafeProgressDialog(this);
		pd.setTitle(title);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage(msg);
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		// Reading the active network needs the ACCESS_NETWORK_STATE permission. The result is
		// false when there is no active network or it is only connecting, not yet connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The manifest's versionName, or "" when it cannot be read.
	 */
	public String getVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getIntentExtraString(String key) {
		// Null when the launching intent carries no such extra.
		return getIntent().getStringExtra(key);
	}

	public int getIntentExtraInt(String key, int defaultValue) {
		// defaultValue comes back when the key is missing or holds a value that is not an int.
		return getIntent().getIntExtra(key, defaultValue);
	}

	public void setUnderLine(TextView textView) {
		// OR-ing keeps flags already set, such as anti-aliasing, while adding the underline.
		textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * Asks before leaving; "确定" finishes every registered screen and ends the process.
	 */
	public void exitDialog() {
		// The negative button has no listener, so it only closes the dialog and nothing else
		// happens.
		new android.app.AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						xxBearAppInstance.exit();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
