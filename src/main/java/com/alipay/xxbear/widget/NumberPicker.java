/*
 * Builds a vertical LinearLayout of three TextViews: an up arrow, the value and a down arrow. The
 * arrows call step, which wraps or stops at the ends and hands the result to setValue. setValue
 * clamps to the range and calls updateText. Every setter that can change the shown text calls
 * updateText, so the label always follows mValue, mMinValue, the displayed values and the
 * formatter.
 */
package com.alipay.xxbear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small picker of one int between a minimum and a maximum: "▲" above goes to the previous value,
 * "▼" below to the next, and the text between shows the current one. The text is the displayed
 * value for the index value - min when displayed values are set, else the formatter's text, else
 * the number. Past either end it wraps round unless setWrapSelectorWheel(false) was called.
 */
public class NumberPicker extends LinearLayout {

	public interface Formatter {
		String format(int value);
	}

	private int mMinValue;
	private int mMaxValue;
	private int mValue;
	private String[] mDisplayedValues;
	private Formatter mFormatter;
	/**
	 * Wrapping is on until setWrapSelectorWheel(false) is called; changing it needs no text
	 * refresh.
	 */
	private boolean mWrapSelectorWheel = true;
	private TextView mTvValue;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		TextView up = createButton(context, "▲");
		up.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Up lowers the value by 1, so the previous value shows above the current one.
				step(-1);
			}
		});
		mTvValue = new TextView(context);
		mTvValue.setGravity(Gravity.CENTER);
		mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mTvValue.setPadding(0, dp(8), 0, dp(8));
		TextView down = createButton(context, "▼");
		down.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				step(1);
			}
		});

		addView(up, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mTvValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(down, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The text is filled at once, so before any setter it shows 0, the initial value with min
		// and max both 0.
		updateText();
	}

	private TextView createButton(Context context, String text) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, dp(6), 0, dp(6));
		button.setClickable(true);
		return button;
	}

	private int dp(int value) {
		// Rounds to the nearest pixel. At density 1.5, 8 dp gives 12.5, which becomes 12; at
		// 2.625, 6 dp gives 16.25, which becomes 16.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * With min 1, max 12 and value 12, step(1) gives 13, which becomes 1 when wrapping and stays
	 * 12 otherwise. Stepping below 1 likewise gives 12 or 1.
	 */
	private void step(int delta) {
		int value = mValue + delta;
		if (value > mMaxValue) {
			value = mWrapSelectorWheel ? mMinValue : mMaxValue;
		} else if (value < mMinValue) {
			value = mWrapSelectorWheel ? mMaxValue : mMinValue;
		}
		setValue(value);
	}

	public void setDisplayedValues(String[] displayedValues) {
		mDisplayedValues = displayedValues;
		updateText();
	}

	public void setFormatter(Formatter formatter) {
		mFormatter = formatter;
		updateText();
	}

	public void setMinValue(int minValue) {
		mMinValue = minValue;
		// Keeps min no greater than max by raising max. With max 3, setMinValue(5) makes both 5,
		// and the current value is then clamped to 5.
		if (mMaxValue < minValue) {
			mMaxValue = minValue;
		}
		setValue(mValue);
	}

	public void setMaxValue(int maxValue) {
		mMaxValue = maxValue;
		// The same rule from the other side: a max below min pulls min down to it.
		if (mMinValue > maxValue) {
			mMinValue = maxValue;
		}
		setValue(mValue);
	}

	/**
	 * A value outside min..max is moved to the nearer end.
	 */
	public void setValue(int value) {
		mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
		updateText();
	}

	public int getValue() {
		return mValue;
	}

	public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
		mWrapSelectorWheel = wrapSelectorWheel;
	}

	private void updateText() {
		String text;
		// The displayed values are indexed from min, so with min 1 and value 3, entry 2 is shown.
		// If the array is too short, the formatter or the plain number is used instead.
		int index = mValue - mMinValue;
		if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
			text = mDisplayedValues[index];
		} else if (mFormatter != null) {
			text = mFormatter.format(mValue);
		} else {
			text = String.valueOf(mValue);
		}
		mTvValue.setText(text);
	}
}
