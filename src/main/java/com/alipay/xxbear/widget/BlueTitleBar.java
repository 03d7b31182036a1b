/*
 * A title bar with all of TitleBar's behaviour but its own layout, because the base constructor
 * inflates whatever getLayoutResId returns.
 */
package com.alipay.xxbear.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.xxbear.R;

public class BlueTitleBar extends TitleBar {

	public BlueTitleBar(Context context) {
		this(context, null);
	}
	
	public BlueTitleBar(Context context,AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public BlueTitleBar(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.widget_blue_title_bar;
	}
}
