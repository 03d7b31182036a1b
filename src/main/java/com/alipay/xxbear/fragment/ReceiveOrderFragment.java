/*
 * Shows the user's orders in a pull-to-refresh list with a type filter and a sort pop-up. When
 * isSubTake is set, the user can tick orders and hand them to another screen for distribution.
 * onCreateView injects the views, adds the list under the menu bar and registers the refresh
 * listener. onStart either blocks the list for unverified accounts or starts a refresh. Pull-down,
 * filter and sort all go through loadData(1), which replaces orderList, while pull-up appends the
 * next page. Selection lives in the adapter's position-keyed map from getIsSelected, which is kept
 * in step with subOrderList and summed by calculatePrice.
 */
package com.alipay.xxbear.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.alipay.xxbear.activity.SelectMasterActivity;
import com.alipay.xxbear.adapter.ReceiveOrderAdapter;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.data.FilterDictList;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AuthenStatus;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.OrderListResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.popview.ItemSelectPopView;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReceiveOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener{

	//集合
	private List<OrderEntity> subOrderList;
	/**
	 * The adapter is built with this same instance, so it is cleared and refilled in place, never
	 * reassigned.
	 */
	private List<OrderEntity> orderList;

	//自定义
	ReceiveOrderAdapter adapter;
	ListView lvOrder;
	private PullToRefreshListView mPullToRefreshListView;

	//布尔值
	boolean isSubTake;

	//接口相关
    IPlatformApi platformApi					= XXBearApplication.getInstance().getPlatformApi();
    /**
     * Read once when the fragment object is built, and sent with every order request.
     */
    String userId								= XXBearApplication.getInstance().getAccountManager().getUserId();
    /**
     * Empty strings match the default entries of both dictionaries; the pop-ups overwrite them
     * before calling loadData.
     */
    private String modeType						="";
    private String modeSort						="";

	/**
	 * Produces refresh labels such as 03-07 14:05.
	 */
	private SimpleDateFormat mDateFormat 		= new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * The last page requested. Pull-up raises it before its request and lowers it again on
	 * failure.
	 */
	private int pageNumber						= 1;
	
	@InjectView(R.id.tv_no_order)
	TextView mTvNoOrder;//暂无订单文字显示

	@InjectView(R.id.ll_no_order)
	LinearLayout mLlNoOrder;//暂无订单显示

	@InjectView(R.id.ll_menu)
    View llMenu;

	@InjectView(R.id.tv_sort)
	TextView tvSort;

	@InjectView(R.id.tv_type)
	TextView tvType;
	
	@InjectView(R.id.tv_total_num)
	TextView mTvTotalNum;	//显示选中订单的总价

	@InjectView(R.id.tv_pulldown_order)
	TextView mTvPullDownOrder;//下拉订单

	@InjectView(R.id.rl_root_subOrder)
	RelativeLayout mRlSubOrder;//分单操作框

	@InjectView(R.id.cbox_all_select)
	CheckBox mAllCBox;


	/**
	 * Filled once by initDataDict and handed to the pop-ups in modeFilter and sort.
	 */
	FilterDictList sortDict							= new FilterDictList();
	FilterDictList typeDict							= new FilterDictList();
	/**
	 * Set when a pull-up returns an empty page, which stops further page requests until loadData
	 * clears it.
	 */
	private boolean isLastPageNum					= false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root is cast to ViewGroup because the list is added to it below; the RelativeLayout
		// params only apply if the root is a RelativeLayout.
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_receive_order, null);
		//初始化注解
		ButterKnife.inject(this, view);
		// The dictionaries are fields, so this check keeps a recreated view from adding the same
		// entries twice.
		if(typeDict.getMainLists().size() == 0) {
			initDataDict();
		}
		mPullToRefreshListView			= new PullToRefreshListView(getActivity());
		// The list is inserted at child index 2 of the root, and the BELOW rule keeps it under the
		// menu bar.
		view.addView(mPullToRefreshListView, 2);
		lvOrder 						= mPullToRefreshListView.getRefreshableView();
		RelativeLayout.LayoutParams lp 	= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.BELOW,R.id.ll_menu);
		mPullToRefreshListView.setLayoutParams(lp);
		//初始化集合
		orderList 									= new ArrayList<OrderEntity>();
		//初始化listView
		adapter										= new ReceiveOrderAdapter(getActivity(),orderList,isSubTake);
		lvOrder.setAdapter(adapter);
		lvOrder.setDividerHeight(0);

		//设置点击事件
		lvOrder.setOnItemClickListener(this);
		//去掉脚注分割线
		lvOrder.setFooterDividersEnabled(false);

		//分单操作框
		if(isSubTake){
			//如果是可分单状态，则显示出分单操作框
			mRlSubOrder.setVisibility(View.VISIBLE);
			//初始化集合
			subOrderList  								= new ArrayList<OrderEntity>();
			//点击全选按钮，并遍历所有Item的checkbox状态
			mAllCBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checking select-all marks every current position true and rebuilds
					// subOrderList from orderList, so it holds each shown order exactly once.
					// Unchecking sets every position false and empties it.
					if(mAllCBox.isChecked())
					{
						subOrderList.clear();
						for(int i=0;i<orderList.size();i++)
						{
							ReceiveOrderAdapter.getIsSelected().put(i, true);
							subOrderList.add(orderList.get(i));
						}
					}else
					{
						for(int i=0;i<orderList.size();i++)
						{
							ReceiveOrderAdapter.getIsSelected().put(i, false);
							subOrderList.clear();
						}
					}
					//重新计算总价并更新
					calculatePrice();
					// The row checkboxes are redrawn from the selection map.
					adapter.notifyDataSetChanged();
				}
			});
		}
		//设置刷新监听
		pullListener();
		// The label starts at the time the view was created.
		setLastUpdateTime();
		
		tvType.setText("全部类型");
		tvSort.setText("智能排序");
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	     // 判断是否已实名认证
        if (accountManager.getLoginInfo().getAuthenStatus() != AuthenStatus.authen)
        {
        	// For unverified accounts the list is hidden, the no-order panel shows a message, and
        	// no request is made.
        	mPullToRefreshListView.setVisibility(View.GONE);
        	mLlNoOrder.setVisibility(View.VISIBLE);
        	mTvNoOrder.setText("未实名认证无法接单");
            return;
        }else
        {
			mPullToRefreshListView.setVisibility(View.VISIBLE);
        	//加载显示数据
    		mPullToRefreshListView.doPullRefreshing(true, 800);
        }
	   
	}
	private void pullListener()
	{
	    //上拉和下拉刷新的监听器
		mPullToRefreshListView.setPullRefreshEnabled(true);
		mPullToRefreshListView.setScrollLoadEnabled(true);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// A pull-down always replaces the list with page 1 for the current filter and
				// sort; loadData also resets the paging and shows the footer again.
				loadData(1);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				// After the last page, a pull-up only closes the footer.
				if(!isLastPageNum){
					// For example, with page 1 loaded this requests page 2, and a failure below
					// restores 1 so the next pull-up asks for page 2 again.
					pageNumber += 1;
					//获取下一页订单列表
			        platformApi.getMasterOrder(userId, pageNumber, modeType, modeSort, "0", new JsonObjectListener<OrderListResponse>() {
						@Override
						public void OnReceive(OrderListResponse response) {
							if (response.getRespSuccess()) {
								if(response.getOrderList().isEmpty()){
									//判断是否存在没有订单的情况
									mPullToRefreshListView.onPullUpRefreshComplete();
									isLastPageNum = true;
									// The footer stays hidden until loadData shows it again.
									mPullToRefreshListView.getFooterLoadingLayout().show(false);
									ToastUtil.show(getActivity(), "最后一页");	
								}else{
									//遍历所有订单
									for (OrderEntity orderInfo : response.getOrderList()) {
										// Entries already present by OrderEntity equality are
										// skipped, so overlapping pages add no duplicates.
										if (!orderList.contains(orderInfo)) {
											orderList.add(orderInfo);
										}
									}
									//设置无订单时的提示信息
									setHintInfo();
									//刷新列表
									adapter.notifyDataSetChanged();			
								}						
							} else {
								pageNumber -= 1;
								ToastUtil.show(getActivity(), "获取订单列表失败");
							}
						}
					});
				}
				//领完数据。关闭footer
				mPullToRefreshListView.onPullUpRefreshComplete();
			}
		});
	}
   private  void initDataDict() {
        // Each entry pairs a label with the value sent as modeSort; the empty value is the default
        // order.
        sortDict.add(FilterDictList.newInstance("智能排序", ""));	    
        sortDict.add(FilterDictList.newInstance("离我最近", "1"));
        sortDict.add(FilterDictList.newInstance("价格由高到底", "2"));
        sortDict.add(FilterDictList.newInstance("最新发布", "3"));
        
        typeDict.add(FilterDictList.newInstance("全部类型", ""));
        
        List<FilterDictList.FilterItem> subTypeList1 = new ArrayList<FilterDictList.FilterItem>();
        subTypeList1.add(FilterDictList.newInstance("上门安装", "11"));
        subTypeList1.add(FilterDictList.newInstance("配送并安装", "12"));
        subTypeList1.add(FilterDictList.newInstance("送货上门", "13"));
        // For a type with a sub-list, the main item carries an empty value and the sub items carry
        // the codes that modeFilter picks.
        typeDict.add(FilterDictList.newInstance("服务单", ""), subTypeList1);
        
        List<FilterDictList.FilterItem> subTypeList2 = new ArrayList<FilterDictList.FilterItem>();
        subTypeList2.add(FilterDictList.newInstance("上门安装", "21"));
        subTypeList2.add(FilterDictList.newInstance("配送并安装", "22"));
        subTypeList2.add(FilterDictList.newInstance("送货上门", "23"));
        typeDict.add(FilterDictList.newInstance("补件", ""), subTypeList2);
        typeDict.add(FilterDictList.newInstance("维修", "31"));
        typeDict.add(FilterDictList.newInstance("退货", "32"));   
        typeDict.add(FilterDictList.newInstance("换货", "33"));
    }
    /**
     * 加载指定页的订单数据，替换当前列表
     * @param pageNumber
     */
    private void loadData(int pageNumber) {
        // Later pull-ups go on from this page, for the current filter and sort.
        this.pageNumber = pageNumber;
        // Cleared so that a new filter or sort can page again after an earlier last page.
        isLastPageNum = false;
        mPullToRefreshListView.getFooterLoadingLayout().show(true);
        platformApi.getMasterOrder(userId, pageNumber, modeType, modeSort, "0", new JsonObjectListener<OrderListResponse>() {
            @Override
            public void OnReceive(OrderListResponse response) {
                if (response.getRespSuccess()) {
                    //先清空本地list集合，再更新
                    orderList.clear();
                    //遍历所有订单
                    for (OrderEntity orderInfo : response.getOrderList()) {
	                    orderList.add(orderInfo);
                    }
                    //设置无订单时的提示信息
                    setHintInfo();
                    // Positions now refer to different orders, so every flag is reset and the
                    // ticked list is emptied before the total is recomputed.
                    if(isSubTake){
                        //同步主页面和点击的Item的值，状态设为不选中
                    	for(int i=0;i<orderList.size();i++)
						{
							ReceiveOrderAdapter.getIsSelected().put(i, false);
						}
                    	//重置所有分单列表
                    	subOrderList.clear();
                    	//重置总价
                    	calculatePrice();
                    }
                    adapter.notifyDataSetChanged();
                    // updateNoOrderHint toggles the no-order panel. setHintInfo, above, toggles only
                    // the pull-down hint.
                    updateNoOrderHint();
                } else {
                    ToastUtil.show(getActivity(), "获取订单列表失败");
                }
				//领完数据。关闭header
				mPullToRefreshListView.onPullDownRefreshComplete();
            }
        });
    }
	/**
	 * The field may be null after reset, so the panel is only touched while it is bound.
	 */
	private void updateNoOrderHint() {
		// 没有订单时显示提示
		if(mLlNoOrder != null)
		{
			if(orderList.isEmpty()){
				mLlNoOrder.setVisibility(View.VISIBLE);
			}else{
				mLlNoOrder.setVisibility(View.GONE);
			}	
		}
	}

	@OnClick(R.id.rl_mode_filter)
	void modeFilter() {
        // A new pop-up is inflated on each click and is opened below the menu bar.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item_select, null);
        ItemSelectPopView typePopView = new ItemSelectPopView(view);
        typePopView.enableSubList(true);
        typePopView.setData(typeDict, new ItemSelectPopView.OnSelectItemListener() {
            @Override
            public void onSelectedItem(FilterDictList.FilterItem mainItem, FilterDictList.FilterItem subItem) {
                //暂存选中的Type
                tvType.setText(subItem == null ? mainItem.getKey() : subItem.getKey());
                modeType = subItem == null ? mainItem.getValue() : subItem.getValue();
				loadData(1);
            }
        });
        typePopView.showAsDropDown(llMenu, 0, 0);
	}

	@OnClick(R.id.rl_sort)
	void sort() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item_select, null);
        ItemSelectPopView sortPopView = new ItemSelectPopView(view);
        // Sort has no sub-list, so only mainItem is read in the listener.
        sortPopView.enableSubList(false);
        sortPopView.setData(sortDict, new ItemSelectPopView.OnSelectItemListener() {
            @Override
            public void onSelectedItem(FilterDictList.FilterItem mainItem, FilterDictList.FilterItem subItem) {
                //暂存选中的sort
                tvSort.setText(mainItem.getKey());
                modeSort = mainItem.getValue();
				loadData(1);
            }
        });
        sortPopView.showAsDropDown(llMenu, 0, 0);
	}
	/**
	 * 这里设置分单 点击分单-->选择师傅
	 */
	@OnClick(R.id.btn_distribute)
	void subOrder(){
		// With nothing ticked, only a toast is shown.
		if(subOrderList.isEmpty()){
        	ToastUtil.show(getActivity(), "请选择订单");	
        }else{//选中订单后，跳转到选择师傅界面
    		Intent intent = new Intent(getActivity(),SelectMasterActivity.class);
    		// OrderEntity must be Parcelable for this extra, and the raw ArrayList cast matches
    		// the list created in onCreateView.
    		intent.putParcelableArrayListExtra("subOrderList", (ArrayList) subOrderList);
    		startActivity(intent);
    		//分单后刷新页面，状态设为不选中
    		for(int i = 0; i<orderList.size() ; i++){
    			if(ReceiveOrderAdapter.getIsSelected().get(i))
    			{
    				ReceiveOrderAdapter.getIsSelected().put(i, false);
    			}
    		}
        	//刷新列表并重置所有分单列表
    		adapter.notifyDataSetChanged();
    		subOrderList.clear();
        	//重置总价
        	calculatePrice();
        }
	}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past orderList's size are ignored, so only order rows react.
        if (orderList != null && orderList.size() > 0) {
            if (position < orderList.size()) {
            	OrderEntity orderInfo = orderList.get(position);
            	if(isSubTake){
            		// The row's checkbox is toggled through its holder, then mirrored into the
            		// selection map by position.
            		ReceiveOrderAdapter.ViewHolder holder = (ReceiveOrderAdapter.ViewHolder) view.getTag();
            		holder.mCb.toggle();//点击Item即切换选中状态
            		if(holder.mCb.isChecked())
            		{
            			subOrderList.add(orderInfo);
            		}else
            		{
            			subOrderList.remove(orderInfo);
            			// Unticking any row also clears select-all; toggle changes its state
            			// without running its click listener.
            			if(mAllCBox.isChecked())
            			{
            				mAllCBox.toggle();
            			}
            		}
            		ReceiveOrderAdapter.getIsSelected().put(position, holder.mCb.isChecked());
            		//重新计算总价并更新
            		calculatePrice();
            	}else{
                    // Without distribution mode, a tap opens the order's detail screen.
                    Intent intent = new Intent(getActivity(), OrderDetialActivity.class);
                    intent.putExtra(OrderDetialActivity.PARAM_ORDER_INFO, orderInfo);
                    getActivity().startActivity(intent);
            	}
            }
        }
    }
	/**
	 * 设置更新时间
	 */
	private void setLastUpdateTime() {
		mPullToRefreshListView.setLastUpdatedLabel(formatDateTime(System.currentTimeMillis()));
	}
	private String formatDateTime(long time) {
		// A zero time gives an empty label.
		if (0 == time) 
			return "";
		return mDateFormat.format(new Date(time));
	}
	//设置无订单时的提示信息
	public void setHintInfo() {
		//判断是否有订单
		if(mTvPullDownOrder != null)
		{
			// Only the pull-down hint is handled here; the no-order panel is handled by
			// updateNoOrderHint.
			if(orderList.size() != 0)
			{
				mTvPullDownOrder.setVisibility(View.GONE);
			}else
			{
				mTvPullDownOrder.setVisibility(View.VISIBLE);
			}
		}
	}
	/***************************分单********************************/
	private void calculatePrice() {//计算总价
		// HashMap存放Item的状态
		HashMap<Integer, Boolean> map = ReceiveOrderAdapter.getIsSelected();
		// 满足是选中状态
		double money = 0;//这里直接设置为双精度
		// Keys are walked as positions 0 to size-1, and only positions still inside orderList
		// count. For example, ticked positions 0 and 2 priced "30" and "45.5" give ￥75.5.
		for (int i = 0; i < map.size(); i++) {
		    if (map.get(i) && orderList.size() > 0 && orderList != null && i < orderList.size()) {
		    	// The price is held as a string and parsed, so each ticked order's price must be
		    	// numeric text.
		    	money += Double.parseDouble(orderList.get(i).getMasterServicePrice());
		    }
		}
		mTvTotalNum.setText("￥"+money);
	}
}
