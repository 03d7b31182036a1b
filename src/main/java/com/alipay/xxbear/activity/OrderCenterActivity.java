/*
 * Shows a tabbed order list: a radio group picks one of four OrderCenterFragment instances, gives
 * it a process id and a title, and swaps it into the fl_content container. onCreate builds the
 * views, the fragments and the listener, then opens either the all-orders tab or the unfinished
 * tab, depending on the all_order intent flag. setHintInfo shows or hides a pull-down hint based
 * on the sizes of the fragments' order lists.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.fragment.OrderCenterFragment;
import com.alipay.xxbear.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
@InjectView(R.id.rg_order) RadioGroup rgOrder;
@InjectView(R.id.pb_order_center_loading) ProgressBar mProgressBar;
private FragmentManager mFragmentManager;
/**
 * Each tab has one fragment, created once in onCreate and reused each time its tab is chosen, so
 * every switch sends its process id again before it replaces the container.
 */
private OrderCenterFragment mUndealOrderList,mDealOrderList,mApplyPaymentList/**申请付款列表 */
,mAllOrderList;/**全部订单 */
@InjectView(R.id.tv_pulldown_order) TextView mTvPullDownOrder;
List<Fragment> fragments=new ArrayList<Fragment>();
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Without a network, only the toast is shown; the layout, the injected views and the fragments
	// are not set up.
	if(!isNetworkAvailable(this)){
		ToastUtil.show(this, "当前网络不可用");
	}else{
		setContentView(R.layout.activity_order_center);
		ButterKnife.inject(this);
		xxBearAppInstance.addActivity(this);
		mFragmentManager=getSupportFragmentManager();
		// The listener is registered before any check call, so checking rb_all below runs through
		// onCheckedChanged and shows the all-orders fragment.
		rgOrder.setOnCheckedChangeListener(this);
		mProgressBar.setVisibility(View.VISIBLE);
		mUndealOrderList=new OrderCenterFragment();
		mDealOrderList=new OrderCenterFragment();
		mAllOrderList=new OrderCenterFragment();
		mApplyPaymentList=new OrderCenterFragment();
		if(getIntent().getBooleanExtra("all_order", false))
		{
			rgOrder.check(R.id.rb_all);
		}else{
			mUndealOrderList.setOrderProcessId("1", "未完成");
			mFragmentManager.beginTransaction().replace(R.id.fl_content, mUndealOrderList).commit();
		}
		mProgressBar.setVisibility(View.GONE);
	}
}
@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
	// Process ids are "1" for unfinished, "2" for finished, "3" for all and "4" for apply-payment;
	// only the apply-payment fragment is also switched into payment mode.
	switch (checkedId) {
	case R.id.rb_wait:
		mUndealOrderList.setOrderProcessId("1", "未完成");
		mFragmentManager.beginTransaction().replace(R.id.fl_content, mUndealOrderList).commit();
		break;
	case R.id.rb_deal:
		mDealOrderList.setOrderProcessId("2", "已完成");
		mFragmentManager.beginTransaction().replace(R.id.fl_content, mDealOrderList).commit();
		break;
	case R.id.rb_apply_balance:
		mApplyPaymentList.setApplyPayment(true);
		mApplyPaymentList.setOrderProcessId("4", "申请付款");
		mFragmentManager.beginTransaction().replace(R.id.fl_content, mApplyPaymentList).commit();
		break;
	case R.id.rb_all:
		mAllOrderList.setOrderProcessId("3", "全部订单");
		mFragmentManager.beginTransaction().replace(R.id.fl_content, mAllOrderList).commit();
		break;

	default:
		break;
	}
	
}
public void setHintInfo(){
	// The hint shows only when the all, unfinished and finished lists all have size 0; a single
	// order in any of these three hides it.
	if(mAllOrderList.getOrderList().size()==0&&mUndealOrderList.getOrderList().size()==0&&
			mDealOrderList.getOrderList().size()==0){
		mTvPullDownOrder.setVisibility(View.VISIBLE);
	}else{
		mTvPullDownOrder.setVisibility(View.GONE);
	}
}
}
