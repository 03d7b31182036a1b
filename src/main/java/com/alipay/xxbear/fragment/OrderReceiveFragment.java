/*
 * Hosts a ViewPager of one or two ReceiveOrderFragment pages for taking orders. The constructor
 * reads the header flag from the login info. onCreateView injects the views, rebuilds the page
 * list and attaches the adapter: the first page is always added, and a second page with isSubTake
 * set is added only for a header. In that case the plain text label is hidden and the radio group
 * is shown, whose selection then switches pages 0 and 1 without animation. onDetach clears the
 * support Fragment's private child manager by reflection.
 */
package com.alipay.xxbear.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderReceiveFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.rg_orderRec)
    RadioGroup mRgOrderRec;
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.rb_order_taker)
    RadioButton mRbOrderTaker;
    @InjectView(R.id.rb_sub_taker)
    RadioButton mRbSubTaker;
    @InjectView(R.id.tv_receive_order)
    TextView mTvReceiveOrder; //接单
    /**
     * Read directly by the adapter, so page index equals list index.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private String isHeader;

    public OrderReceiveFragment() {
        // Read once at construction; a later change to the login info does not affect an existing
        // instance.
        this.isHeader = accountManager.getLoginInfo().getWhetherHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_receive, null);
        ButterKnife.inject(this, view);
        // Cleared first because onCreateView can run again on the same instance; without it, pages
        // would accumulate.
        mFragments.clear();
        ReceiveOrderFragment receiveOrderFragment = new ReceiveOrderFragment();
        if (!receiveOrderFragment.isAdded()) {
            mFragments.add(receiveOrderFragment);
        }
        // Exact string match: null or any other value leaves a single-page pager with the radio
        // group untouched.
        if ("true".equals(isHeader)) {
            ReceiveOrderFragment subTakeFragment = new ReceiveOrderFragment();
            subTakeFragment.isSubTake = true;
            mTvReceiveOrder.setVisibility(View.GONE);
            mRgOrderRec.setVisibility(View.VISIBLE);
            if (!subTakeFragment.isAdded()) {
                mFragments.add(subTakeFragment);
            }
        }
        // The child manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new OrderReceiveFragmentAdapter(getChildFragmentManager()));
        mRgOrderRec.setOnCheckedChangeListener(this);
        mViewPager.setCurrentItem(0, false);
        return view;
    }

    /**
     * 选择帮帮接单or子单接单
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_taker:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_sub_taker:
                // Page 1 exists only in header mode, where the radio group is visible.
                mViewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * 分离时通过反射清空 mChildFragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Looked up on Fragment.class because the field is private there; if it is absent, the
            // NoSuchFieldException is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    class OrderReceiveFragmentAdapter extends FragmentPagerAdapter {

        public OrderReceiveFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // ViewPager asks only for positions below getCount, so the index stays in range.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * 返回 POSITION_NONE，数据变化时重新创建页面
         */
        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as gone, so on notifyDataSetChanged the pager drops and
            // re-requests all pages from getItem.
            return POSITION_NONE;
        }
    }

}
