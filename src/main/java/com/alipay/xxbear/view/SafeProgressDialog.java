/*
 * Wraps ProgressDialog so that show() is skipped while the owning activity is finishing, and
 * dismiss() is skipped when nothing is showing.
 */
package com.alipay.xxbear.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * ProgressDialog whose show() and dismiss() do nothing instead of crashing when the owning
 * activity is finishing or its window is already gone (e.g. a reply arriving after the user left).
 */
public class SafeProgressDialog extends ProgressDialog {
	private Activity mActivity;

	public SafeProgressDialog(Context context) {
		super(context);
		// A Context that is not an Activity leaves mActivity null, and show() then always goes
		// ahead.
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		}
	}

	@Override
	public void show() {
		if (mActivity != null && mActivity.isFinishing()) {
			return;
		}
		super.show();
	}

	@Override
	public void dismiss() {
		if (!isShowing()) {
			return;
		}
		try {
			super.dismiss();
		} catch (IllegalArgumentException e) {
			// The window was already removed with its activity.
		}
	}
}
