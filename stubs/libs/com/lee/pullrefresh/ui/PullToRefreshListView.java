// Stand-in for the pull-to-refresh library's PullToRefreshListView: a real ListView with pull-down refresh,
// and load-more (onPullUpToRefresh) from tapping the footer or, with scroll-load, scrolling to the last item.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final LoadingLayout mFooter;

    private boolean mPullLoadEnabled;

    private boolean mScrollLoadEnabled;

    private boolean mPullUpRefreshing;

    public PullToRefreshListView(Context context) {
        super(context);
        final ListView listView = getRefreshableView();

        mFooter = new LoadingLayout(context);
        mFooter.show(false);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPullUpRefresh();
            }
        });
        // Not selectable, so the app's item click listener never sees the footer.
        listView.addFooterView(mFooter, null, false);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mScrollLoadEnabled && scrollState == SCROLL_STATE_IDLE
                        && listView.getCount() > listView.getFooterViewsCount()
                        && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                    startPullUpRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    /**
     * No upward drag is tracked in this stub, so enabling pull-load only shows the tappable
     * footer, unlike the library, where it lets a drag up at the end of the list start loading.
     */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
        mFooter.show(mPullLoadEnabled || mScrollLoadEnabled);
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
        mFooter.show(mPullLoadEnabled || mScrollLoadEnabled);
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooter;
    }

    public void onPullUpRefreshComplete() {
        mPullUpRefreshing = false;
        mFooter.setLoading(false);
    }

    private void startPullUpRefresh() {
        if (mPullUpRefreshing) {
            return;
        }
        mPullUpRefreshing = true;
        mFooter.setLoading(true);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }
}
