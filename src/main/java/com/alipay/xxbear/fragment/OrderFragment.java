/*
 * Hosts four OrderCenterFragment instances in one content container and swaps them as the radio
 * group selection changes. Each tab uses its own process id and label. onCreateView builds all
 * four and shows the unfinished tab at once. Each switch first calls setOrderProcessId, which
 * starts the request, and then replaces the container with that tab's fragment. The apply-payment
 * tab is also switched into payment mode before its view is created.
 */
package com.alipay.xxbear.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.rg_order)
    RadioGroup rgOrder;

    private FragmentManager mFragmentManager;
    private OrderCenterFragment mUndealOrderList;
    private OrderCenterFragment mAllOrderList;
    private OrderCenterFragment mDealOrderList;
    private OrderCenterFragment mApplyPaymentList;
    List<Fragment> fragments = new ArrayList<Fragment>();
    @InjectView(R.id.iv_left_opt)
    ImageView mIvLeftOpt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.inject(this, view);
        // The left action icon is hidden on this screen.
        mIvLeftOpt.setVisibility(View.GONE);

        mUndealOrderList = new OrderCenterFragment();
        mDealOrderList = new OrderCenterFragment();
        mAllOrderList = new OrderCenterFragment();
        mApplyPaymentList = new OrderCenterFragment();
        // Tabs are managed by the child fragment manager so they live inside this fragment's
        // container.
        mFragmentManager = getChildFragmentManager();
        rgOrder.setOnCheckedChangeListener(this);

        // The first request starts before the child's view exists; its reply fills the list, and
        // the child's null checks skip the view updates until the view is built.
        mUndealOrderList.setOrderProcessId("1","未完成");
        mFragmentManager.beginTransaction().replace(R.id.fl_content, mUndealOrderList).commit();

        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                mAllOrderList.setOrderProcessId("3","全部订单");
                // Only the all-orders tab is given a tag in the transaction.
                mFragmentManager.beginTransaction().replace(R.id.fl_content, mAllOrderList, "rb_all").commit();
                break;
            case R.id.rb_wait:
                mUndealOrderList.setOrderProcessId("1","未完成");
                mFragmentManager.beginTransaction().replace(R.id.fl_content, mUndealOrderList).commit();
                break;
            case R.id.rb_deal:
                mDealOrderList.setOrderProcessId("2","已完成");
                mFragmentManager.beginTransaction().replace(R.id.fl_content, mDealOrderList).commit();
                break;
            case R.id.rb_apply_balance:
                // Payment mode is set before the replace so the child's onCreateView sees it when
                // it builds the adapter and total bar.
                mApplyPaymentList.setApplyPayment(true);
                mApplyPaymentList.setOrderProcessId("4","申请付款");
                mFragmentManager.beginTransaction().replace(R.id.fl_content, mApplyPaymentList).commit();
                break;
            default:
                break;
        }
    }

    /**
     * 通过反射将 mChildFragmentManager 置空
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field by reflection. If the
            // field is not found or cannot be set, the stack trace is printed and detach continues
            // normally.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
