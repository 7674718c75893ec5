/*
 * Checks the turn screen and the cut screen against a two-colour image in the shared Global.bmp.
 * On the turn screen, rotating and flipping change Global.bmp, Done saves a snapshot and opens the
 * cut screen, the home menu shares or warns, and TouchImageView pinches and pans. On the cut
 * screen, touches fill SomeView123.Points and Done opens the edit screen with crop set.
 */
package com.norvefen.cppe130;

import static com.norvefen.cppe130.AppFlowTest.image;
import static com.norvefen.cppe130.AppFlowTest.drawn;
import static com.norvefen.cppe130.AppFlowTest.next;
import static com.norvefen.cppe130.AppFlowTest.pinch;
import static com.norvefen.cppe130.AppFlowTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The turn screen with its TouchImageView and home menu, and the cut screen with SomeView123. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TurnAndCutTest {
	private ActivitySingleTouchImageView turn;

	/** A 40x20 image, red on its left half and blue on its right. */
	@Before
	public void setUp() {
		// Rebuilt before each test because the tests change the static Global.bmp; red left and
		// blue right make mirroring easy to see.
		Global.bmp = image(40, 20, Color.RED);
		for (int x = 20; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				Global.bmp.setPixel(x, y, Color.BLUE);
			}
		}
		turn = Robolectric.setupActivity(ActivitySingleTouchImageView.class);
	}

	@Test
	public void rotateRightThenLeftTurnsTheImageAndBack() {
		// A right turn makes 40x20 into 20x40, and a left turn restores 40x20.
		turn.findViewById(R.id.ivright).performClick();
		assertEquals(20, Global.bmp.getWidth());
		assertEquals(40, Global.bmp.getHeight());
		turn.findViewById(R.id.ivleft).performClick();
		assertEquals(40, Global.bmp.getWidth());
		assertEquals(20, Global.bmp.getHeight());
	}

	@Test
	public void flipMirrorsTheImage() {
		turn.findViewById(R.id.ivflip).performClick();
		// After the mirror, x 2 shows the blue that was at x 37, and x 37 the red that was at x 2.
		assertEquals(Color.BLUE, Global.bmp.getPixel(2, 10));
		assertEquals(Color.RED, Global.bmp.getPixel(37, 10));
	}

	@Test
	public void doneSavesTheSnapshotAndOpensCutScreen() {
		turn.findViewById(R.id.ivdone).performClick();
		// The snapshot file must exist and not be empty; Global.bmp then takes the relativL
		// frame's size, which the cut screen draws unscaled.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "temp/temp.jpg").length() > 0);
		View frame = turn.findViewById(R.id.relativL);
		assertEquals(frame.getWidth(), Global.bmp.getWidth());
		assertEquals(frame.getHeight(), Global.bmp.getHeight());
		next(turn, ActivityCut.class);
	}

	@Test
	public void cancelFinishesAsCancelled() {
		turn.findViewById(R.id.ivcancel).performClick();
		// Cancel ends the screen with RESULT_CANCELED.
		assertTrue(turn.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(turn).getResultCode());
	}

	@Test
	public void backButtonAndBackKeyOpenMainScreen() {
		turn.findViewById(R.id.btnback).performClick();
		assertTrue(turn.isFinishing());
		next(turn, ActivityMain.class);
		// A second screen, since the first is already finishing after the back button.
		ActivitySingleTouchImageView other = Robolectric.setupActivity(ActivitySingleTouchImageView.class);
		other.onBackPressed();
		next(other, ActivityMain.class);
	}

	@Test
	public void homeMenuSharesAndWarnsWithoutMarket() {
		turn.findViewById(R.id.ivmianhome).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent share = shadowOf(turn).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Global.share_string + Global.package_name, share.getStringExtra(Intent.EXTRA_TEXT));

		// Makes startActivity throw when no activity matches, as on a device without a market app,
		// so the market item shows its toast.
		shadowOf(turn.getApplication()).checkActivities(true);
		turn.findViewById(R.id.ivmianhome).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinchZoomsInAndDragThenPans() {
		TouchImageView image = turn.findViewById(R.id.img);
		int[] moves = { 0 };
		image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				moves[0]++;
			}
		});
		assertFalse(image.isZoomed());
		// The pointer-down stores a spread of 40; the move to x 120 and 200 makes it 80, giving
		// zoom 2, below MAX_ZOOM.
		touch(image, MotionEvent.ACTION_DOWN, 140, 100);
		image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 180));
		image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 120, 200));
		assertEquals(2, image.getCurrentZoom(), 0.01);
		assertTrue(image.isZoomed());
		// Only the move calls onMove; the down and pointer-down do not.
		assertEquals(1, moves[0]);
		// Zoomed in, the view shows half the image's width, and a drag pans it.
		assertEquals(20, image.getZoomedRect().width(), 0.5);
		float before = image.getScrollPosition().x;
		// Finger index 1 lifts, so the last point stays with pointer 0 at (120,100); the next move
		// drags right by 80, bringing image points from left of centre into the centre.
		image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120, 200));
		touch(image, MotionEvent.ACTION_MOVE, 200, 100);
		assertTrue(image.getScrollPosition().x < before);
		// A new image is shown whole again.
		image.setImageBitmap(Global.bmp);
		// setImageBitmap refits the image and resets zoom to 1.
		assertFalse(image.isZoomed());
		assertEquals(40, image.getZoomedRect().width(), 0.5);
	}

	@Test
	public void traceFillsPointsAndDoneOpensEditWithCrop() {
		ActivityCut cut = Robolectric.setupActivity(ActivityCut.class);
		View trace = cut.findViewById(R.id.someview);
		touch(trace, MotionEvent.ACTION_DOWN, 1, 1);
		touch(trace, MotionEvent.ACTION_MOVE, 30, 1);
		// Every event adds a point, so a down and one move leave two.
		assertEquals(2, SomeView123.Points.size());
		// A new touch-down starts a new outline.
		touch(trace, MotionEvent.ACTION_DOWN, 5, 2);
		touch(trace, MotionEvent.ACTION_MOVE, 35, 15);
		// The second down cleared the list before adding its own point.
		assertEquals(2, SomeView123.Points.size());
		assertEquals(35, SomeView123.Points.get(1).x, 0);
		assertEquals(15, SomeView123.Points.get(1).y, 0);
		// The image is drawn unscaled at (0,0), the outline over it.
		Bitmap screen = drawn(trace);
		// (39,19) is the image's last blue pixel; at x 41 the image has ended and nothing is
		// drawn.
		assertEquals(Color.BLUE, screen.getPixel(39, 19));
		assertEquals(0, screen.getPixel(41, 19));
		// (20,8) is in the blue half but on the red line from (5,2) to (35,15), which reaches y
		// 8.5 at x 20, within the 3-pixel stroke.
		assertEquals(Color.RED, screen.getPixel(20, 8));
		cut.findViewById(R.id.bdone).performClick();
		Intent edit = shadowOf(cut).getNextStartedActivity();
		assertEquals(ActivityEdit.class.getName(), edit.getComponent().getClassName());
		// The cut screen always sends crop true.
		assertTrue(edit.getBooleanExtra("crop", false));
	}
}
