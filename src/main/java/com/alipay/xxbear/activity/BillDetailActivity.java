/*
 * Shows the orders in one bill batch as a paged pull-to-refresh list, with the batch totals above
 * it. The batch id comes from the "batch" intent extra. The first page also fills the totals.
 * Pulling down clears the list and reloads page 1. Pulling up asks for pageNumber+1 until an empty
 * page marks the end. The adapter shares orderList, so changing that list and calling
 * notifyDataSetChanged is how every load shows up. Tapping a row opens OrderDetialActivity with
 * that OrderEntity.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.adapter.BillOfOrdersAdapter;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.BillOrdersResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.tv_account_money)
    TextView mTvAccountMoney;
    @InjectView(R.id.tv_point_money)
    TextView mTvPointMoney;
    private String mBatch;
    private List<OrderEntity> orderList;
    private BillOfOrdersAdapter mAdapter;
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    /**
     * Page numbering starts at 1; pull-up increments it, and pull-down resets it to 1.
     */
    private int pageNumber = 1;//初始页为第一页
    /**
     * Set when a pull-up returns an empty page; while true, pull-up sends no request.
     */
    private boolean isLastPageNum = false;//是否为最后一页


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xxBearAppInstance.addActivity(this);
        mPullListView = new PullToRefreshListView(this);
        // Inflated without a parent so the list can be inserted into the root before it becomes
        // the content view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_bill_detail, null);
        // Inserted at child index 3 of the inflated root, so the root must already have at least
        // three children or addView throws.
        view.addView(mPullListView, 3);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPullListView.setLayoutParams(lp);
        setContentView(view);
        // Injection runs after setContentView, because it finds the total labels in the content
        // view.
        ButterKnife.inject(this);
        orderList = new ArrayList<>();
        // The adapter holds the same orderList instance; it is filled in place and never
        // reassigned.
        mAdapter = new BillOfOrdersAdapter(this, orderList);
        initData();
        // 设置ListView
        mListView = mPullListView.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        initListener();
    }

    private void initListener() {
        // 开启上拉加载和下拉刷新
        mPullListView.setPullLoadEnabled(true);
        mPullListView.setPullRefreshEnabled(true);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting both paging fields lets pull-up continue from page 2 after a refresh,
                // even if the end had been reached.
                isLastPageNum = false;
                pageNumber = 1;
                orderList.clear();
                mAdapter.notifyDataSetChanged();
                initData();
                // The pull indicator is closed at once, not in the request callback; the progress
                // dialog covers the load instead.
                mPullListView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!isLastPageNum){
                    // The page is advanced before the request; on failure it is stepped back, so
                    // the next pull asks for the same page again. For example, if page 3 fails,
                    // pageNumber returns to 2 and the next pull requests 3.
                    pageNumber++;
                    showProgressDialog("加载数据", "正在加载请稍后....");
                    pd.show();
                    platformApi.getBillOrders(accountManager.getUserId(), mBatch, pageNumber, new JsonObjectListener<BillOrdersResponse>() {
                        @Override
                        public void OnReceive(BillOrdersResponse response) {
                            if (response.getRespSuccess()) {
                                // An empty page marks the end. pageNumber keeps the page that came
                                // back empty, but it is not used until pull-down resets it.
                                if (response.getOrderList().isEmpty()) {
                                    mPullListView.onPullUpRefreshComplete();
                                    isLastPageNum = true;
                                    ToastUtil.show(BillDetailActivity.this, "最后一页了");
                                    // Dismissed here because the early return skips the dismiss at
                                    // the end of the callback.
                                    pd.dismiss();
                                    return;
                                }
                                orderList.addAll(response.getOrderList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                pageNumber--;
                                ToastUtil.show(BillDetailActivity.this, response.getRespDesc());
                            }
                            pd.dismiss();
                        }
                    });
                }
                // Closes the pull-up indicator right away, whether or not a request was sent.
                mPullListView.onPullUpRefreshComplete();
            }
        });

    }

    private void initData() {
        //获取上个页面传过来的账单批次
        mBatch = getIntentExtraString("batch");
        showProgressDialog("加载中","正在加载，请稍后");
        pd.show();
        //加载账单中的订单
        platformApi.getBillOrders(accountManager.getUserId(), mBatch,pageNumber, new JsonObjectListener<BillOrdersResponse>() {
            @Override
            public void OnReceive(BillOrdersResponse response) {
                if (response.getRespSuccess()) {
                    mTvAccountMoney.setText(response.getActualPayment());
                    mTvPointMoney.setText(response.getActualAmount());
                    // Appends to the shared list; the pull-down path clears it before calling this
                    // method, so page 1 is not duplicated.
                    orderList.addAll(response.getOrderList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(BillDetailActivity.this, response.getRespDesc());
                }
                pd.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(BillDetailActivity.this, OrderDetialActivity.class);
        // The OrderEntity at the tapped position is passed whole as an intent extra under
        // OrderDetialActivity.PARAM_ORDER_INFO.
        intent.putExtra(OrderDetialActivity.PARAM_ORDER_INFO,orderList.get(position));
        startActivity(intent);
    }
}
