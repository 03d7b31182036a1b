/*
 * Displays a drawable through two matrices. The base matrix fits the drawable, centred, inside the
 * padded view and is rebuilt on every new drawable or size change. The supplementary matrix holds
 * the user's zoom and pan. Pinch and drag events come from ScaleDragDetector, and double taps from
 * a framework GestureDetector. Every change goes through applyMatrix, which composes both matrices
 * into the image matrix after pulling the image back into view. onTouchEvent decides from the
 * current zoom whether the parent may intercept touches.
 */
package com.alipay.xxbear.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import com.alipay.xxbear.view.photoview.gestures.GestureDetector;
import com.alipay.xxbear.view.photoview.gestures.OnGestureListener;
import com.alipay.xxbear.view.photoview.log.Logger;

/**
 * ImageView that shows its image fitted to the view and lets the user zoom it (pinch, or a double
 * tap toggling between fitted and double size) and move the zoomed image. While the image is
 * fitted, touches are left to the parent, so a ViewPager can still turn pages.
 */
public class PhotoView extends ImageView implements OnGestureListener {
	private static final String LOG_TAG = "PhotoView";
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	/**
	 * Forwards each level to android.util.Log under the given tag.
	 */
	private static final Logger LOG = new Logger() {
		public int v(String tag, String msg) { return Log.v(tag, msg); }
		public int v(String tag, String msg, Throwable tr) { return Log.v(tag, msg, tr); }
		public int d(String tag, String msg) { return Log.d(tag, msg); }
		public int d(String tag, String msg, Throwable tr) { return Log.d(tag, msg, tr); }
		public int i(String tag, String msg) { return Log.i(tag, msg); }
		public int i(String tag, String msg, Throwable tr) { return Log.i(tag, msg, tr); }
		public int w(String tag, String msg) { return Log.w(tag, msg); }
		public int w(String tag, String msg, Throwable tr) { return Log.w(tag, msg, tr); }
		public int e(String tag, String msg) { return Log.e(tag, msg); }
		public int e(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }
	};

