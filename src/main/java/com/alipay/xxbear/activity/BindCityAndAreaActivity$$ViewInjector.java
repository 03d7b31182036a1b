/*
 * Binds the views of BindCityAndAreaActivity's layout to its fields and routes their clicks to its
 * handler methods. inject looks up each view by id in source, casts it to the field's type, stores
 * it on the target and, for clickable views, attaches a listener that calls one target method.
 * reset clears the stored fields again. inject must run after the layout is set, because every
 * lookup is required and fails if its view is absent.
 */
package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;
import com.alipay.xxbear.widget.BlueTitleBar;

/**
 * The type bound T lets inject write the activity's package-private fields and call its
 * package-private handlers directly.
 */
public class BindCityAndAreaActivity$$ViewInjector<T extends BindCityAndAreaActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step reuses the local view so the same lookup result feeds both the field cast and the
   * click listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to build the error message when the id is missing from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName' and method 'selectServiceCity'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the city text
    // opens the city list once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectServiceCity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_area, "field 'mTvServiceArea' and method 'selectServiceArea'");
    target.mTvServiceArea = finder.castView(view, R.id.tv_service_area, "field 'mTvServiceArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectServiceArea();
      }
    });
    // Container views such as this row get a field but no listener, since no handler is tied to
    // them.
    view = finder.findRequiredView(source, R.id.ll_service, "field 'mLlServiceArea'");
    target.mLlServiceArea = finder.castView(view, R.id.ll_service, "field 'mLlServiceArea'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'mTvServiceType' and method 'selectServiceType'");
    target.mTvServiceType = finder.castView(view, R.id.tv_service_type, "field 'mTvServiceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectServiceType();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_type, "field 'mLlServiceType'");
    target.mLlServiceType = finder.castView(view, R.id.ll_service_type, "field 'mLlServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_type_detial, "field 'mTvServiceTypeDetial' and method 'selectServiceTypeDetial'");
    target.mTvServiceTypeDetial = finder.castView(view, R.id.tv_service_type_detial, "field 'mTvServiceTypeDetial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectServiceTypeDetial();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_type_deital, "field 'mLlServiceTypeDeital'");
    target.mLlServiceTypeDeital = finder.castView(view, R.id.ll_service_type_deital, "field 'mLlServiceTypeDeital'");
    // The submit handler sends a network request, so debouncing here also keeps a fast double tap
    // from firing two binds.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSumbit' and method 'submit'");
    target.mBtnSumbit = finder.castView(view, R.id.btn_submit, "field 'mBtnSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tb_title, "field 'mTbTitle'");
    target.mTbTitle = finder.castView(view, R.id.tb_title, "field 'mTbTitle'");
    view = finder.findRequiredView(source, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    target.mTvBindSuccess = finder.castView(view, R.id.tv_bind_success, "field 'mTvBindSuccess'");
    // The handler name bakc is used as it stands; it must match the method declared on the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter' and method 'bakc'");
    target.mTvBackToPersonCenter = finder.castView(view, R.id.tv_back_to_person_center, "field 'mTvBackToPersonCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bakc();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_success, "field 'mRlSuccess'");
    target.mRlSuccess = finder.castView(view, R.id.rl_success, "field 'mRlSuccess'");
    view = finder.findRequiredView(source, R.id.ll_bind_info, "field 'mLlBindInfo'");
    target.mLlBindInfo = finder.castView(view, R.id.ll_bind_info, "field 'mLlBindInfo'");
  }

  /**
   * Only the fields are nulled; listeners stay on the views, which go away with the activity.
   */
  @Override public void reset(T target) {
    target.mTvAreaName = null;
    target.mTvServiceArea = null;
    target.mLlServiceArea = null;
    target.mTvServiceType = null;
    target.mLlServiceType = null;
    target.mTvServiceTypeDetial = null;
    target.mLlServiceTypeDeital = null;
    target.mBtnSumbit = null;
    target.mTbTitle = null;
    target.mTvBindSuccess = null;
    target.mTvBackToPersonCenter = null;
    target.mRlSuccess = null;
    target.mLlBindInfo = null;
  }
}
