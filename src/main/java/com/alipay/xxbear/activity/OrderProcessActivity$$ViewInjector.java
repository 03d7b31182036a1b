/*
 * Binds three views of the order process screen into OrderProcessActivity fields: inject looks
 * each id up in source and casts it to the field's type, and reset clears the same fields.
 */
package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class OrderProcessActivity$$ViewInjector<T extends OrderProcessActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView throws when an id is missing from source, so a layout lacking any of these
	 * three views fails here rather than later when the activity uses the field.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_order_process, "field 'mLayout'");
		target.mLayout = finder.castView(view, R.id.ll_order_process, "field 'mLayout'");
		view = finder.findRequiredView(source, R.id.btn_tech_phone, "field 'mBtnTechPhone'");
		target.mBtnTechPhone = finder.castView(view, R.id.btn_tech_phone, "field 'mBtnTechPhone'");
		view = finder.findRequiredView(source, R.id.btn_service_phone, "field 'mBtnServicePhone'");
		target.mBtnServicePhone = finder.castView(view, R.id.btn_service_phone, "field 'mBtnServicePhone'");
	}

	@Override public void reset(T target) {
		target.mLayout = null;
		target.mBtnTechPhone = null;
		target.mBtnServicePhone = null;
	}
}
