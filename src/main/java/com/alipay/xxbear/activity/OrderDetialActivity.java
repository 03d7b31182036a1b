/*
 * Shows one order's details and lets the master act on it. onCreate reads an OrderEntity from the
 * intent, fills every text view through initWidget and labels the operation button from the
 * order's state. onOrderOpt then either lets the user pick a date and sends a receive-order
 * request, returning to MainActivity on success, or opens OrderProcessActivity. The phone and
 * address views open the dialer and the map.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.MainActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.popview.DateTimeSelectPopView;

public class OrderDetialActivity extends BaseActivity{
	/**
	 * Intent extra key under which callers pass the OrderEntity parcelable that onCreate reads.
	 */
	public static String PARAM_ORDER_INFO = "ORDER_INFO";
	@InjectView(R.id.tv_ori_order) TextView tvOriOrder;
	@InjectView(R.id.tv_order_type) TextView tvOrderType;//订单类型
	@InjectView(R.id.tv_service_price) TextView tvServicePrice;//服务费用
	@InjectView(R.id.tv_submaster_info) TextView tvSubMasterInfo;//由谁分派
	@InjectView(R.id.tv_need_collate) TextView tvNeedCollate;//是否需要喵师傅核销
	@InjectView(R.id.tv_order_status) TextView tvOrderStatus;
	@InjectView(R.id.tv_customer_name) TextView tvCustomerName;
	@InjectView(R.id.tv_phone_number) TextView tvPhoneNumber;//点击打电话按钮
	@InjectView(R.id.tv_customer_address) TextView tvCustomerAddress;
	@InjectView(R.id.tv_customer_elevator) TextView tvCustomElevator;
	@InjectView(R.id.tv_customer_reminder) TextView tvCustomReminder;
	@InjectView(R.id.tv_goods_arrive_time) TextView tvGoodsArriveTime;
	@InjectView(R.id.tv_goods_travel_point_info) TextView tvGoodsTravelPointInfo;
	@InjectView(R.id.tv_goods_travel_point_phone_number) TextView tvGoodsTravelPointPhoneNumber;
	@InjectView(R.id.tv_goods_list) TextView tvGoodsList;
	@InjectView(R.id.tv_mer_name) TextView tvMerName;
	@InjectView(R.id.btn_order_opt) Button mBtnOrderOpt;
	private OrderEntity orderInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detial);
		ButterKnife.inject(this);
		xxBearAppInstance.addActivity(this);
		// orderInfo has to be set before initWidget and the label logic run, because both
		// dereference it.
		orderInfo = getIntent().getParcelableExtra(PARAM_ORDER_INFO);
		initWidget();
		// Finished, voucher-uploaded or exception orders get a view-process label, waiting orders
		// get the receive label, and all others get a handle-process label; onOrderOpt itself
		// branches only on whether the order is waiting.
		if (orderInfo.isComplete() || orderInfo.uploadVoucher()
				|| orderInfo.isExcepOrder()) {
			mBtnOrderOpt.setText("查看流程");
		}else
		{
			if(orderInfo.OrderWaitForReceived()){
				mBtnOrderOpt.setText(R.string.i_receive_order);	
			}else
				mBtnOrderOpt.setText("流程处理");
		}
		// A settled balance hides the button, whatever label was chosen above.
		if("已结算".equals(orderInfo.getBalanceStatus()))
			mBtnOrderOpt.setVisibility(View.GONE);
	}
	
	public void initWidget(){
		setText(tvOrderType, R.string.order_type_info_formmatter, orderInfo.getOrderTypeName());
		setText(tvServicePrice, R.string.order_service_price_formatter, orderInfo.getMasterServicePrice());
		// masterId is turned into a string before it is compared with installMasterId; for
		// example, 12 against "15" differs, so the order counts as dispatched from one master to
		// another and the dispatch line is shown.
		if(!String.valueOf(orderInfo.getMasterId()).equals(orderInfo.getInstallMasterId())){
			tvSubMasterInfo.setVisibility(View.VISIBLE);
			tvSubMasterInfo.setText("订单由"+orderInfo.getMasterName()+"分派给"+orderInfo.getInstallMasterName());
			// For a dispatched order, a header account loses the operation button, while any other
			// account loses the price line.
			if("true".equals(accountManager.getLoginInfo().getWhetherHeader()))
				mBtnOrderOpt.setVisibility(View.GONE);
			else
				tvServicePrice.setVisibility(View.GONE);
		}
		tvOriOrder.setText("商家订单号："+orderInfo.getOrigiOrderNumber());
		if("true".equals(orderInfo.getNeedCollate())){
			tvNeedCollate.setVisibility(View.VISIBLE);
			tvNeedCollate.setText("需要喵师傅核销");
		}
		if(orderInfo.getProcessStatus()!=null)
			tvOrderStatus.setText("订单状态："+orderInfo.getProcessStatus());
		setText(tvCustomerName, R.string.order_customer_name_formatter, orderInfo.getCustomerName());
		tvPhoneNumber.setText(orderInfo.getCustomerPhone());
		setUnderLine(tvPhoneNumber);
		setText(tvCustomerAddress, R.string.customer_address_formatter, orderInfo.getCusAddress()+"(点击查看地图)");
		setText(tvCustomElevator, R.string.customer_has_elevator_formatter, orderInfo.getHasElevatorEx() ? "有" : "无");
		setText(tvCustomReminder, R.string.customer_reminder_formatter, "");
		if(!StringUtil.isEmpty(orderInfo.getArrivalTime()))
			setText(tvGoodsArriveTime, R.string.goods_arrive_time_formatter,orderInfo.getArrivalTime());
		else
			setText(tvGoodsArriveTime, R.string.goods_arrive_time_formatter,"");
		// The logistics name and point address are joined as name【address】 before going into the
		// formatter.
		setText(tvGoodsTravelPointInfo, R.string.goods_travel_point_info_formatter, String.format("%s【%s】", orderInfo.getLogisticsName(), orderInfo.getLogisticsPointAddress()));
		setText(tvGoodsTravelPointPhoneNumber, R.string.goods_travel_point_phone_number_formatter, orderInfo.getLogisticsPointPhone());
		setText(tvGoodsList, R.string.goods_list_formatter, orderInfo.getProductInfo());
	// String.format prints a null as the word null, so a missing merchant name is replaced with
	// the placeholder 暂无 (none) instead.
	if(orderInfo.getMerName()==null){
		setText(tvMerName, R.string.company_name,"暂无");
	}else{
		setText(tvMerName, R.string.company_name,orderInfo.getMerName());
	}
}
	
	
	//将格式化后的字符串设置到指定TextView
	private void setText(TextView textVeiw,int textFormatterResId,String partValue){
		// The format resource is filled with partValue as its single argument, and the result goes
		// through Html.fromHtml so that markup in the resource is rendered rather than shown as
		// text.
		String formatter = getString(textFormatterResId);
		textVeiw.setText(Html.fromHtml(String.format(formatter, partValue)));
	}
	
	@OnClick(R.id.tv_customer_address)
	void toMap(){
		// The placeholder 暂无 means there is no address to map, so no MapActivity is started.
		if(!"暂无".equals(orderInfo.getCusAddress())){
			Intent intent=new Intent(this,MapActivity.class);
		intent.putExtra("address", orderInfo.getCusAddress());
		startActivity(intent);}
	}
	@OnClick(R.id.btn_order_opt)
	void onOrderOpt(){
		if (orderInfo.OrderWaitForReceived()){
			DateTimeSelectPopView dateTimeSelector=new DateTimeSelectPopView(this);
			dateTimeSelector.setOnSelectedListener(new DateTimeSelectPopView.OnSelectedListener() {
	
				@Override
				public void onSelected(String date) {
					showProgressDialog("", "正在上传，请稍后");
					pd.show();
					// The button is disabled while the request is pending so the order cannot be
					// received twice; it is enabled again only on failure, because success moves
					// on to MainActivity.
					mBtnOrderOpt.setEnabled(false);
					platformApi.receiveOrder(orderInfo.getOrderNumber(), orderInfo.getOrderClassId(),date,accountManager.getUserId() ,
							new JsonObjectListener<OpteratorResponseImpl>() {
	
								@Override
								public void OnReceive(OpteratorResponseImpl respEntity) {
									if(respEntity.getRespSuccess()){
									ToastUtil.show(OrderDetialActivity.this, "接单成功!");
									receiveOrderSuccess();
								}else{
									ToastUtil.show(OrderDetialActivity.this, respEntity.getRespDesc());
									mBtnOrderOpt.setEnabled(true);
									}
									// The progress dialog closes after either outcome.
									pd.dismiss();
								}
						
					});
				}
			});
			dateTimeSelector.show();
		}else{
			// Identifies the order for OrderProcessActivity by its number, class id and master id.
			Intent intent = new Intent(this,OrderProcessActivity.class);
			intent.putExtra("orderNumber", orderInfo.getOrderNumber());
			intent.putExtra("orderClassId", orderInfo.getOrderClassId());
			intent.putExtra("masterId", orderInfo.getMasterId());
			startActivity(intent);
		}
	}
	
	void receiveOrderSuccess(){
	Intent intent=new Intent(this,MainActivity.class);
	// Starts MainActivity with getOrder set to true once the receive request has succeeded.
	intent.putExtra("getOrder", true);
	startActivity(intent);
	}
	@OnClick(R.id.tv_phone_number)
	void callCustomer(){
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Intent phoneCall = new Intent(Intent.ACTION_DIAL);  
		phoneCall.setData(Uri.parse("tel:" + orderInfo.getCustomerPhone()));  
		startActivity(phoneCall); 
	}
}
