/*
 * Shows one page-driven list of a master's orders for a chosen process id, loading page 1 on
 * pull-down and further pages on pull-up through platformApi.getMasterOrder. In apply-payment mode
 * it also lets the user tick orders, keeps the running total in mTvTotalNum, and submits the
 * ticked orders through applyBalance after a confirmation dialog. orderList is the list the
 * adapter draws. Ticked state lives in the adapter's static isSelected map keyed by list position,
 * and mApplyOrderList holds the matching orders. setApplyPayment and setOrderProcessId can run
 * before the view exists, so the reply handlers check for missing views and adapter.
 */
package com.alipay.xxbear.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.alipay.xxbear.adapter.OrderCenterListAdapter;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.ApplyBalanceEntity;
import com.alipay.xxbear.net.entity.AuthenStatus;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.OrderListResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    /**
     * The same list instance is handed to the adapter, so every update clears or adds in place;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    List<OrderEntity> orderList = new ArrayList<OrderEntity>();
    private String orderProcessId;
    private boolean isApplyPay;

    IPlatformApi platformApi = XXBearApplication.getInstance().getPlatformApi();
    PullToRefreshListView mPullListView;
    private ListView mListView;
    private String mProcessName;
    /**
     * Read when the fragment object is built, so login info must already be available at
     * construction time.
     */
    String userId = accountManager.getLoginInfo().getMasterId();
    OrderCenterListAdapter adapter;

    /**
     * Formats the last-update label as month-day hour:minute, for example "03-07 14:05".
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private boolean isRefresh;
    private Handler mHandler;

    /**
     * One-based page index sent to getMasterOrder; pull-down resets it to 1 and each pull-up
     * advances it.
     */
    private int pageNumber = 1;
    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.rl_root_subOrder)
    RelativeLayout mRlSubOrder;
    /**
     * 是否勾选全部复选框
     */
    @InjectView(R.id.cbox_all_select)
    CheckBox mAllCBox;
    /**
     * Created only in onCreateView when isApplyPay is true, and stays null in the other modes.
     */
    List<OrderEntity> mApplyOrderList;
    @InjectView(R.id.ll_no_order)
    LinearLayout mLlNoOrder;
    @InjectView(R.id.tv_no_order)
    TextView mTvNoOrder;
    /**
     * Set when a pull-up returns an empty page; further pull-ups then only show the last-page
     * toast until a pull-down clears it.
     */
    private boolean isLastPageNum = false;
    /**
     * Set by the first pull-down; setOrderProcessId finishes the pull-down animation only when
     * this is true.
     */
    private boolean isPullDownToRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code and added at child index 0 of the inflated layout, so it is
        // drawn beneath the layout's own views such as the empty-hint and total bar.
        mPullListView = new PullToRefreshListView(getActivity());
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_order_center,null);
        // Views must be injected before the visibility and listener calls below, which use
        // mRlSubOrder and mAllCBox.
        ButterKnife.inject(this, view);
        mPullListView.setPullRefreshEnabled(true);//下拉刷新
        mPullListView.setScrollLoadEnabled(true);//上拉加载
        view.addView(mPullListView, 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        mPullListView.setLayoutParams(lp);

        refreshOrderListListener();
        // The adapter copies isApplyPay and orderProcessId now, so setApplyPayment has to be
        // called before this view is created to take effect.
        adapter = new OrderCenterListAdapter(getActivity(),orderList,isApplyPay,orderProcessId);
        mListView = mPullListView.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);
        mListView.setFooterDividersEnabled(false);//移除listview的footerview的分割线

        setLastUpdateTime();
        mListView.setOnItemClickListener(this);
        // Only the apply-payment list shows the total bar and keeps a list of chosen orders.
        if(isApplyPay){
            mRlSubOrder.setVisibility(View.VISIBLE);
            mApplyOrderList = new ArrayList<OrderEntity>();
            mAllCBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Select-all clears the chosen list first so no order is added twice, then
                    // marks every position true; unticking marks every position false and empties
                    // the list.
                    if(mAllCBox.isChecked()){
                        mApplyOrderList.clear();
                        for(int i = 0;i<orderList.size();i++){
                            OrderCenterListAdapter.getIsSelected().put(i,true);
                            mApplyOrderList.add(orderList.get(i));
                        }
                    }else{
                        for(int i = 0;i<orderList.size();i++){
                            OrderCenterListAdapter.getIsSelected().put(i,false);
                            mApplyOrderList.clear();
                        }
                    }
                    // The total is recomputed from the map before redrawing so the row checkboxes
                    // and the price agree.
                    calculatePrice();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without verified identity no request is made and the hint text replaces the list.
        if(accountManager.getLoginInfo().getAuthenStatus() != AuthenStatus.authen){
            mPullListView.setVisibility(View.GONE);
            mLlNoOrder.setVisibility(View.VISIBLE);
            mTvNoOrder.setText("未实名认证");
        }else{
            mPullListView.setVisibility(View.VISIBLE);
            // Starts a pull-down refresh each time the fragment starts, so the list reloads page 1
            // through the same listener as a manual pull.
            mPullListView.doPullRefreshing(true, 800);//刚进页面时请求数据
        }
    }

    /**
     * 下拉刷新或者刷新
     */
    public void refreshOrderListListener() {
        //pullrefreshlistview的监听事件
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 is set before reloading, and the stored id and name are reused so the
                // same tab is fetched again and replaces the list.
                OrderCenterFragment.this.pageNumber = 1;
                setOrderProcessId(orderProcessId, mProcessName);
                if(isLastPageNum){
                    isLastPageNum = false;
                    // The footer was hidden when the end was reached, so it is shown again to
                    // allow paging after the reload.
                    mPullListView.getFooterLoadingLayout().show(true);
                }
                isPullDownToRefresh = true;
            }

            //上拉刷新
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(isLastPageNum){
                    ToastUtil.show(getActivity(), "最后一页了");

                }else{
                    // The page is advanced before the request so it asks for the next page; on
                    // failure it is stepped back, for example from 3 to 2, so a retry asks for
                    // page 3 again.
                    pageNumber ++;
                    platformApi.getMasterOrder(userId, pageNumber,"", "", orderProcessId,new JsonObjectListener<OrderListResponse>() {
                        @Override
                        public void OnReceive(OrderListResponse response) {
                            if (response.getRespSuccess()) {
                                // An empty page marks the end: the footer is hidden and the flag
                                // blocks further paging.
                                if (response.getOrderList().isEmpty()) {
                                    mPullListView.onPullUpRefreshComplete();
                                    mPullListView.getFooterLoadingLayout().show(false);
                                    isLastPageNum = true;
                                    ToastUtil.show(getActivity(), "最后一页了");

                                } else {
                                    orderList.addAll(response.getOrderList());
                                    adapter.notifyDataSetChanged();
                                    updateNoOrderHint();
                                }
                            } else {
                                pageNumber --;
                                ToastUtil.show(getActivity(), response.getRespDesc());
                            }

                        }
                    });

                }
                // This completes the pull-up right after the request is sent, not when the reply
                // arrives; the empty-page branch completes it again on reply.
                mPullListView.onPullUpRefreshComplete();
            }


        });
    }

    /**
     * 通过订单id获取订单列表
     * @param orderProcessId 订单处理id
     */
    public void setOrderProcessId(String orderProcessId,String processName) {
        // The id and name are kept so later pull-downs reload the same tab and the empty hint can
        // name it.
        this.orderProcessId = orderProcessId;
        mProcessName = processName;
        platformApi.getMasterOrder(userId, pageNumber,"", "", orderProcessId,new JsonObjectListener<OrderListResponse>() {
            @Override
            public void OnReceive(OrderListResponse response) {
                if (response.getRespSuccess()) {
                    // A successful reply replaces the whole list rather than appending.
                    orderList.clear();
                    for(OrderEntity orderInfo : response.getOrderList()){
                        orderList.add(orderInfo);
                    }
                    // In apply mode a reload unticks every position and zeroes the total, since
                    // positions now refer to the newly loaded orders. This is skipped when the
                    // reply comes before onCreateView has made mApplyOrderList.
                    if(isApplyPay && mApplyOrderList != null){
                        for(int i = 0;i<orderList.size();i++){
                            OrderCenterListAdapter.getIsSelected().put(i,false);
                        }
                        mApplyOrderList.clear();
                        calculatePrice();
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    updateNoOrderHint();
                }else{
                    ToastUtil.show(getActivity(), response.getRespDesc());
                }
                // Only a pull-down has an animation to finish here, whatever the answer.
                if(isPullDownToRefresh){
                    mPullListView.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * 订单列表为空时显示提示
     */
    private void updateNoOrderHint() {
        // The reply may arrive before the views are injected, so the hint is only touched once the
        // layout exists. With the name "已完成" and an empty list the text becomes "暂无已完成订单".
        if (mLlNoOrder != null) {
            if (orderList.isEmpty()) {
                mLlNoOrder.setVisibility(View.VISIBLE);
                mTvNoOrder.setText("暂无" + mProcessName + "订单");
            } else {
                mLlNoOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置上次刷新的时间
     */
    private void setLastUpdateTime() {
        mPullListView.setLastUpdatedLabel(formatDateTime(System.currentTimeMillis()));
    }

    private String formatDateTime(long time) {
        // A zero time gives an empty label instead of a formatted date.
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    /**
     * 获取订单列表
     */
    public List<OrderEntity> getOrderList() {
        // Returns the field itself, so callers share the list the adapter draws and should call
        // notifyDataChanged after changing it.
        return orderList;
    }

    /**
     * 通知数据更新了
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (orderList != null && orderList.size() > 0 && position - 1 < orderList.size()) {
            OrderEntity orderInfo = orderList.get(position);
            if (isApplyPay && mApplyOrderList != null) {//在申请付款页面,并且申请付款集合不为空
                // The row's ViewHolder comes from the clicked view's tag; its checkbox is toggled
                // first and the new state decides whether the order is added or removed.
                OrderCenterListAdapter.ViewHolder holder = (OrderCenterListAdapter.ViewHolder) view.getTag();
                holder.mCb.toggle();
                if (holder.mCb.isChecked() == true) {
                    mApplyOrderList.add(orderInfo);
                } else {
                    mApplyOrderList.remove(orderInfo);
                    // Unticking any row also unticks the select-all box, since no longer every
                    // order is chosen.
                    if (mAllCBox.isChecked()) {
                        mAllCBox.toggle();
                    }
                }
                // The new state is stored under this position so calculatePrice and later redraws
                // see it.
                OrderCenterListAdapter.getIsSelected().put(position,holder.mCb.isChecked());
                calculatePrice();
            } else {
                // 点进订单详情
                Intent intent = new Intent(getActivity(), OrderDetialActivity.class);
                intent.putExtra(OrderDetialActivity.PARAM_ORDER_INFO, orderInfo);
                getActivity().startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btn_distribute)
    void applyPayment() {
        // With nothing chosen only a toast is shown and no dialog opens.
        if (mApplyOrderList.isEmpty()) {
            ToastUtil.show(getActivity(), "请选择订单");
        }else{
            // Each chosen order is reduced to its id and order class id, which is what the dialog
            // sends to applyBalance.
            List<ApplyBalanceEntity.OrderListEntity> orderListEntityList = new ArrayList<ApplyBalanceEntity.OrderListEntity>();
            for(int i = 0;i<mApplyOrderList.size();i++){
                ApplyBalanceEntity.OrderListEntity entity = new ApplyBalanceEntity.OrderListEntity();
                entity.setId(mApplyOrderList.get(i).getId());
                entity.setOrderClassId(mApplyOrderList.get(i).getOrderClassId());
                orderListEntityList.add(entity);
            }
            showApplyPaymentDialog(orderListEntityList);
        }
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Must be called before the view is created, since onCreateView reads the flag to build the
     * adapter and the total bar.
     */
    public void setApplyPayment(boolean isPay) {
        this.isApplyPay = isPay;
    }

    /**
     * Adds the parsed service price of every position marked true that still lies inside
     * orderList. For example, positions 0 and 2 marked with prices "30" and "12.5" show "￥42.5",
     * and no marks shows "￥0.0".
     */
    private void calculatePrice() {
        HashMap<Integer, Boolean> map = OrderCenterListAdapter.getIsSelected();
        float money = 0;
        for (int i = 0; i < map.size(); i++) {
            if(map.get(i) == true && i<orderList.size()){
                money += Float.parseFloat(orderList.get(i).getMasterServicePrice());
            }
        }
        mTvTotalNum.setText("￥" + money);
    }

    protected void showApplyPaymentDialog(final List list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message includes the number of orders about to be submitted, taken from the list
        // size.
        builder.setMessage("确认申请" + list.size() + "单吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request runs only after the user confirms; on success the marks, chosen list
                // and total are cleared and a pull-down refresh reloads the list.
                platformApi.applyBalance(list,new JsonObjectListener<OpteratorResponseImpl>() {
                    @Override
                    public void OnReceive(OpteratorResponseImpl response) {
                        if (response.getRespSuccess()) {
                            ToastUtil.show(getActivity(), "申请付款成功，请等待");
                            for(int i=0;i<mApplyOrderList.size();i++){
                                if(OrderCenterListAdapter.getIsSelected().get(i)){
                                    OrderCenterListAdapter.getIsSelected().put(i, false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            mApplyOrderList.clear();
                            calculatePrice();
                            mPullListView.doPullRefreshing(true, 800);//申请付款成功后更新该列表
                        } else {
                            ToastUtil.show(getActivity(), response.getRespDesc());
                        }
                    }
                });
            }
        });

        // Cancel just closes the dialog and leaves the current selection as it was.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
