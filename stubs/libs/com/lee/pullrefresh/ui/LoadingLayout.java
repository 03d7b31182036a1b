// Stand-in for the pull-to-refresh library's footer loading layout: a tappable "加载更多" row at the end
// of the list; show(false) hides it and the row collapses to nothing.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private final TextView mText;

    LoadingLayout(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mText.setPadding(0, padding, 0, padding);
        mText.setText("加载更多");
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void show(boolean show) {
        mText.setVisibility(show ? VISIBLE : GONE);
    }

    void setLoading(boolean loading) {
        mText.setText(loading ? "正在加载..." : "加载更多");
    }
}
