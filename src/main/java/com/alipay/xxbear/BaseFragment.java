/*
 * Gives fragments the shared account manager and platform API, plus a log helper and a
 * progress-dialog builder. The constructor reads both services from the application singleton, so
 * the application's onCreate must already have run.
 */
package com.alipay.xxbear;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.view.SafeProgressDialog;

public class BaseFragment extends Fragment {
	 public IAccountManager accountManager;
	 public IPlatformApi platformApi;
	public SafeProgressDialog pd;

	public BaseFragment() {
		accountManager = XXBearApplication.getInstance().getAccountManager();
		platformApi = XXBearApplication.getInstance().getPlatformApi();
	}

	public void setLog(String tag, Object info) {
		Log.i("xxBear", tag + "----" + info);
	}

	/**
	 * Only builds and configures the dialog in pd; the caller must still call pd.show(), and each
	 * call replaces pd.
	 */
	public void showProgressDialog(String title, String msg) {
		pd = new SafeProgressDialog(getActivity());
		pd.setTitle(title);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage(msg);
	}
}