	// Fits the drawable into the view; mSuppMatrix adds the user's zoom and move on top.
	private Matrix mBaseMatrix;
	private Matrix mSuppMatrix;
	/**
	 * Base matrix followed by the supplementary matrix, reused for every draw so no matrix is
	 * allocated per gesture.
	 */
	private final Matrix mDrawMatrix = new Matrix();
	/**
	 * The drawable's bounds mapped to view coordinates, used only inside applyMatrix.
	 */
	private final RectF mDisplayRect = new RectF();
	private GestureDetector mScaleDragDetector;
	private android.view.GestureDetector mTapDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mBaseMatrix = new Matrix();
		mSuppMatrix = new Matrix();
		setScaleType(ScaleType.MATRIX);
		mScaleDragDetector = new ScaleDragDetector(context);
		mScaleDragDetector.setOnGestureListener(this);
		mTapDetector = new android.view.GestureDetector(context,
				new android.view.GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// At scale 1 the factor is 2, giving scale 2. At scale 1.5 the factor is
						// 1.333, which also gives 2. From 2 or more, clearing the supplementary
						// matrix returns to the fitted image.
						if (getScale() < MID_SCALE) {
							zoomBy(MID_SCALE / getScale(), e.getX(), e.getY());
						} else {
							mSuppMatrix.reset();
							applyMatrix();
						}
						return true;
					}
				});
		// At construction the view has no size yet, so the base matrix stays identity until
		// onSizeChanged calls resetMatrix again.
		resetMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Also called from ImageView's constructor, before the matrices exist.
		if (mBaseMatrix != null) {
			resetMatrix();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A size change recomputes the fit and discards the user's zoom and pan.
		resetMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getDrawable() == null) {
			return super.onTouchEvent(ev);
		}
		ViewParent parent = getParent();
		if (parent != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The choice is made once per gesture, at the first touch. When zoomed, the parent may
			// not intercept, so drags move the image. When fitted, the parent may take a swipe.
			parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		// Both detectors see every event, so a double tap and a pinch can be recognised from the
		// same stream.
		mTapDetector.onTouchEvent(ev);
		mScaleDragDetector.onTouchEvent(ev);
		// Once a pinch starts, the parent is shut out even from the fitted state, so the zoom is
		// not stolen halfway.
		if (parent != null && mScaleDragDetector.isScaling()) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		// Returning true for every event keeps the move and up events coming to this view.
		return true;
	}

	@Override
	public void onDrag(float dx, float dy) {
		// At the fitted scale, drags do nothing.
		if (getScale() > MIN_SCALE) {
			mSuppMatrix.postTranslate(dx, dy);
			applyMatrix();
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		// No fling animation: a moved image stops where the finger leaves it.
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		zoomBy(scaleFactor, focusX, focusY);
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float scale = getScale();
		// The result is kept within 1 to 3. For example, scale 2.5 times factor 1.5 is 3.75,
		// clamped to 3, so the matrix is scaled by 3 / 2.5 = 1.2 about the focus point.
		float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
		mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		LOG.d(LOG_TAG, "scale " + target);
		applyMatrix();
	}

	/**
	 * Reading only the X scale is enough because the supplementary matrix only ever gets reset,
	 * translations and equal X and Y scales.
	 */
	private float getScale() {
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void resetMatrix() {
		Drawable d = getDrawable();
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		mBaseMatrix.reset();
		mSuppMatrix.reset();
		// With no drawable, an unmeasured view or a drawable of no intrinsic size, the base matrix
		// stays identity.
		if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/**
	 * Keeps the image on screen: centred along an axis where it is smaller than the view, and
	 * without a gap at the edges where it is larger.
	 */
	private void applyMatrix() {
		Drawable d = getDrawable();
		if (d != null) {
			// Maps the drawable's bounds through the current matrices first, so the correction is
			// worked out from where the image would land.
			mDrawMatrix.set(mBaseMatrix);
			mDrawMatrix.postConcat(mSuppMatrix);
			mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			mDrawMatrix.mapRect(mDisplayRect);
			int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			mSuppMatrix.postTranslate(offset(mDisplayRect.left, mDisplayRect.right, viewWidth),
					offset(mDisplayRect.top, mDisplayRect.bottom, viewHeight));
		}
		// Composed again because the translation above changed the supplementary matrix.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		setImageMatrix(mDrawMatrix);
	}

	/**
	 * Returns the shift for one axis. With viewSize 1000 and an image from -100 to 700 (800 wide,
	 * no wider than the view), it returns 100 + 100 = 200, giving 100 to 900, centred. With an
	 * image from 50 to 1550 it returns -50, bringing the left edge to 0. With an image from -600
	 * to 900 it returns 100, so the right edge meets 1000.
	 */
	private static float offset(float start, float end, int viewSize) {
		float size = end - start;
		if (size <= viewSize) {
			return (viewSize - size) / 2 - start;
		} else if (start > 0) {
			return -start;
		} else if (end < viewSize) {
			return viewSize - end;
		}
		return 0;
	}

	/**
	 * Pinch through ScaleGestureDetector, drags from the movement of the touch centre.
	 */
	private static class ScaleDragDetector implements GestureDetector {
		/**
		 * Turns raw touch events into onScale and onDrag calls on the listener. mLastX and mLastY
		 * hold the pointer centre from the previous event.
		 */
		private final ScaleGestureDetector mScaleDetector;
		private OnGestureListener mListener;
		private float mLastX;
		private float mLastY;

		ScaleDragDetector(Context context) {
			mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					float factor = detector.getScaleFactor();
					// A NaN or infinite factor from the framework detector is dropped rather than
					// passed to the listener.
					if (Float.isNaN(factor) || Float.isInfinite(factor)) {
						return false;
					}
					mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
					return true;
				}
			});
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			mScaleDetector.onTouchEvent(ev);
			// The centre of the pointers still down; it jumps when a finger is added or lifted,
			// so those events only restart the measuring.
			int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
			// Two fingers at x 100 and 300 give a centre of 200. When both move by 20, the centre
			// is 220, so dx is 20.
			float sumX = 0, sumY = 0;
			int count = 0;
			for (int i = 0; i < ev.getPointerCount(); i++) {
				if (i != skip) {
					sumX += ev.getX(i);
					sumY += ev.getY(i);
					count++;
				}
			}
			// An event with no remaining pointers keeps the last centre.
			float x = count > 0 ? sumX / count : mLastX;
			float y = count > 0 ? sumY / count : mLastY;
			// Only moves outside a pinch drag the image; down, pointer-down and pointer-up events
			// just store the new centre, so the centre jumping does not move the image.
			if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress()) {
				mListener.onDrag(x - mLastX, y - mLastY);
			}
			mLastX = x;
			mLastY = y;
			return true;
		}

		@Override
		public boolean isScaling() {
			return mScaleDetector.isInProgress();
		}

		@Override
		public void setOnGestureListener(OnGestureListener listener) {
			mListener = listener;
		}
	}
}
