/*
 * Drives the app's screens end to end under Robolectric with native graphics, so bitmaps really
 * decode and draw. Each test starts ActivityMain and follows the chain by taking the intent each
 * screen started and building that activity from it with next. The static helpers here, for
 * images, touches, pinches and drawing views to bitmaps, are also imported by the other test
 * classes.
 */
package com.norvefen.cppe130;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starting the app, and the whole chain of screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {

	/**
	 * ARGB_8888 keeps alpha, so tests can tell transparent pixels from coloured ones.
	 */
	static Bitmap image(int width, int height, int color) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** Starts the activity that the given one started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Fails if the last started intent names another class; building from that same intent
		// keeps its extras, such as crop, for the new activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event; the touch handlers shown read only the action, pointer count and
		// coordinates.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A two-finger event at y 100. */
	static MotionEvent pinch(int action, float x0, float x1) {
		// Pointer ids 0 and 1 with both fingers at y 100, so the spread is just the x distance,
		// e.g. 140 and 180 give 40.
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			props[i].id = i;
			coords[i].y = 100;
		}
		coords[0].x = x0;
		coords[1].x = x1;
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static Bitmap drawn(View v) {
		// Needs a laid-out view, since createBitmap fails for a zero width or height.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	private static Intent pick(ActivityMain main) {
		// Going through the real button checks the request matches what gallery sends; the
		// returned intent lets receiveResult route the answer back under its request code.
		main.findViewById(R.id.bgallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		return pick;
	}

	@Test
	public void pickedPhotoReachesGlobalAndOpensTurnScreen() throws Exception {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		Uri photo = TestGallery.add(image(30, 10, Color.BLUE));
		// TestGallery serves the PNG under a content Uri, which onActivityResult opens and decodes
		// into Global.bmp.
		shadowOf(main).receiveResult(pick(main), Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(30, Global.bmp.getWidth());
		assertEquals(10, Global.bmp.getHeight());
		next(main, ActivitySingleTouchImageView.class);
	}

	@Test
	public void cancelledPickOpensNothing() {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		// Cleared first because Global.bmp is static and may still hold an earlier test's image.
		Global.bmp = null;
		shadowOf(main).receiveResult(pick(main), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(Global.bmp);
	}

	@Test
	public void backKeyOpensExitScreenAndFinishes() {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		main.onBackPressed();
		assertTrue(main.isFinishing());
		next(main, ActivityExit.class);
	}

	@Test
	public void photoGoesFromPickThroughCutAndEditToFinal() throws Exception {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		Uri photo = TestGallery.add(image(200, 100, Color.GREEN));
		shadowOf(main).receiveResult(pick(main), Activity.RESULT_OK, new Intent().setData(photo));
		ActivitySingleTouchImageView turn = next(main, ActivitySingleTouchImageView.class);
		turn.findViewById(R.id.ivdone).performClick();
		ActivityCut cut = next(turn, ActivityCut.class);
		View trace = cut.findViewById(R.id.someview);
		// Every event adds a point, the final up too, so the outline runs round x 100 to 220, y
		// 150 to 250 and back to its start.
		touch(trace, MotionEvent.ACTION_DOWN, 100, 150);
		touch(trace, MotionEvent.ACTION_MOVE, 220, 150);
		touch(trace, MotionEvent.ACTION_MOVE, 220, 250);
		touch(trace, MotionEvent.ACTION_MOVE, 100, 250);
		touch(trace, MotionEvent.ACTION_UP, 100, 150);
		cut.findViewById(R.id.bdone).performClick();
		ActivityEdit edit = next(cut, ActivityEdit.class);
		edit.findViewById(R.id.bdone).performClick();
		ActivityFinal fin = next(edit, ActivityFinal.class);
		ImageView shown = fin.findViewById(R.id.iv_final);
		Bitmap result = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// The final screen shows the very object Global.bitmapfinal holds.
		assertSame(Global.bitmapfinal, result);
		// The photo shows inside the traced outline and the background outside it.
		assertEquals(Color.GREEN, result.getPixel(160, 180));
		// (160,180) lies inside the traced rectangle, (160,120) above its top edge at y 150.
		assertNotEquals(Color.GREEN, result.getPixel(160, 120));
	}
}
