/*
 * Wires a HeaderViewAdapter row holder to its layout. inject looks up four required views in
 * source by id, casts them into the holder's fields, and hooks the check button to the holder's
 * check method. reset clears those fields again.
 */
package com.alipay.xxbear.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alipay.xxbear.R;

public class HeaderViewAdapter$ViewHolder$$ViewInjector<T extends HeaderViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_current_circle, "field 'mIvCurrentCircle'");
    target.mIvCurrentCircle = finder.castView(view, R.id.iv_current_circle, "field 'mIvCurrentCircle'");
    view = finder.findRequiredView(source, R.id.tv_modify_time, "field 'mTvModifyTime'");
    target.mTvModifyTime = finder.castView(view, R.id.tv_modify_time, "field 'mTvModifyTime'");
    view = finder.findRequiredView(source, R.id.tv_complete_process, "field 'mTvCompleteProcess'");
    target.mTvCompleteProcess = finder.castView(view, R.id.tv_complete_process, "field 'mTvCompleteProcess'");
    // One lookup serves both the field and the click handler, so the cast and the listener go on
    // the same view.
    view = finder.findRequiredView(source, R.id.ibtn_check, "field 'mIbtnCheck' and method 'check'");
    target.mIbtnCheck = finder.castView(view, R.id.ibtn_check, "field 'mIbtnCheck'");
    // target is final so the listener can reach it. A click calls check on the holder that was
    // injected, through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override public void reset(T target) {
    target.mIvCurrentCircle = null;
    target.mTvModifyTime = null;
    target.mTvCompleteProcess = null;
    target.mIbtnCheck = null;
  }
}
