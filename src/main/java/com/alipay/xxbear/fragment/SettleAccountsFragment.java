/*
 * Shows a paged list of settlement bills for the signed-in user, loaded through the platform API
 * for a date taken from the fragment arguments. Each request adds one page to a shared list that
 * backs the adapter. Pull-down resets to page 1 and clears that list, and pull-up asks for the
 * next page unless an empty page has already been seen. Each successful response also updates the
 * income total on the host activity. Tapping a row opens the bill detail screen for that row's
 * batch.
 */
package com.alipay.xxbear.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.AccountBalanceActivity;
import com.alipay.xxbear.activity.BillDetailActivity;
import com.alipay.xxbear.adapter.SettleAccountsAdapter;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.SettleAccountsEntity;
import com.alipay.xxbear.net.response.AccountBalanceResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SettleAccountsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private ListView mListview;
	private SettleAccountsAdapter mAdapter;

	private PullToRefreshListView mPullListView;
	private AccountBalanceActivity mActivity;
	/**
	 * Date filter of the last request, kept so both pull handlers repeat the same date.
	 */
	private String time;
	IPlatformApi platformApi = XXBearApplication.getInstance()
			.getPlatformApi();
	String userId = XXBearApplication.getInstance().getAccountManager()
			.getUserId();
	private List<SettleAccountsEntity> mMasterBillList;
	/**
	 * One-based page index sent with each request; raised before a pull-up load and lowered again
	 * if the server reports failure.
	 */
	private int pageNumber = 1;
	/**
	 * Set when a page comes back empty; it blocks further pull-up requests until pull-down clears
	 * it.
	 */
	private boolean isLastPageNum = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mPullListView = new PullToRefreshListView(getActivity());
		mPullListView.setPullLoadEnabled(true);
		mPullListView.setPullRefreshEnabled(true);
		mMasterBillList = new ArrayList<SettleAccountsEntity>();
		// The host must be an AccountBalanceActivity, or this cast throws ClassCastException.
		mActivity = (AccountBalanceActivity) getActivity();
		mAdapter=new SettleAccountsAdapter(getActivity(), mMasterBillList);
		mListview = mPullListView.getRefreshableView();
		mListview.setAdapter(mAdapter);
		mListview.setOnItemClickListener(this);
		// The first load uses the date under the "settleAccounts" argument and page 1.
		String date = getArguments().getString("settleAccounts");
		initData(date);
		initListener();
		return mPullListView;
	}

	private void initListener() {
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Reloads from the first page and clears the end-of-list flag so that
						// pull-up can request pages again.
						isLastPageNum = false;
						pageNumber = 1;
						mMasterBillList.clear();
						mAdapter.notifyDataSetChanged();
						initData(time);
						mPullListView.onPullDownRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (!isLastPageNum) {
							// Example: with pages 1 and 2 shown, pull-up sets pageNumber to 3 and
							// requests page 3, whose rows are appended below.
							pageNumber++;
							initData(time);
						}
						mPullListView.onPullUpRefreshComplete();
					}
				});
	}

	/**
	 * Stores the date for later pulls, shows a progress dialog and requests the current
	 * pageNumber; the callback appends rows or rolls the page number back.
	 */
	private void initData(String time) {
		this.time = time;
		showProgressDialog("", "正在加载请稍后....");
		pd.show();
		platformApi.getAccountBalance(userId, time, pageNumber, new JsonObjectListener<AccountBalanceResponse>() {

					@Override
					public void OnReceive(AccountBalanceResponse response) {
						if (response.getRespSuccess()) {
							if (response.getHistoryIncome() != null) {
								mActivity.setTvAmount(response
										.getHistoryIncome());
							}
							// An empty page ends paging, even when it is page 1, and the dialog is
							// dismissed here because the return skips the dismiss below.
							if (response.getMasterBillList().isEmpty()) {
								mPullListView.onPullUpRefreshComplete();
								isLastPageNum = true;
								ToastUtil.show(getActivity(), "暂无账单");
								pd.dismiss();
								return;
							}
							// Rows are appended, not replaced, so pages pile up in the order they
							// arrive.
							mMasterBillList.addAll(response.getMasterBillList());
							mAdapter.notifyDataSetChanged();
						}else{
							// Undoes the pull-up increment so the next pull-up asks for the same
							// page again; a failure on page 3 leaves pageNumber at 2.
							pageNumber--;
							ToastUtil.show(getActivity(),response.getRespDesc());
						}
						pd.dismiss();
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores a tap when no rows are loaded or the position lies past the last loaded row.
		if ((mMasterBillList.size() == 0) || (mMasterBillList == null)
				|| (position >= mMasterBillList.size())) {
			return;
		}
		Intent intent = new Intent(getActivity(), BillDetailActivity.class);
		// The tapped row's batch goes to the detail screen as the "batch" extra.
		intent.putExtra("batch", mMasterBillList.get(position).getBatch());
		startActivity(intent);
	}
}
