/*
 * Binds the eight view fields of a ReceiveOrderAdapter.ViewHolder to views in an item layout,
 * looked up by resource id, and clears them again. inject looks up each required view under source
 * and casts it to the field's type. reset sets the same fields back to null.
 */
package com.alipay.xxbear.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class ReceiveOrderAdapter$ViewHolder$$ViewInjector<T extends ReceiveOrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two Finder calls. findRequiredView fails with the quoted field name when the
   * id is absent, then castView converts the view to the field's declared type. mCb is not among
   * these fields, so the holder looks it up itself.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_goods_location, "field 'tvGoodsLocation'");
    target.tvGoodsLocation = finder.castView(view, R.id.tv_goods_location, "field 'tvGoodsLocation'");
    view = finder.findRequiredView(source, R.id.tv_install_location, "field 'tvInstallLocation'");
    target.tvInstallLocation = finder.castView(view, R.id.tv_install_location, "field 'tvInstallLocation'");
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.ll_checkbox, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
  }

  /**
   * Nulls exactly the fields inject sets, so the holder no longer keeps those views.
   */
  @Override public void reset(T target) {
    target.tvOrderType = null;
    target.tvGoodsLocation = null;
    target.tvInstallLocation = null;
    target.tvGoodsNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.mLayout = null;
    target.tvCustomerName = null;
  }
}
