/*
 * Backs the order-centre list of OrderEntity rows. Each row's ButterKnife-injected ViewHolder
 * fills its texts in init(position) and picks the button label and status colour. That choice
 * depends on the order's state, the mOrderProcessId filter and whether the logged-in user is a
 * team leader. In apply-pay mode, a static map from position to checked state drives the row
 * checkboxes. Tapping the process button opens order details or a process screen for that order.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.HeaderViewProcessActivity;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.alipay.xxbear.activity.OrderProcessActivity;
import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.net.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 订单中心adapter
 */
public  class OrderCenterListAdapter extends BaseAdapter{
	private List<OrderEntity> orderList;
	private Context context;
	/**
	 * Static, so it is shared by every instance and read from outside through getIsSelected().
	 * Each apply-pay construction replaces it; other constructions leave the last map in place.
	 */
	private static HashMap<Integer,Boolean> isSelected;
	/**
	 * Compared with "4", "2" and "5" to decide whether the balance status is shown. It must be
	 * non-null.
	 */
	private String mOrderProcessId;
	private boolean mIsApplyPay;
    private IAccountManager accountManager;
	
	public OrderCenterListAdapter(Context context,List<OrderEntity> orderList,boolean isApplyPay,String orderProcessId) {
        accountManager = XXBearApplication.getInstance().getAccountManager();
		this.context = context;
		this.orderList = orderList;
		this.mIsApplyPay = isApplyPay;
		this.mOrderProcessId = orderProcessId;
		
	    if (mIsApplyPay) { // 收款中心工具设置适配器
	    	isSelected = new HashMap<Integer, Boolean>();  
			initData();  
		}
	}


	/**
	 * Every current position starts unchecked; three orders give {0=false, 1=false, 2=false}.
	 * Positions added later have no entry, so init keeps their checkbox hidden.
	 */
	private void initData(){  
       for(int i=0; i < orderList.size();i++) {  
           getIsSelected().put(i,false);  
      }  
   }

	public static HashMap<Integer,Boolean> getIsSelected() {
		return isSelected;
	}
	
	@Override
	public int getCount() {
		return orderList.size();
	}
	@Override
	public Object getItem(int position) {
		return orderList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder=null;
		if(view!=null){
			holder=(ViewHolder) view.getTag();
			// init() sets the sub-order label, checkbox, price, type and process colour only in
			// some branches. Resetting them first stops a recycled row from keeping the previous
			// order's values.
			resetViewHolder(holder);
		}else{
			view = View.inflate(context, R.layout.item_order_in_center, null);
			holder=new ViewHolder(view);
			view.setTag(holder);
		}
		 // Runs after the reset on recycled rows; a newly inflated row already has the layout
		 // defaults.
		 holder.init(position);
		
		return view;
	}

	private void resetViewHolder(ViewHolder holder) {
		/**
		 * 重置下ViewHolder的布局，防止出现view多个子条目识别时的错乱问题
		 */
		holder.tvSubOrderMaster.setText(null);
		holder.tvSubOrderMaster.setVisibility(View.GONE);
		holder.mCb.setVisibility(View.GONE);
		holder.tvServicePrice.setVisibility(View.VISIBLE);
		holder.tvServiceType.setVisibility(View.VISIBLE);
		// Team-leader rows return from init before any colour is set, so they keep this default.
		holder.tvOrderProcess.setTextColor(context.getResources().getColor(R.color.flow_desc_text_color));
	}

	public class ViewHolder {
		public CheckBox mCb; // 是否选中CheckBox
		
		@InjectView(R.id.tv_order_type_name)
		TextView tvOrderTypeName; // 订单类型
		@InjectView(R.id.tv_suborder_master)
		TextView tvSubOrderMaster; // 已分单/总包单 
		@InjectView(R.id.tv_order_process)
		TextView tvOrderProcess; // 订单加急类型/流程名称
		@InjectView(R.id.tv_receive_goods_person_info)
		TextView tvReceiveGoodsPersonInfo; //客户信息
		@InjectView(R.id.ll_undeal)
		View llUndeal; // 未处理
		@InjectView(R.id.ll_deal)
		View llDeal; // 已处理
		@InjectView(R.id.tv_service_price)
		TextView tvServicePrice; // 服务费
		@InjectView(R.id.tv_service_type)
		TextView tvServiceType; // 服务类型
		@InjectView(R.id.tv_send_order_time)
		TextView tvSendOrderTime;//派单时间
		@InjectView(R.id.tv_logistics_address)
		TextView tvLogisticsAddress; //签收地址
		
		@InjectView(R.id.tv_balance_status)
		TextView tvBalanceStatus; // 结算状态
		@InjectView(R.id.btn_process_deal)
		Button btnProcessDeal; // 流程处理
		@InjectView(R.id.btn_clear)
		Button btnClear; // 清除

		/**
		 * Kept so processDeal can act on the order this row last showed.
		 */
		private OrderEntity mOrderInfo;
		private int position;
		private boolean isHeaderMaster;
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
			mCb = (CheckBox) view.findViewById(R.id.cbox_order_select);
		}
		
