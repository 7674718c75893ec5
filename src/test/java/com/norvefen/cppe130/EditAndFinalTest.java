/*
 * Checks the edit screen as the cut screen leaves it: the cut-out view, which the tests take as
 * the first child of rl_up_img, its moving and scaling, the brightness and opacity bars, the
 * background and sticker choices, the panel buttons, the home menu and the two ways back. setUp
 * puts a grey photo and a traced square into the shared statics before each build, so every test
 * starts from the same cut-out.
 */
package com.norvefen.cppe130;

import static com.norvefen.cppe130.AppFlowTest.drawn;
import static com.norvefen.cppe130.AppFlowTest.image;
import static com.norvefen.cppe130.AppFlowTest.pinch;
import static com.norvefen.cppe130.AppFlowTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SpinnerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The edit screen with SandboxView, its panels and its sticker strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAndFinalTest {
	/**
	 * An opaque colour with equal channels, easy to tell from white, black and transparent.
	 */
	private static final int GREY = Color.rgb(100, 100, 100);
	private ActivityEdit edit;

	/**
	 * A grey 100x100 photo with an outline traced round the square from (20,20) to (60,60), left
	 * open as a finger leaves it.
	 */
	@Before
	public void setUp() {
		Global.bmp = image(100, 100, GREY);
		// A fresh list, since Points is static and an earlier test may have filled it.
		SomeView123.Points = new ArrayList<Point>();
		float[][] corners = { { 20, 20 }, { 60, 20 }, { 60, 60 }, { 20, 60 } };
		for (float[] c : corners) {
			Point p = new Point();
			p.x = c[0];
			p.y = c[1];
			SomeView123.Points.add(p);
		}
		// crop true is what ActivityCut.done sends, so the photo inside the outline is the part
		// kept.
		edit = Robolectric.buildActivity(ActivityEdit.class,
				new Intent().putExtra("crop", true)).setup().get();
	}

	private View sandbox() {
		// The tests treat the first child of rl_up_img as the cut-out view.
		return edit.rl_up_img.getChildAt(0);
	}

	private static int colour(ImageView v) {
		// Compares images by their top-left pixel only.
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
	}

	private int resourceColour(int id) {
		return BitmapFactory.decodeResource(edit.getResources(), id).getPixel(0, 0);
	}

	@Test
	public void cutOutKeepsThePhotoInsideTheOutlineWithCropAndOutsideWithout() {
		Bitmap shown = drawn(sandbox());
		assertEquals(GREY, shown.getPixel(40, 40));
		assertEquals(0, Color.alpha(shown.getPixel(80, 80)));
		assertEquals(0, Color.alpha(shown.getPixel(10, 40)));
		// Between the top-left corner and the outline's open side.
		assertEquals(0, Color.alpha(shown.getPixel(15, 25)));

		// Built without the crop extra, the screen keeps the photo outside the outline instead.
		shown = drawn(Robolectric.buildActivity(ActivityEdit.class).setup().get().rl_up_img.getChildAt(0));
		assertEquals(0, Color.alpha(shown.getPixel(40, 40)));
		assertEquals(GREY, shown.getPixel(80, 80));
	}

	@Test
	public void oneFingerMovesAndTwoFingersScaleTheCutOut() {
		// The down sets the last point and the move shifts the cut-out 100 to the right, so its
		// square now spans x 120 to 160.
		touch(sandbox(), MotionEvent.ACTION_DOWN, 40, 40);
		touch(sandbox(), MotionEvent.ACTION_MOVE, 140, 40);
		Bitmap moved = drawn(sandbox());
		assertEquals(GREY, moved.getPixel(140, 40));
		assertEquals(0, Color.alpha(moved.getPixel(40, 40)));
		// Doubled round (120,100), the square now reaches x 200 at the top.
		sandbox().dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 140));
		// The pointer-down stored a spread of 40; this move's spread of 80 gives factor 2 about
		// (120,100), taking y 20..60 to -60..20 and x 120..160 to 120..200, so (190,10) falls
		// inside.
		sandbox().dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 80, 160));
		assertEquals(GREY, drawn(sandbox()).getPixel(190, 10));
	}

	@Test
	public void brightnessAndOpacityBarsChangeTheCutOut() {
		SeekBar britness = edit.findViewById(R.id.sb_britness);
		// drawn renders the cut-out view alone, so these pixels show its own colour change; the
		// container's alpha is checked separately below and moves only with the opacity bar.
		britness.setProgress(510);
		assertEquals(Color.WHITE, drawn(sandbox()).getPixel(40, 40));
		britness.setProgress(155);
		assertEquals(Color.BLACK, drawn(sandbox()).getPixel(40, 40));
		assertEquals(1, edit.rl_up_img.getAlpha(), 0);
		((SeekBar) edit.findViewById(R.id.sb_opecity)).setProgress(0);
		assertEquals(0, edit.rl_up_img.getAlpha(), 0);
	}

	@Test
	public void presetTapAndGalleryPickChangeTheBackground() throws Exception {
		ImageView back = edit.findViewById(R.id.iv_back_img);
		// Before any choice the background shows the preset at Global.frame_pos.
		assertEquals(resourceColour(Global.back[Global.frame_pos]), colour(back));
		edit.findViewById(R.id.p5).performClick();
		assertEquals(resourceColour(R.drawable.p5), colour(back));

		edit.findViewById(R.id.bgallery).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Four times the screen's 320 pixels wide: decoded at a quarter of its size.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(TestGallery.add(image(1280, 40, Color.CYAN))));
		Bitmap picked = ((BitmapDrawable) back.getDrawable()).getBitmap();
		assertEquals(320, picked.getWidth());
		assertEquals(Color.CYAN, picked.getPixel(0, 0));
	}

	@Test
	public void panelButtonsOpenOnePanelAtATime() {
		View hs = edit.findViewById(R.id.hs_bg), opecity = edit.findViewById(R.id.rl_sb_opecity),
				britnes = edit.findViewById(R.id.rl_sb_brightnes), sticker = edit.findViewById(R.id.rlsticker);
		// The sticker panel is open when the screen starts.
		assertEquals(View.VISIBLE, sticker.getVisibility());
		edit.findViewById(R.id.ivbg).performClick();
		assertEquals(View.VISIBLE, hs.getVisibility());
		assertEquals(View.GONE, sticker.getVisibility());
		edit.findViewById(R.id.ivopecity).performClick();
		assertEquals(View.VISIBLE, opecity.getVisibility());
		assertEquals(View.GONE, hs.getVisibility());
		edit.findViewById(R.id.ivbritnes).performClick();
		assertEquals(View.VISIBLE, britnes.getVisibility());
		assertEquals(View.GONE, opecity.getVisibility());
		// Each button opens its own panel and closes the one open before; pressing ivbg while its
		// panel is open closes it, leaving none open.
		edit.findViewById(R.id.ivbg).performClick();
		assertEquals(View.GONE, britnes.getVisibility());
		edit.findViewById(R.id.ivbg).performClick();
		assertEquals(View.GONE, hs.getVisibility());
	}

	@Test
	public void stickerStripShowsTheStickersInOrder() {
		Gallery strip = edit.findViewById(R.id.gallerysticker);
		SpinnerAdapter stickers = strip.getAdapter();
		// Global.stickers is the same array as Global.back, so the strip offers the background
		// presets in their order.
		assertEquals(Global.stickers.length, stickers.getCount());
		for (int i = 0; i < Global.stickers.length; i++) {
			ImageView v = (ImageView) stickers.getView(i, null, strip);
			// Every cell gets fixed 120 by 120 layout params.
			assertEquals(120, v.getLayoutParams().width);
			assertEquals(120, v.getLayoutParams().height);
			assertEquals(resourceColour(Global.stickers[i]), colour(v));
		}
	}

	@Test
	public void homeMenuOurAppsViewsTheAccount() {
		edit.findViewById(R.id.ivmianhome).performClick();
		// Item 2 of the home menu dialog; share and market, items 0 and 1, are covered in
		// TurnAndCutTest.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent view = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Global.account_string, view.getDataString());
	}

	@Test
	public void backButtonOpensCutScreenAndBackKeyMainScreen() {
		// The back button finishes the edit screen and returns to tracing; the back key goes to
		// the start screen.
		edit.findViewById(R.id.btnback).performClick();
		assertTrue(edit.isFinishing());
		assertEquals(ActivityCut.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
		edit.onBackPressed();
		assertEquals(ActivityMain.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}
}
