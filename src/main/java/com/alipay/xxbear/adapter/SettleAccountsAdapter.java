/*
 * Adapter for a list of settlement bills; each row shows batch, time, settled amount, paid amount
 * and status from one SettleAccountsEntity. Rows are recycled through a ViewHolder kept in the
 * view's tag, so inflating and findViewById run only for newly created rows.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.net.entity.SettleAccountsEntity;

import java.util.List;

/**
 * Lists settled bills, one row per SettleAccountsEntity. The list is held by reference, not
 * copied, so changes to it show only after the adapter is notified.
 */
public class SettleAccountsAdapter extends BaseAdapter {
    /**
     * Used only to inflate row layouts.
     */
    private Context mContext; // 上下文
    private List<SettleAccountsEntity> billList;
    public SettleAccountsAdapter(Context mContext, List<SettleAccountsEntity> billList) {
        this.mContext = mContext;
        this.billList = billList;
    }

    @Override
    public int getCount() {
        return billList.size();
    }

    @Override
    public Object getItem(int position) {
        return billList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so layout_ attributes on the layout's root element are
            // ignored.
            convertView = View.inflate(mContext, R.layout.item_settle_accounts, null);
            viewHolder = new ViewHolder();
            viewHolder.tvBatch = (TextView) convertView.findViewById(R.id.tv_batch);
            viewHolder.tvCreateTime = (TextView) convertView.findViewById(R.id.tv_create_time);
            viewHolder.tvActualAmount = (TextView) convertView.findViewById(R.id.tv_actual_amount);
            viewHolder.tvActualPayment = (TextView) convertView.findViewById(R.id.tv_actual_payment);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every call, because a recycled row still holds the text of the
        // bill it showed before.
        SettleAccountsEntity bill = billList.get(position);
        viewHolder.tvBatch.setText("结算批次：" + bill.getBatch());
        viewHolder.tvCreateTime.setText("结算时间：" + bill.getCreateTime());
        // Amounts are shown exactly as the entity returns them, after a ￥ sign, with no formatting
        // or rounding.
        viewHolder.tvActualAmount.setText("结算金额：￥" + bill.getActualAmount());
        viewHolder.tvActualPayment.setText("实际付款：￥" + bill.getActualPayment());
        viewHolder.tvStatus.setText(bill.getStatus());

        return convertView;
    }

    /**
     * Holds the row's five TextViews, found once when the row is inflated.
     */
    public class ViewHolder {
        public TextView tvBatch;
        public TextView tvCreateTime;
        public TextView tvActualAmount;
        public TextView tvActualPayment;
        public TextView tvStatus;
    }
}
