/*
 * Builds a framework AlertDialog with one "确定" button. Callers set the title and message before
 * show().
 */
package com.alipay.xxbear.view.dialog;

import android.content.Context;

/**
 * A message box with a title, a message and one "确定" button that closes it.
 */
public class AlertDialog {
	private android.app.AlertDialog.Builder mBuilder;

	public AlertDialog(Context context) {
		mBuilder = new android.app.AlertDialog.Builder(context);
		// A null listener means the button only closes the dialog.
		mBuilder.setPositiveButton("确定", null);
	}

	public void setTitle(String title) {
		mBuilder.setTitle(title);
	}

	public void setTitle(int titleId) {
		mBuilder.setTitle(titleId);
	}

	public void setMessage(String message) {
		mBuilder.setMessage(message);
	}

	/**
	 * Each call creates and shows a new dialog from the builder.
	 */
	public void show() {
		mBuilder.show();
	}
}
