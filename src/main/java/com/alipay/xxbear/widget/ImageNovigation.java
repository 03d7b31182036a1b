/*
 * Shows a list of ImageViews as swipeable pages with a row of dot indicators, and can advance
 * pages on a timer. setImageList fills the shared pageViewList, rebuilds the dots and refreshes
 * the adapter, which serves pages straight from that list. onPageSelected moves the highlighted
 * dot and records pageIndex, which the timer task reads to pick the next page. Clicks on a page
 * are mapped back to its list position and passed to an optional listener.
 */
package com.alipay.xxbear.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页图片滚动.
 */
public class ImageNovigation extends RelativeLayout implements
		ViewPager.OnPageChangeListener, View.OnClickListener{

	@InjectView(R.id.image_viewPager)
	protected ViewPager imageViewPager;

	@InjectView(R.id.image_index_layout)
	protected ViewGroup imageIndexLayout;

	/**
	 * Pages served by the adapter by position; replaced as a whole by setImageList and searched by
	 * onClick.
	 */
	private List<View> pageViewList;

	/**
	 * One dot per page, built by initImageIndexLayout; not rebuilt when only one page is given.
	 */
	private ImageView[] imageIndexList;

	private GuidePageAdapter guidePageAdapter;

	private Context context;

	/**
	 * Selected page, written in onPageSelected and read by the auto-scroll task and to
	 * un-highlight the previous dot.
	 */
	private int pageIndex;

	private Timer timer;

	private TimerTask task;

	private OnImageClickListener onImageClickListener;

	public ImageNovigation(Context context) {
		this(context, null);
	}

	public ImageNovigation(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageNovigation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_image_navigation, this);
		// In the layout editor no views are bound and no adapter is set.
		if (isInEditMode()) {
			return;
		}
		// 绑定view
		ButterKnife.inject(this);
		// 初始化数据
		guidePageAdapter = new GuidePageAdapter();
		pageViewList = new ArrayList<View>();

		// 绑定适配器
		imageViewPager.setAdapter(guidePageAdapter);
		imageViewPager.setOnPageChangeListener(this);
		// Keeps up to five pages on each side of the current one attached instead of destroyed.
		imageViewPager.setOffscreenPageLimit(5);
	}

	/**
	 * adapter
	 */
	private class GuidePageAdapter extends PagerAdapter {

		public int getCount() {
			return pageViewList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			container.removeView(pageViewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViewList.get(position));
			return pageViewList.get(position);
		}
	}

	/**
	 * 设置指示器
	 */
	private void initImageIndexLayout() {
		// A single page gets no dot row.
		if (pageViewList.size() == 1)
			return;
		imageIndexLayout.removeAllViews();
		imageIndexList = new ImageView[pageViewList.size()];
		for (int i = 0; i < pageViewList.size(); i++) {
			LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are pixels: 10 on the left and bottom of each dot.
			margin.setMargins(10, 0, 0, 10);

			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageIndexList[i] = imageView;
			imageIndexList[i].setBackgroundResource(R.drawable.home_banner_switch_em);
			imageIndexLayout.addView(imageIndexList[i], margin);
		}
		imageIndexList[0].setBackgroundResource(R.drawable.home_banner_switch_fu);
	}

	/**
	 * 
	 * 设置图片
	 * 
	 * @param imageViews
	 *            图片
	 */
	public void setImageList(List<ImageView> imageViews) {
		// 判读是否为空的参数
		if (imageViews == null||imageViews.size()==0) {
			return;
		}

		// Each image also gets this view as click listener, so onClick can report its position.
		pageViewList.clear();
		for (ImageView imageView : imageViews) {
			pageViewList.add(imageView);
			imageView.setOnClickListener(this);
		}

		initImageIndexLayout();
		// Makes the pager re-read getCount after the list is refilled.
		guidePageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Both indices are checked against the dot count, e.g. pageIndex 4 with three dots is
		// skipped.
		if (imageIndexList.length > pageIndex) {
			imageIndexList[pageIndex]
					.setBackgroundResource(R.drawable.home_banner_switch_em);
		}
		if (imageIndexList.length > position) {
			imageIndexList[position]
					.setBackgroundResource(R.drawable.home_banner_switch_fu);
		}
		pageIndex = position;
	}
	
	

	/**
	 * 开启自动滚动
	 */
	public void startAutoNavigation(long period) {
		// Stops an earlier timer first so only one auto-scroll runs.
		cancelAutoNavigation();
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's background thread, so the page change is posted to
				// the main looper.
				new Handler(context.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						int nextPageIndex = pageIndex+1;
						// Wraps after the last page, e.g. with 3 pages index 2 advances to 0.
						if (nextPageIndex == pageViewList.size()) {
							nextPageIndex = 0;
						}
						imageViewPager.setCurrentItem(nextPageIndex);
					}
				});
			}
		};
		// First move after one period, then every period milliseconds.
		timer.schedule(task, period, period);
	}

	/**
	 * 取消自动滚动
	 */
	public void cancelAutoNavigation() {
		if (timer == null) {
			return;
		}
		// Timer and task are cleared so the next start makes new ones; a second call returns
		// early.
		timer.cancel();
		task.cancel();
		timer = null;
		task = null;
	}

	public interface OnImageClickListener {
		public void onClick(int position);
	}
	
	@Override
	public void onClick(View view) {
		if(onImageClickListener != null){
			// Position of the clicked image in the page list, or -1 if it is no longer there.
			int index = pageViewList.indexOf(view);
			onImageClickListener.onClick(index);
		}
	}

	public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}
}
