/*
 * Lets the user pick a master from a paged list fetched through platformApi, in one of two modes
 * set by the intent: with sub-order info handed to the adapter, or in add-member mode with a
 * button that opens AddMasterActivity. onCreate builds the layout around a pull-to-refresh list,
 * reads the intent in initData, wires the pull gestures, then creates the adapter over the shared
 * masterList. Each onResume and each pull-down reloads page 1 and replaces masterList. A pull-up
 * fetches the next page and appends entries not already present.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.adapter.MasterListAdapter;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.DistrOrderEntity;
import com.alipay.xxbear.net.entity.HeadmanAdMasterEntity;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.MasterListResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择师傅
 */
public class SelectMasterActivity extends BaseActivity {

    @InjectView(R.id.ibtn_right_opt)
    ImageButton mIBtnRightOpt;
    /**
     * Backing list held by mAdapter. Both loaders change it in place and then notify the adapter,
     * so it must not be swapped for a new list.
     */
    List<HeadmanAdMasterEntity> masterList = new ArrayList<HeadmanAdMasterEntity>();
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    private MasterListAdapter mAdapter;
    /**
     * 1-based page to request. It is reset to 1 on resume and on pull-down, and raised by pull-up.
     */
    private int pageNumber; // 页数
    private String userId;
    /**
     * Stays null in add-member mode, because initData only builds it in the other branch.
     */
    List<DistrOrderEntity.SubOrderInfo> mSubOrderInfos;
    private boolean mIsAddMember;
    /**
     * Set once a pull-up returns an empty page, and blocks further pull-up requests until a
     * pull-down clears it.
     */
    private boolean isLastPageNum = false;// 加载完毕

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xxBearAppInstance.addActivity(this);
        mPullListView = new PullToRefreshListView(this);
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.activity_master_select, null);
        // The pull-to-refresh list is inserted as the inflated root's second child (index 1).
        view.addView(mPullListView, 1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPullListView.setLayoutParams(lp);

        setContentView(view);
        // Injection must come before initData, which sets the visibility of the injected button.
        ButterKnife.inject(this, view);
        initData();
        refreshMasterListListener();

        // Created after initData so it receives the built mSubOrderInfos and the mode flag. It
        // keeps masterList, so later loads only need notifyDataSetChanged.
        mAdapter = new MasterListAdapter(this, masterList, mSubOrderInfos, mIsAddMember);
        mListView = mPullListView.getRefreshableView();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume. A finished screen loads nothing.
        boolean isSubOrderSuccess = getIntent().getBooleanExtra("isSubOrderSuccess", false);
        if (isSubOrderSuccess) {
            finish();
            return;
        }
        // Returning from AddMasterActivity also passes through here, so the list is reloaded from
        // page 1 after adding.
        pageNumber = 1;
        loadMasterList();
    }

    /**
     * 初始化操作
     */
    private void initData() {
        mIsAddMember = getIntent().getBooleanExtra("isAddMembers", false);

        // Add-member mode only shows the add button. Otherwise each parceled OrderEntity in
        // subOrderList becomes a SubOrderInfo that carries only its id and order class id, both
        // turned into strings.
        if (mIsAddMember) {
            mIBtnRightOpt.setVisibility(View.VISIBLE);
        } else {

            List<OrderEntity> subOrderList = getIntent().getParcelableArrayListExtra("subOrderList");
            mSubOrderInfos = new ArrayList<DistrOrderEntity.SubOrderInfo>();

            for (int i = 0; i < subOrderList.size(); i++) {

                DistrOrderEntity.SubOrderInfo subOrderInfo = new DistrOrderEntity.SubOrderInfo();
                subOrderInfo.setId(String.valueOf(subOrderList.get(i).getId()));
                subOrderInfo.setOrderClassId(String.valueOf(subOrderList.get(i).getOrderClassId()));

                mSubOrderInfos.add(subOrderInfo);
            }
        }
        // Id of the current account, sent with every master-list request.
        userId = XXBearApplication.getInstance().getAccountManager().getUserId();
    }

    // 获取师傅列表
    private void loadMasterList() {
        // The dialog shown here is dismissed in the callback on both the success and the failure
        // path.
        showProgressDialog("加载数据", "正在加载请稍后....");
        pd.show();
        platformApi.getMasterList(userId, pageNumber, new JsonObjectListener<MasterListResponse>() {
            @Override
            public void OnReceive(MasterListResponse response) {
                if (response.getRespSuccess()) {
                    // Replaces rather than appends, so the list then holds only the page just
                    // fetched. The contains check uses the entity's equals and drops repeats
                    // within that response.
                    masterList.clear(); // 清除原来的数据
                    for (HeadmanAdMasterEntity masterEntity : response.getMasterList()) {
                        if (!masterList.contains(masterEntity)) {
                            masterList.add(masterEntity);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(SelectMasterActivity.this, response.getRespDesc());
                }
                pd.dismiss();
            }
        });

    }

    // 刷新
    private void refreshMasterListListener() {
        // Enables both pull directions; the listener below handles each one.
        mPullListView.setPullLoadEnabled(true);
        mPullListView.setPullRefreshEnabled(true);

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads the list from the first page.
                isLastPageNum = false;
                pageNumber = 1;
                loadMasterList();
                mPullListView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!isLastPageNum) {
                    // The page is advanced before the request, and a failed response steps it back.
                    pageNumber += 1;
                    showProgressDialog("加载数据", "正在加载请稍后....");
                    pd.show();
                    platformApi.getMasterList(userId, pageNumber,
                            new JsonObjectListener<MasterListResponse>() {
                                @Override
                                public void OnReceive(MasterListResponse response) {
                                    if (response.getRespSuccess()) {
                                        // Example: pageNumber moves from 2 to 3 and the reply is
                                        // empty. isLastPageNum becomes true and pageNumber stays
                                        // at 3 until a pull-down resets both.
                                        if (response.getMasterList().isEmpty()) {
                                            mPullListView.onPullUpRefreshComplete();
                                            isLastPageNum = true;
                                            ToastUtil.show(SelectMasterActivity.this, "最后一页了");
                                            pd.dismiss();
                                            return;
                                        }

                                        // Appends only entries not already in masterList, so
                                        // overlap with earlier pages is not listed twice.
                                        for (HeadmanAdMasterEntity entity : response
                                                .getMasterList()) {
                                            if (!masterList.contains(entity)) {
                                                masterList.add(entity); // 拼接数据
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        pageNumber -= 1;
                                        ToastUtil.show(SelectMasterActivity.this,
                                                response.getRespDesc());
                                    }
                                    pd.dismiss();
                                }
                            });

                }
                // Called whether or not a request was sent, for example after the last page has
                // been reached.
                mPullListView.onPullUpRefreshComplete();
            }
        });
    }

    @OnClick(R.id.ibtn_right_opt)
    void addMaster() { // 手动添加
        // Uses request code 0. onActivityResult only defers to the superclass, so the refreshed
        // list comes from the page-1 reload in onResume.
        Intent intent = new Intent(this, AddMasterActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