		public void init(int position) {
			if (orderList.size() > 0 && orderList != null && position - 1 < orderList.size()) {
				this.position = position;
				mOrderInfo = orderList.get(position);
				// The master id is turned into a string before comparing. For example, masterId 12
				// with installMasterId "15" gives true, and with "12" gives false.
				isHeaderMaster = !String.valueOf(mOrderInfo.getMasterId()).equals(mOrderInfo.getInstallMasterId()); // 接单师傅与安装师傅不一致
				tvOrderTypeName.setText(mOrderInfo.getOrderTypeName());
				tvOrderProcess.setText(mOrderInfo.getProcessStatus());
				tvServicePrice.setText(mOrderInfo.getMasterServicePrice());
				tvReceiveGoodsPersonInfo.setText(mOrderInfo.getCustomerName()+"|"+mOrderInfo.getCusAddress());
				tvSendOrderTime.setText(mOrderInfo.getDistributeDate());
				llDeal.setVisibility(View.GONE);
				llUndeal.setVisibility(View.VISIBLE);
				tvLogisticsAddress.setText(mOrderInfo.getLogisticsPointAddress());
				
				// Balance status, and with it the checkbox, is handled only for these three
				// process ids.
				if (
						mOrderProcessId.equals("4")
						|| mOrderProcessId.equals("2")
						|| mOrderProcessId.equals("5")
					) {
					tvBalanceStatus.setVisibility(View.VISIBLE);
					tvBalanceStatus.setText(mOrderInfo.getBalanceStatus());
					// The checkbox appears only in apply-pay mode, when the map has this position
					// and the status is exactly "未申请结算". Its checked state comes from the map, so
					// a recycled row shows this row's state.
					if (mIsApplyPay && isSelected != null 
							&& getIsSelected().get(position) != null
							&& "未申请结算".equals(mOrderInfo.getBalanceStatus())) { // 收款中心添加checkbox
						mCb.setVisibility(View.VISIBLE);
						mCb.setChecked(getIsSelected().get(position));
					}	
				}
				
				// 根据情况来设置师傅的显示状态信息以及ProcessBtn的显示文字
				if (mOrderInfo.getInstallMasterId() != null && isHeaderMaster) { // 订单已分给其他安装师傅
					// Re-read from the login info on each bind into the adapter-wide field that
					// processDeal checks.
					isHeader = accountManager.getLoginInfo().getWhetherHeader();
					if ("true".equals(isHeader)) {  // 队长
						tvSubOrderMaster.setVisibility(View.VISIBLE);
						tvSubOrderMaster.setText("已分单给" + mOrderInfo.getInstallMasterName());
						btnProcessDeal.setText("查看流程");
						// Returning here skips the state checks below, so a split order seen by a
						// team leader always reads "查看流程".
						return;
					}  else { // 队员
						tvSubOrderMaster.setVisibility(View.VISIBLE);
						tvSubOrderMaster.setText(mOrderInfo.getMasterName() + "分派订单");
						// INVISIBLE keeps the space of the price and type, so the row layout does
						// not shift; the code then falls through to the state-based label.
						tvServicePrice.setVisibility(View.INVISIBLE);
						tvServiceType.setVisibility(View.INVISIBLE);
					}
					
				} 
				
				// Exception, voucher-uploaded or completed orders take priority over waiting
				// orders.
				if (mOrderInfo.isExcepOrder()
						|| mOrderInfo.uploadVoucher()
						|| mOrderInfo.isComplete()) { // 订单是异常单、已上传凭证或已完成，显示查看流程
					btnProcessDeal.setText("查看流程");
					tvOrderProcess.setTextColor(Color.RED);
				} else {
					if (mOrderInfo.OrderWaitForReceived()) {
						btnProcessDeal.setText("前往接单");
						tvOrderProcess.setTextColor(context.getResources().getColor(R.color.flow_desc_text_color));
					} else {
						btnProcessDeal.setText("流程处理");
						tvOrderProcess.setTextColor(context.getResources().getColor(R.color.flow_desc_text_color));
					}
				}
			}
		}


		@OnClick(R.id.btn_process_deal)
		void processDeal() {
			// Both checks are needed: a waiting order split to another master is labelled "查看流程"
			// for a team leader and must go to a process screen, not to the details.
			if (mOrderInfo.OrderWaitForReceived() && "前往接单".equals(btnProcessDeal.getText())) {
				// 待接单跳转到订单详情
				Intent intent = new Intent(context, OrderDetialActivity.class);
				intent.putExtra(OrderDetialActivity.PARAM_ORDER_INFO, mOrderInfo);
				context.startActivity(intent);
			} else {
				// 除待接单之外，其他都是跳转到流程界面
				if (orderList.size() > 0 && orderList != null && position - 1 < orderList.size()) {
					// Reads the order again from the list at the stored position, not from
					// mOrderInfo.
					OrderEntity orderEntity = orderList.get(position);
					Intent intent = new Intent();
					intent.putExtra("orderNumber",orderEntity.getOrderNumber());
					intent.putExtra("orderClassId",orderEntity.getOrderClassId());
					intent.putExtra("masterId", orderEntity.getMasterId());
					intent.putExtra("processId", orderEntity.getProcessId());
					// isHeader stays null until some row has entered the split-order branch, and
					// "true".equals(null) is false, so such rows open OrderProcessActivity.
					if (isHeaderMaster && "true".equals(isHeader)) {
						intent.setClass(context, HeaderViewProcessActivity.class);
					} else {
						intent.setClass(context, OrderProcessActivity.class);
					}
					context.startActivity(intent);
				}
			}
		}
		
		@OnClick(R.id.btn_clear)
		void clear() {
			// 清除按钮
		}
		
	}
	
	/**
	 * Shared by all rows: written in ViewHolder.init and read in processDeal.
	 */
	String isHeader;

}
