/*
 * Lists unprocessed orders as rows showing customer name, process status and fee, with a
 * ViewHolder cached in each row view's tag. getView reuses a recycled row when one is given,
 * otherwise inflates a new one. It then calls setData to rebind every field for the position.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.net.entity.OrderEntity;

import java.util.List;

/**
 * @description 未处理订单
 */
public class UndealOrderAdapter extends BaseAdapter{

	private List<OrderEntity> orderList;
	private Context context;
	private LayoutInflater layoutInflater;
	private IAccountManager accountManager;

	
	
	public UndealOrderAdapter(Context context,List<OrderEntity> orderList){
		this.accountManager = XXBearApplication.getInstance().getAccountManager();
		this.context = context;
		this.orderList = orderList;
		layoutInflater = LayoutInflater.from(context);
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
		ViewHolder holder;
		if(view != null){
			holder = (ViewHolder) view.getTag();
		}else{
			// Passing parent with attachToRoot false lets the row take its layout params from the
			// parent without being added to it; the AdapterView adds the row itself.
			view = layoutInflater.inflate(R.layout.item_undeal_order, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		holder.setData(position);
		return view;
	}
	
	class ViewHolder{
		
		@InjectView(R.id.tv_name)			TextView tvName;
		@InjectView(R.id.tv_status)			TextView tvStatus;
		@InjectView(R.id.tv_money)			TextView tvMoney;
		
		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
		
		public void setData(int position){
			OrderEntity info = orderList.get(position);
			tvName.setText(info.getCustomerName());
			tvStatus.setText(info.getProcessStatus());
			tvMoney.setText("￥" + info.getMasterServicePrice());
			// Reset on each bind, since a recycled row may still be hidden from an earlier order.
			tvMoney.setVisibility(View.VISIBLE);
			
			// Same rule as the receive-order list: the fee is hidden when the master id and the
			// install master id differ and the login header flag is "false".
			if(!String.valueOf(info.getMasterId()).equals(info.getInstallMasterId())){
	        	if("false".equals(accountManager.getLoginInfo().getWhetherHeader())){
		        	tvMoney.setVisibility(View.GONE);
		        }
			}
		}
		
	}

}
