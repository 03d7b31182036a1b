/*
 * Binds the home screen's views onto a HomeFragment and connects their taps and row clicks to its
 * methods, then clears those references again. inject looks up each required id in the source
 * through the Finder, casts the view into the matching field, and, for ids that trigger an action,
 * attaches a listener that calls the fragment method. The description string passed with each
 * lookup names the field and method, and ButterKnife uses it in the error text when the view is
 * missing. reset nulls the same eleven view fields that inject assigns, so inject must run before
 * any of them is read.
 */
package com.alipay.xxbear.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alipay.xxbear.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * One local variable is reused for every lookup, so each listener has to be attached right after
   * its own lookup and before the next lookup overwrites the variable.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_greet, "field 'tvGreet'");
    target.tvGreet = finder.castView(view, R.id.tv_greet, "field 'tvGreet'");
    view = finder.findRequiredView(source, R.id.btn_undeal_order, "field 'mBtnUndealOrder' and method 'jumpToOrderCenter'");
    target.mBtnUndealOrder = finder.castView(view, R.id.btn_undeal_order, "field 'mBtnUndealOrder'");
    // Taps go through ButterKnife's debouncing listener, which drops a second tap that arrives
    // immediately after the first, so a double tap calls jumpToOrderCenter once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToOrderCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_all_order, "field 'mBtnAllOrder' and method 'jumpToAccountBalance'");
    target.mBtnAllOrder = finder.castView(view, R.id.btn_all_order, "field 'mBtnAllOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToAccountBalance();
        }
      });
    // The list is cast to AdapterView to take an item listener; only the row position p2 is passed
    // on, and orderItemClick uses it as an index into the fragment's order list.
    view = finder.findRequiredView(source, R.id.lv_undeal_order, "field 'lvUndealOrder' and method 'orderItemClick'");
    target.lvUndealOrder = finder.castView(view, R.id.lv_undeal_order, "field 'lvUndealOrder'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.orderItemClick(p2);
        }
      });
    // A tap on the personal info label goes to verifyOrView, which decides from the label's
    // current text where to navigate.
    view = finder.findRequiredView(source, R.id.tv_personal_info, "field 'tvPersonalInfo' and method 'verifyOrView'");
    target.tvPersonalInfo = finder.castView(view, R.id.tv_personal_info, "field 'tvPersonalInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.verifyOrView();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'");
    target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager_indicator, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.iv_user_image, "field 'mIvUserImage'");
    target.mIvUserImage = finder.castView(view, R.id.iv_user_image, "field 'mIvUserImage'");
    view = finder.findRequiredView(source, R.id.pg_order, "field 'mPgOrder'");
    target.mPgOrder = finder.castView(view, R.id.pg_order, "field 'mPgOrder'");
    view = finder.findRequiredView(source, R.id.tv_need_real_name, "field 'tvNeedRealName'");
    target.tvNeedRealName = finder.castView(view, R.id.tv_need_real_name, "field 'tvNeedRealName'");
    // From here on the ids have no field, only a click method, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_personal_info, "method 'jumpToPersonalInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToPersonalInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_undeal_order, "method 'jumpToReceiveOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToReceiveOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_account, "method 'jumpToAccount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_evaluate, "method 'jumpToEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToEvaluate();
        }
      });
  }

  /**
   * Only the eleven fields are nulled; the listeners stay on the old views, which are dropped
   * together with the layout.
   */
  @Override public void reset(T target) {
    target.tvGreet = null;
    target.mBtnUndealOrder = null;
    target.mBtnAllOrder = null;
    target.lvUndealOrder = null;
    target.tvPersonalInfo = null;
    target.mTvCityName = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mIvUserImage = null;
    target.mPgOrder = null;
    target.tvNeedRealName = null;
  }
}
