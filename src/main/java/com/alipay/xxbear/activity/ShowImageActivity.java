/*
 * Shows images full screen in one of two modes chosen by the intent. With a data URI it loads that
 * one image through the content resolver, scales it and shows it in a single PhotoView. Otherwise
 * it pages through the ImageUrls list in a ViewPager, starting at the index extra and showing a
 * 1-based counter. GalleryAdapter builds each page and fetches its image through platformApi,
 * while the page-change listener keeps the counter in step.
 */
package com.alipay.xxbear.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.BitmapLisenter;
import com.alipay.xxbear.util.BitmapUtil;
import com.alipay.xxbear.view.photoview.PhotoView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 大图预览
 */
public class ShowImageActivity extends BaseActivity {

    @InjectView(R.id.vp_photo_show)
    ViewPager mVpPhotoShow;
    @InjectView(R.id.tv_photo_index)
    TextView mTvPhotoIndex;
    @InjectView(R.id.pb_image_view)
    ProgressBar mPbImageView;
    @InjectView(R.id.rl_show_pic)
    RelativeLayout mRlShowPic;
    @InjectView(R.id.iv_show_pic)
    PhotoView mIvShowPic;
    @InjectView(R.id.ll_show_pic)
    LinearLayout mLlShowPic;
    /**
     * Starting page, read from the index extra and defaulting to 0.
     */
    private int mIndex;
    /**
     * URL list from the ImageUrls extra. It sets both the adapter's page count and the counter's
     * total.
     */
    private ArrayList<String> mImageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        initData();

    }

    private void initData() {
        // Data-URI mode hides the pager container and shows the single-image container; the else
        // branch does the reverse.
        if(getIntent().getData()!=null){
            mRlShowPic.setVisibility(View.GONE);
            mLlShowPic.setVisibility(View.VISIBLE);
            ContentResolver cr = getContentResolver();
            try {
                Bitmap bit= MediaStore.Images.Media.getBitmap(cr, getIntent().getData());
                // The bitmap is passed through BitmapUtil.zoomBitmap with 800 by 600 before
                // display. On IOException the trace is printed and the view stays empty.
                mIvShowPic.setImageBitmap(BitmapUtil.zoomBitmap(bit, 800.0F, 600.0F));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            mRlShowPic.setVisibility(View.VISIBLE);
            mLlShowPic.setVisibility(View.GONE);
            mIndex = getIntentExtraInt("index", 0);
            mImageUrls = getIntent().getStringArrayListExtra("ImageUrls");

            // The adapter is set before setCurrentItem so the starting index points at a page that
            // exists.
            mVpPhotoShow.setAdapter(new GalleryAdapter());
            mVpPhotoShow.setCurrentItem(mIndex);
            // Keeps up to three pages on each side of the current one built and alive.
            mVpPhotoShow.setOffscreenPageLimit(3);
            setPageIndex(mIndex);

            initListener();
        }

    }

    private void setPageIndex(int page) {
        // Example: page 0 with 5 URLs shows "1/5".
        mTvPhotoIndex.setText((page + 1) + "/" + mImageUrls.size());
    }

    private void initListener() {
        mVpPhotoShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                setPageIndex(index);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // instantiateItem returns the page view itself as its key, so a view matches when it
            // equals that key.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(ShowImageActivity.this,
                    R.layout.item_image_view, null);
            final PhotoView imageView = (PhotoView) view
                    .findViewById(R.id.iv_image_view);
            // image_load is the placeholder while loading. A null bitmap in the callback sets
            // image_load as the background instead.
            platformApi.loadNetOriImage(imageView, mImageUrls.get(position),
                    R.drawable.image_load, imageView.getWidth(), imageView.getHeight(),
                    new BitmapLisenter() {

                        @Override
                        public void onReceive(Bitmap bitmap) {
                            if (bitmap == null) {
                                imageView.setBackgroundResource(R.drawable.image_load);
                            } else {
                                imageView.setImageBitmap(bitmap);
                            }
                            // The progress bar is shared by all pages, so the first callback from
                            // any page hides it.
                            mPbImageView.setVisibility(View.GONE);
                        }
                    });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }
    }

}
