/*
 * A title bar with a left image, a title and a right button, inflated from the layout that
 * getLayoutResId returns so subclasses can swap it. The constructor reads the title text and left
 * image from XML attributes, then binds the views and applies them. Left clicks go to a set
 * listener or else finish the hosting Activity; right clicks only reach a listener.
 */
package com.alipay.xxbear.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;

/**
 * 标题栏.
 */
public class TitleBar extends LinearLayout{

	@InjectView(R.id.iv_left_opt)
	protected ImageView ivLeftOpt;
	@InjectView(R.id.tv_title_name)
	protected TextView tvTitleName;
	@InjectView(R.id.ibtn_right_opt)
	protected ImageButton ibtnRightOpt;
	
	private Context context;
	
	private OnClickListener rightOnClickListener;
	
	private OnClickListener leftOnClickListener;
	
	public TitleBar(Context context) {
	    this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}
	
	/**
	 * Called from the constructor before subclass fields are initialised, so overrides should
	 * return a constant.
	 */
	public int getLayoutResId(){
		return R.layout.widget_title_bar;
	}

	@SuppressLint("NewApi")
	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(getLayoutResId(), this);
		// Attributes come from R.styleable.Titlebar: center_text is the title, left_image the left
		// image.
		TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.Titlebar); 
		CharSequence titleText = array.getText(R.styleable.Titlebar_center_text);
		array.getText(R.styleable.Titlebar_extra_text);
		Drawable leftImage =array.getDrawable(R.styleable.Titlebar_left_image);
		
		array.recycle();
		// In the layout editor the attributes are read but nothing is bound or applied.
		if (isInEditMode()) {
			return;
		}
		
		ButterKnife.inject(this,view);
		// Without a left_image attribute the layout's own image is kept.
		if (leftImage != null) {
			ivLeftOpt.setImageDrawable(leftImage);
		}
		tvTitleName.setText(titleText);
	}
	
	/**
	 * 设置标题.
	 */
	public void setTitle(int title){
	    tvTitleName.setText(title);
	}
	
	/**
	 * 设置标题.
	 */
	public void setTitle(String title){
	    tvTitleName.setText(title);
	}
	
	/**
	 * 设置右按钮的点击事件.
	 */
	public void setOnRightClickListener(OnClickListener onClickListener){
	    this.rightOnClickListener = onClickListener;
	}
	
	/**
	 * 设置左按钮的点击事件.
	 */
	public void setOnLeftClickListener(OnClickListener onClickListener){
	    this.leftOnClickListener = onClickListener;
	}
	
	@OnClick(R.id.iv_left_opt)
	protected void backClick(){
	    // A set listener replaces the default of finishing the screen, and that default casts the
	    // view's context to Activity.
	    if (leftOnClickListener != null) {
	        leftOnClickListener.onClick(ivLeftOpt);
        }else {
        	((Activity)context).finish();
        }
	}
	
	@OnClick(R.id.ibtn_right_opt)
	protected void rightClick(){
	    // Without a listener a right click does nothing; the listener receives the whole title
	    // bar, not the button.
	    if (rightOnClickListener != null) {
	        rightOnClickListener.onClick(this);
        }
	}
}
