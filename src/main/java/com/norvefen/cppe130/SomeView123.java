package com.norvefen.cppe130;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Global.bmp at (0,0) unscaled, so that the traced points are the image's own pixels, and
 * draws the outline that the finger traces over it. Each touch-down starts a new outline.
 */
public class SomeView123 extends View {
	public static List<Point> Points = new ArrayList<Point>();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SomeView123(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(Global.bmp, 0, 0, null);
		for (int n = 1; n < Points.size(); n++) {
			Point a = Points.get(n - 1), b = Points.get(n);
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Points.clear();
		}
		Point p = new Point();
		p.x = event.getX();
		p.y = event.getY();
		Points.add(p);
		invalidate();
		return true;
	}
}
