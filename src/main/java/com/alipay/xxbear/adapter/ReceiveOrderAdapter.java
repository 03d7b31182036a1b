/*
 * Supplies an AdapterView with one row per order, filling each row from an OrderEntity through a
 * ViewHolder stored in the row view's tag. getView inflates a row only when no recycled view is
 * passed, then calls ViewHolder.init to rebind every field for the position. In sub-take mode a
 * checkbox area is shown, and its checked state comes from a static position-to-Boolean map. The
 * constructor rebuilds that map with false for every order, and other code reaches it through
 * getIsSelected. The account manager's login info decides whether the fee is shown.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class ReceiveOrderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<OrderEntity> orderList;
    private boolean isSubTake;
    // 用来控制CheckBox的选中状况
    private static HashMap<Integer, Boolean> isSelected;
    private IAccountManager accountManager;

    public ReceiveOrderAdapter(Context context, List<OrderEntity> list,
            boolean isSubTake) {
    	this.accountManager = XXBearApplication.getInstance().getAccountManager();
        this.context = context;
        this.orderList = list;
        this.inflater = LayoutInflater.from(context);
        this.isSubTake = isSubTake;

        if (isSubTake) {
            isSelected = new HashMap<Integer, Boolean>();
            initData();
        }
    }

    // 初始化isSelected的数据
    private void initData() {
        // Marks each position 0..size-1 unchecked. Orders added to the list later have no entry,
        // so init leaves a recycled row's checkbox as it was.
        for (int i = 0; i < orderList.size(); i++) {
            getIsSelected().put(i, false);
        }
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

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.init(position);
        return view;
    }

    public class ViewHolder {

        @InjectView(R.id.tv_type)
        TextView tvOrderType;
        @InjectView(R.id.tv_goods_location)
        TextView tvGoodsLocation;
        @InjectView(R.id.tv_install_location)
        TextView tvInstallLocation;
        @InjectView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.ll_checkbox)
        LinearLayout mLayout;
        /**
         * Not bound through ButterKnife; the constructor finds it by id after inject.
         */
        public CheckBox mCb;
        @InjectView(R.id.tv_customer_name)
        TextView tvCustomerName;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            mCb = (CheckBox) view.findViewById(R.id.cbox_order_select);
        }

        public void init(int position) {
            if (orderList.size() > 0 && orderList != null) {
                if (position - 1 < orderList.size()) {
                    OrderEntity orderInfo = orderList.get(position);
                    tvOrderType.setText(orderInfo.getOrderTypeName());
                    tvCustomerName.setText(orderInfo.getCustomerName());
                    tvGoodsLocation.setText(orderInfo
                            .getLogisticsPointAddress());
                    tvInstallLocation.setText(orderInfo.getCusAddress());
                    String goodsNumberFormatter = context
                            .getString(R.string.order_item_number_formmater);
                    tvGoodsNumber.setText(String.format(goodsNumberFormatter,
                            orderInfo.getProductNumber()));

                    // Shows the first ten characters of the distribute date. A non-empty value
                    // shorter than ten characters makes substring throw.
                    if (!StringUtil.isEmpty(orderInfo.getDistributeDate()))
                        tvTime.setText(orderInfo.getDistributeDate().substring(
                                0, 10));
                    else
                        tvTime.setText("");

                    // A price of 120 becomes ￥120, and an empty price leaves the view blank
                    // instead of showing a bare currency sign.
                    if (!StringUtil
                            .isEmpty(orderInfo.getMasterServicePrice()))
                        tvMoney.setText("￥"
                                + orderInfo.getMasterServicePrice());
                    else
                        tvMoney.setText("");
                    // Visibility is reset on every bind because a recycled row may have been
                    // hidden by the check below.
                    tvMoney.setVisibility(View.VISIBLE);
                    
                    // The fee is hidden when the order's master id, turned into a string, differs
                    // from its install master id and the logged-in account's header flag is the
                    // string "false". Any other flag value keeps the fee visible.
                    if(!String.valueOf(orderInfo.getMasterId()).equals(orderInfo.getInstallMasterId())){
    		        	if("false".equals(accountManager.getLoginInfo().getWhetherHeader())){
    			        	tvMoney.setVisibility(View.GONE);
    			        }
    				}

                    if (isSubTake) {
                        mLayout.setVisibility(View.VISIBLE);
                        // The null check avoids unboxing a missing entry for positions the map was
                        // never filled for.
                        if (getIsSelected().get(position) != null)
                            mCb.setChecked(getIsSelected().get(position));
                    }
                }
            }
        }
    }
}
