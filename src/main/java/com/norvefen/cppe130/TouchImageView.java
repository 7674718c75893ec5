package com.norvefen.cppe130;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that zooms with two fingers and pans with one through its image matrix. A new image
 * is fitted whole into the view at zoom 1; zoom stays between 1 and MAX_ZOOM, and the image is
 * kept centred where it is smaller than the view and without gaps at its edges where it is larger.
 */
public class TouchImageView extends ImageView {

	public interface OnTouchImageViewListener {
		void onMove();
	}

	public static final float MAX_ZOOM = 5;

	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	private float zoom = 1, spread;
	private OnTouchImageViewListener listener;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setOnTouchImageViewListener(OnTouchImageViewListener l) {
		listener = l;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit() {
		zoom = 1;
		Drawable d = getDrawable();
		if (d != null) {
			matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (getDrawable() == null) {
			return false;
		}
		int n = e.getPointerCount();
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (n > 1) {
				float f = Math.max(1, Math.min(MAX_ZOOM, zoom * spread(e) / spread)) / zoom;
				zoom *= f;
				matrix.postScale(f, f, (e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
			} else {
				matrix.postTranslate(e.getX() - last.x, e.getY() - last.y);
			}
			keepInView();
			setImageMatrix(matrix);
			if (listener != null) {
				listener.onMove();
			}
		}
		if (n > 1) {
			spread = spread(e);
		}
		// When the first finger lifts, the one left goes on panning from where it is.
		int kept = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
		last.set(e.getX(kept), e.getY(kept));
		return true;
	}

	static float spread(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	private void keepInView() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - end - start) / 2;
		}
		return start > 0 ? -start : end < size ? size - end : 0;
	}

	public float getCurrentZoom() {
		return zoom;
	}

	public boolean isZoomed() {
		return zoom != 1;
	}

	/** The point of the image, in its own pixels, that lies at the view's centre. */
	public PointF getScrollPosition() {
		float[] p = { getWidth() / 2f, getHeight() / 2f };
		inverse().mapPoints(p);
		return new PointF(p[0], p[1]);
	}

	/** The part of the image, in its own pixels, that the view shows. */
	public RectF getZoomedRect() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, getWidth(), getHeight());
		inverse().mapRect(r);
		r.intersect(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return r;
	}

	private Matrix inverse() {
		Matrix m = new Matrix();
		matrix.invert(m);
		return m;
	}
}
