/*
 * Shows a list of orders as rows, each filling six text fields from one OrderEntity. getView
 * inflates a row only when the list has no recycled view to hand over. It stores the looked-up
 * TextViews in a ViewHolder set as the view's tag, and on reuse reads them back from that tag, so
 * findViewById runs once per inflated row. The adapter keeps the caller's list by reference and
 * reads it on every call.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.net.entity.OrderEntity;

import java.util.List;

public class BillOfOrdersAdapter extends BaseAdapter {
    private Context mContext; // 上下文
    /**
     * Held by reference, not copied, so later changes to the caller's list show up here. It must
     * not be null, since getCount and getView read it without a check.
     */
    private List<OrderEntity> orderList;
    public BillOfOrdersAdapter(Context mContext, List<OrderEntity> orderList) {
        this.mContext = mContext;
        this.orderList = orderList;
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
        // The row position doubles as the id, so an id names a place in the list, not a particular
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_bill_orders_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCustomerName = (TextView) convertView.findViewById(R.id.tv_customer_name);
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            viewHolder.tvServiceCharge = (TextView) convertView.findViewById(R.id.tv_service_charge);
            viewHolder.tvOrderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);
            viewHolder.tvOrderTypeName = (TextView) convertView.findViewById(R.id.tv_order_type_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder built when it was first inflated, so no
            // lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All six fields are set on every call, which overwrites whatever a recycled row showed
        // before.
        OrderEntity order = orderList.get(position);
        viewHolder.tvCustomerName.setText(order.getCustomerName());
        viewHolder.tvMoney.setText(order.getDebitAmount());
        viewHolder.tvMerchantName.setText(order.getMerName());
        viewHolder.tvServiceCharge.setText(order.getMasterServicePrice());
        viewHolder.tvOrderStatus.setText(order.getBalanceStatus());
        viewHolder.tvOrderTypeName.setText(order.getOrderTypeName());

        return convertView;
    }

    public class ViewHolder {
        public TextView tvCustomerName;
        public TextView tvMoney;
        public TextView tvMerchantName;
        public TextView tvServiceCharge;
        public TextView tvOrderStatus;
        public TextView tvOrderTypeName;
    }
}
