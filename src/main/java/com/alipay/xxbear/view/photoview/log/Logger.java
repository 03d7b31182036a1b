/*
 * Declares five method names, each overloaded to take a tag and a message with or without a
 * Throwable and to return an int; what happens to them is left to implementations.
 */
package com.alipay.xxbear.view.photoview.log;

public interface Logger {

	int v(String tag, String msg);

	int v(String tag, String msg, Throwable tr);

	int d(String tag, String msg);

	int d(String tag, String msg, Throwable tr);

	int i(String tag, String msg);

	int i(String tag, String msg, Throwable tr);

	int w(String tag, String msg);

	int w(String tag, String msg, Throwable tr);

	int e(String tag, String msg);

	int e(String tag, String msg, Throwable tr);
}
