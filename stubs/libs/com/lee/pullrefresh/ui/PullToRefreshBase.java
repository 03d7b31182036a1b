// Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical layout with a header above
// the refreshable view; a downward drag at the top past a threshold (or doPullRefreshing) starts a pull-down refresh.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header follows the finger at half its speed. */
    private static final float FRICTION = 2f;

    private final T mRefreshableView;

    private final TextView mHeader;

    private final int mTouchSlop;

    /** How far the header must be pulled for a release to refresh. */
    private final int mRefreshDistance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    OnRefreshListener<T> mRefreshListener;

    private boolean mPullRefreshEnabled = true;

    private boolean mPullDownRefreshing;

    private CharSequence mLastUpdatedLabel;

    private float mDownY;

    public PullToRefreshBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * getResources().getDisplayMetrics().density);

        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Called from the constructor, before the subclass's own fields are set. */
    protected abstract T createRefreshableView(Context context);

    /** Whether the refreshable view shows its top, so a downward drag means a pull. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    /** Shown under the header's state text. */
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
    }

    /** Starts a pull-down refresh after the delay, on the main thread. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // The smoothScroll argument is ignored, and the header appears at full height at once,
        // whereas the library scrolls the header into view over a short animation when
        // smoothScroll is true.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefresh();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        mPullDownRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnabled || mPullDownRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // From here on the drag is this layout's, not the list's.
                return ev.getY() - mDownY > mTouchSlop && isReadyForPullDown();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnabled || mPullDownRefreshing) {
            return false;
        }
        int distance = (int) Math.max(0, (ev.getY() - mDownY) / FRICTION);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(distance, distance >= mRefreshDistance ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                if (distance >= mRefreshDistance) {
                    startPullDownRefresh();
                } else {
                    mHeader.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mHeader.setVisibility(GONE);
                return true;
        }
        return false;
    }

    private void startPullDownRefresh() {
        mPullDownRefreshing = true;
        showHeader(LayoutParams.WRAP_CONTENT, "正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    private void showHeader(int height, String state) {
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
        if (mLastUpdatedLabel == null || mLastUpdatedLabel.length() == 0) {
            mHeader.setText(state);
        } else {
            mHeader.setText(state + "\n最后更新：" + mLastUpdatedLabel);
        }
        mHeader.setVisibility(VISIBLE);
    }
}
