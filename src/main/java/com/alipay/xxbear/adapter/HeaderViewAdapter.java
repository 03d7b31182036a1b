/*
 * Shows the steps of an order's progress as rows that cannot be selected or clicked. Each row has
 * a marker, a time and a status text taken from one OrderProcessInfoEntity. getView reuses rows
 * through a ViewHolder, whose constructor binds its views by annotation and whose init fills them
 * for a position. Only the first row gets the current-step marker; every later row gets the gray
 * one.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.net.entity.OrderProcessViewEntity.OrderProcessInfoEntity;
import com.alipay.xxbear.util.ToastUtil;

import java.util.List;

public class HeaderViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderProcessInfoEntity> mOrderProcessList;
    private int mOrderClass;

    public HeaderViewAdapter(Context context, List<OrderProcessInfoEntity> orderProcessList, int orderClass) {
        mContext = context;
        mOrderProcessList = orderProcessList;
        mOrderClass = orderClass;
    }

    /**
     * Together with isEnabled returning false for every position, this tells the list that no row
     * takes selection or clicks.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Indicates whether the item at the specified position is selectable.
     *
     * @param position The item position to query.
     * @return true if the item is selectable, false otherwise.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return mOrderProcessList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderProcessList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_headerv_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // init is called for new and recycled rows alike. Its guard decides whether the views are
        // rewritten for this position.
        viewHolder.init(position);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.iv_current_circle)
        ImageView mIvCurrentCircle;
        @InjectView(R.id.tv_modify_time)
        TextView mTvModifyTime;
        @InjectView(R.id.tv_complete_process)
        TextView mTvCompleteProcess;
        @InjectView(R.id.ibtn_check)
        ImageButton mIbtnCheck;
        // 楼层
        private int position;
        // 进度状态
        private OrderProcessInfoEntity mProcessInfo;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void init(int position) {
            if (mOrderProcessList.size() > 0 && mOrderProcessList != null) {
                if (position - 1 < mOrderProcessList.size()) {
                    // The position and the step it points at are stored on the holder, so a
                    // recycled holder refers to its latest row.
                    this.position = position;
                    mProcessInfo = mOrderProcessList.get(this.position);
                    // Example: with three steps, position 0 gets current_circle and positions 1
                    // and 2 get circle_gray.
                    if (position == 0) {
                        mIvCurrentCircle.setImageResource(R.drawable.current_circle);
                    } else {
                        mIvCurrentCircle.setImageResource(R.drawable.circle_gray);
                    }
                    mTvModifyTime.setText(mProcessInfo.getCreateDate());
                    mTvCompleteProcess.setText(mProcessInfo.getProcessStatus());
                }
            }
        }

        /**
         * Bound by annotation to the check button in each row. It only shows a fixed toast and
         * does not read the row's step.
         */
        @OnClick(R.id.ibtn_check)
        void check() {
            ToastUtil.show(mContext,"dianndsfs");
        }
    }
}
