/*
 * Contract: consume MotionEvents, report whether scaling is underway, and accept one
 * OnGestureListener.
 */
package com.alipay.xxbear.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
