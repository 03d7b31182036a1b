/*
 * Binds the fields of OrderCenterListAdapter.ViewHolder to child views of a row, through
 * ButterKnife's Finder, when the holder's constructor calls ButterKnife.inject. Two buttons also
 * get debouncing click listeners that call the holder's processDeal and clear methods. reset nulls
 * the same fields again.
 */
package com.alipay.xxbear.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

/**
 * Typed on T, so any ViewHolder subclass can use the same binder.
 */
public class OrderCenterListAdapter$ViewHolder$$ViewInjector<T extends OrderCenterListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws if the id is missing from source; the quoted text names the field, and
   * method, in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_type_name, "field 'tvOrderTypeName'");
    target.tvOrderTypeName = finder.castView(view, R.id.tv_order_type_name, "field 'tvOrderTypeName'");
    view = finder.findRequiredView(source, R.id.tv_suborder_master, "field 'tvSubOrderMaster'");
    target.tvSubOrderMaster = finder.castView(view, R.id.tv_suborder_master, "field 'tvSubOrderMaster'");
    view = finder.findRequiredView(source, R.id.tv_order_process, "field 'tvOrderProcess'");
    target.tvOrderProcess = finder.castView(view, R.id.tv_order_process, "field 'tvOrderProcess'");
    view = finder.findRequiredView(source, R.id.tv_receive_goods_person_info, "field 'tvReceiveGoodsPersonInfo'");
    target.tvReceiveGoodsPersonInfo = finder.castView(view, R.id.tv_receive_goods_person_info, "field 'tvReceiveGoodsPersonInfo'");
    // llUndeal and llDeal are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.ll_undeal, "field 'llUndeal'");
    target.llUndeal = view;
    view = finder.findRequiredView(source, R.id.ll_deal, "field 'llDeal'");
    target.llDeal = view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_send_order_time, "field 'tvSendOrderTime'");
    target.tvSendOrderTime = finder.castView(view, R.id.tv_send_order_time, "field 'tvSendOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_logistics_address, "field 'tvLogisticsAddress'");
    target.tvLogisticsAddress = finder.castView(view, R.id.tv_logistics_address, "field 'tvLogisticsAddress'");
    view = finder.findRequiredView(source, R.id.tv_balance_status, "field 'tvBalanceStatus'");
    target.tvBalanceStatus = finder.castView(view, R.id.tv_balance_status, "field 'tvBalanceStatus'");
    // One lookup serves both the field and the click binding, which is why the message names both.
    view = finder.findRequiredView(source, R.id.btn_process_deal, "field 'btnProcessDeal' and method 'processDeal'");
    target.btnProcessDeal = finder.castView(view, R.id.btn_process_deal, "field 'btnProcessDeal'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // processDeal is package-private, so this binder has to live in the same package.
          target.processDeal();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clear'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
  }

  /**
   * Only the injected fields are cleared. mCb, found by findViewById in the holder, is left as it
   * is, and the listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.tvOrderTypeName = null;
    target.tvSubOrderMaster = null;
    target.tvOrderProcess = null;
    target.tvReceiveGoodsPersonInfo = null;
    target.llUndeal = null;
    target.llDeal = null;
    target.tvServicePrice = null;
    target.tvServiceType = null;
    target.tvSendOrderTime = null;
    target.tvLogisticsAddress = null;
    target.tvBalanceStatus = null;
    target.btnProcessDeal = null;
    target.btnClear = null;
  }
}
