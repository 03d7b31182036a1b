/*
 * Shows the home tab for the logged-in account: a greeting and real-name status, service city and
 * avatar, an image banner, and an order list fetched from the server. The login info is read once,
 * when the fragment object is constructed, and every part of the screen is filled from it.
 * onCreateView binds the views and fills the banner and profile. onStart builds a fresh adapter
 * over the shared orderList and requests orders; the response callback copies them into that list
 * and refreshes the adapter. Taps reach the jump methods through the injector, and those either
 * start an activity or switch the hosting MainActivity's tab.
 */
package com.alipay.xxbear.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.MainActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.AccountBalanceActivity;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.alipay.xxbear.activity.RealNameVerifyActivity;
import com.alipay.xxbear.adapter.UndealOrderAdapter;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AuthenStatus;
import com.alipay.xxbear.net.entity.LoginInfoEntity;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.net.response.OrderListResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @InjectView(R.id.tv_greet)
    TextView tvGreet;
    @InjectView(R.id.btn_undeal_order)
    Button mBtnUndealOrder;
    @InjectView(R.id.btn_all_order)
    Button mBtnAllOrder;
    @InjectView(R.id.lv_undeal_order)
    ListView lvUndealOrder;

    @InjectView(R.id.tv_personal_info)
    TextView tvPersonalInfo;

    @InjectView(R.id.tv_city_name)
    TextView mTvCityName;

    @InjectView(R.id.view_pager_indicator)
    ViewPager mViewPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @InjectView(R.id.iv_user_image)
    ImageView mIvUserImage;
    @InjectView(R.id.pg_order)
    ProgressBar mPgOrder;
    @InjectView(R.id.tv_need_real_name)
    TextView tvNeedRealName;

    /**
     * Shared by the adapter and the response callback; the callback changes this same list in
     * place, so the current adapter sees new orders without being rebuilt.
     */
    private List<OrderEntity> orderList = new ArrayList<OrderEntity>();
    private UndealOrderAdapter orderAdapter;
    /**
     * Captured once from accountManager when the fragment object is created, not each time its
     * view is built.
     */
    LoginInfoEntity mLoginInfo = accountManager.getLoginInfo();
    MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to come before initIndicator and the profile setup below, because both write
        // to the injected fields.
        ButterKnife.inject(this, view);
        // The host must be a MainActivity, or this cast throws; the tab and profile jumps below
        // call into it.
        mainActivity = (MainActivity)getActivity();
        initIndicator();
        if (mLoginInfo.getServiceCity() != null) {
            mTvCityName.setText(mLoginInfo.getServiceCity());
        }

        // The image is only requested when a URL is set; otherwise the avatar keeps the image from
        // the layout.
        if (mLoginInfo.getUserImgUrl() != null) {
            platformApi.loadNetImage(mIvUserImage, mLoginInfo.getUserImgUrl(),
                    R.drawable.head_img_default, mIvUserImage.getWidth(),
                    mIvUserImage.getHeight());
        }
        initPresonalInfo();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is made on each start, but orderList is kept across starts, so orders from
        // the previous fetch show until the new response refills the list.
        orderAdapter = new UndealOrderAdapter(getActivity(), orderList);
        lvUndealOrder.setAdapter(orderAdapter);
        initUndealOrderList();
    }

    private void initIndicator() {
        mViewPager.setAdapter(new AdListVPagerAdapter());
        mIndicator.setViewPager(mViewPager);
    }

    private void initUndealOrderList() {
        // Any status other than authen hides the list and spinner, shows the real-name prompt
        // instead, and sends no request.
        if (mLoginInfo.getAuthenStatus() != AuthenStatus.authen) {
            tvNeedRealName.setVisibility(View.VISIBLE);
            lvUndealOrder.setVisibility(View.GONE);
            mPgOrder.setVisibility(View.GONE);
        } else {
            tvNeedRealName.setVisibility(View.GONE);
            lvUndealOrder.setVisibility(View.VISIBLE);
            mPgOrder.setVisibility(View.VISIBLE);
            // With a null master id the spinner has just been made visible and nothing is fetched,
            // so it stays shown.
            if (mLoginInfo.getMasterId() != null) {
                platformApi.getMasterOrder(mLoginInfo.getMasterId(), 1, "", "",
                        "0", new JsonObjectListener<OrderListResponse>() {
                            @Override
                            public void OnReceive(OrderListResponse data) {
                                // On success the list is cleared and refilled rather than
                                // replaced, which keeps the adapter's reference valid; on failure
                                // the server's description is shown as a toast and the old rows
                                // stay.
                                if (data.getRespSuccess()) {
                                    orderList.clear();
                                    for (OrderEntity info : data.getOrderList()) {
                                        orderList.add(info);
                                    }
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.show(getActivity(),
                                            data.getRespDesc());
                                }
                                // The response can arrive after onDestroyView has nulled the
                                // views, hence the null check; isShown also skips the call when
                                // the spinner is already hidden.
                                if (mPgOrder != null && mPgOrder.isShown()) {
                                    mPgOrder.setVisibility(View.GONE);
                                }

                            }
                        });
            }
        }
    }

    /**
     * Fills the greeting and the link under it from the login info; verifyOrView later reads the
     * link's text to decide where a tap leads.
     */
    private void initPresonalInfo() {
        if (mLoginInfo != null) {
            // The greet_formmater resource is used as a String.format pattern, filled with the
            // master name.
            String greetFormatter = getActivity().getString(
                    R.string.greet_formmater);
            String masterName = mLoginInfo.getMasterName();

            tvGreet.setText(String.format(greetFormatter, masterName));

            Resources res = getActivity().getResources();
            // The three not-yet-verified statuses show the red verify link; every other status,
            // including authen, shows the black personal-info link.
            switch (mLoginInfo.getAuthenStatus()) {
            case authening:
            case unauthen:
            case unpassed:
                tvPersonalInfo.setText(R.string.real_name_confirm_underline);
                tvPersonalInfo.setTextColor(res.getColor(R.color.red));
                break;
            default:
                tvPersonalInfo.setText(R.string.personal_info_underline);
                tvPersonalInfo.setTextColor(res
                        .getColor(android.R.color.black));
                break;
            }
            mBtnUndealOrder.setText(mLoginInfo.getUnsettledCount());
        }
    }

    public void loadAdInfo(Context context) {
        XXBearApplication.getInstance().getHomeAdInfo();
        new ArrayList<Object>();
    }

    @OnClick(R.id.btn_all_order)
    void jumpToAccountBalance() {
        Intent intent = new Intent(getActivity(), AccountBalanceActivity.class);
        startActivity(intent);
    }

    /**
     * Navigates by checking the order radio button in the host's group, so the group's own change
     * handling switches the screen.
     */
    @OnClick(R.id.btn_undeal_order)
    void jumpToOrderCenter() {
        mainActivity.getRadioGroup().check(R.id.rb_order);
    }
    @OnClick(R.id.iv_personal_info)
    void jumpToPersonalInfo(){
        mainActivity.jumpToMy();
    }

    @OnClick(R.id.tv_personal_info)
    void verifyOrView() {
        Context context = getActivity();
        String text = tvPersonalInfo.getText().toString();
        if (text.equals(context.getString(R.string.personal_info_underline))) {
            jumpToPersonalInfo();
        } else {
            Intent intent = new Intent(context, RealNameVerifyActivity.class);
            context.startActivity(intent);
        }
    }
    @OnClick(R.id.ll_undeal_order)
    void jumpToReceiveOrder(){
        mainActivity.jumpToReceiveOrder();
    }
    @OnClick(R.id.ll_account)
    void jumpToAccount(){
        
    }
    @OnClick(R.id.ll_evaluate)
    void jumpToEvaluate(){
        
    }

    /**
     * The row position indexes orderList directly, so the list and the adapter must hold the same
     * rows in the same order.
     */
    @OnItemClick(R.id.lv_undeal_order)
    void orderItemClick(int position) {
        Intent intent = new Intent(getActivity(), OrderDetialActivity.class);
        intent.putExtra(OrderDetialActivity.PARAM_ORDER_INFO,
                orderList.get(position));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the views are nulled, a late order response finds mPgOrder null, and the
        // callback's guard skips it.
        ButterKnife.reset(this);
    }

    /**
     * Builds banner pages from a fixed array of drawable ids; with one entry the pager has a
     * single page and the indicator draws one dot.
     */
    class AdListVPagerAdapter extends PagerAdapter {
        public int[] images = { R.drawable.banner2 };

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(images[position]);
            // The page has to be added to the container here; destroyItem removes the same view
            // when the pager drops that page.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
