package com.norvefen.cppe130;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap through a matrix: one finger moves it, two fingers scale it.
 */
public class SandboxView extends View {
	private final Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final PointF last = new PointF();
	private float spread;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	/** Adds progress, -255..255, to red, green and blue. */
	public void setBrightProgress(int progress) {
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
				1, 0, 0, 0, progress,
				0, 1, 0, 0, progress,
				0, 0, 1, 0, progress,
				0, 0, 0, 1, 0 })));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int n = e.getPointerCount();
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (n > 1) {
				float f = TouchImageView.spread(e) / spread;
				matrix.postScale(f, f, (e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
			} else {
				matrix.postTranslate(e.getX() - last.x, e.getY() - last.y);
			}
			invalidate();
		}
		if (n > 1) {
			spread = TouchImageView.spread(e);
		}
		// When the first finger lifts, the one left goes on moving from where it is.
		int kept = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
		last.set(e.getX(kept), e.getY(kept));
		return true;
	}
}
