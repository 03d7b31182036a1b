/*
 * Connects an OrderDetialActivity to its order-detail layout: inject finds each view by id in
 * source, casts it to the type of the matching field and stores it there. For the phone number,
 * the customer address and the operation button, it also attaches a click listener that calls
 * callCustomer, toMap or onOrderOpt on the activity. reset undoes the field part by setting each
 * of the seventeen view fields to null.
 */
package com.alipay.xxbear.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class OrderDetialActivity$$ViewInjector<T extends OrderDetialActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners below can capture it; every lookup goes through
   * findRequiredView, so any id absent from the inflated layout stops injection with an error that
   * names the field or method given in the description string.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; a listener is attached right after the cast, while view
    // still holds the matching widget.
    View view;
    view = finder.findRequiredView(source, R.id.tv_ori_order, "field 'tvOriOrder'");
    target.tvOriOrder = finder.castView(view, R.id.tv_ori_order, "field 'tvOriOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_submaster_info, "field 'tvSubMasterInfo'");
    target.tvSubMasterInfo = finder.castView(view, R.id.tv_submaster_info, "field 'tvSubMasterInfo'");
    view = finder.findRequiredView(source, R.id.tv_need_collate, "field 'tvNeedCollate'");
    target.tvNeedCollate = finder.castView(view, R.id.tv_need_collate, "field 'tvNeedCollate'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    // The description names both the field and the method, so a missing phone view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'callCustomer'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls callCustomer once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.callCustomer();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress' and method 'toMap'");
    target.tvCustomerAddress = finder.castView(view, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    // Tapping the address goes to toMap, which does nothing when the address is the placeholder
    // text.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.toMap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_elevator, "field 'tvCustomElevator'");
    target.tvCustomElevator = finder.castView(view, R.id.tv_customer_elevator, "field 'tvCustomElevator'");
    view = finder.findRequiredView(source, R.id.tv_customer_reminder, "field 'tvCustomReminder'");
    target.tvCustomReminder = finder.castView(view, R.id.tv_customer_reminder, "field 'tvCustomReminder'");
    view = finder.findRequiredView(source, R.id.tv_goods_arrive_time, "field 'tvGoodsArriveTime'");
    target.tvGoodsArriveTime = finder.castView(view, R.id.tv_goods_arrive_time, "field 'tvGoodsArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_travel_point_info, "field 'tvGoodsTravelPointInfo'");
    target.tvGoodsTravelPointInfo = finder.castView(view, R.id.tv_goods_travel_point_info, "field 'tvGoodsTravelPointInfo'");
    view = finder.findRequiredView(source, R.id.tv_goods_travel_point_phone_number, "field 'tvGoodsTravelPointPhoneNumber'");
    target.tvGoodsTravelPointPhoneNumber = finder.castView(view, R.id.tv_goods_travel_point_phone_number, "field 'tvGoodsTravelPointPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_goods_list, "field 'tvGoodsList'");
    target.tvGoodsList = finder.castView(view, R.id.tv_goods_list, "field 'tvGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_mer_name, "field 'tvMerName'");
    target.tvMerName = finder.castView(view, R.id.tv_mer_name, "field 'tvMerName'");
    view = finder.findRequiredView(source, R.id.btn_order_opt, "field 'mBtnOrderOpt' and method 'onOrderOpt'");
    target.mBtnOrderOpt = finder.castView(view, R.id.btn_order_opt, "field 'mBtnOrderOpt'");
    // The operation button calls onOrderOpt, which either starts the receive-order flow or opens
    // the process screen; debouncing keeps a double tap from opening two of them.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onOrderOpt();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  public void reset(T target) {
    target.tvOriOrder = null;
    target.tvOrderType = null;
    target.tvServicePrice = null;
    target.tvSubMasterInfo = null;
    target.tvNeedCollate = null;
    target.tvOrderStatus = null;
    target.tvCustomerName = null;
    target.tvPhoneNumber = null;
    target.tvCustomerAddress = null;
    target.tvCustomElevator = null;
    target.tvCustomReminder = null;
    target.tvGoodsArriveTime = null;
    target.tvGoodsTravelPointInfo = null;
    target.tvGoodsTravelPointPhoneNumber = null;
    target.tvGoodsList = null;
    target.tvMerName = null;
    target.mBtnOrderOpt = null;
  }
}
