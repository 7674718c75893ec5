/*
 * Checks the exit screen's rows against the names, descriptions and icons in resources,
 * Grid_Adapter's caption and its Picasso-loaded image with and without a network, and Util.dpToPx
 * at hdpi density.
 */
package com.norvefen.cppe130;

import static com.norvefen.cppe130.AppFlowTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The exit screen, Grid_Adapter and Util. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitGridUtilTest {

	@Test
	public void exitScreenListsEachAppWithNameIconAndDescription() {
		ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
		ListView list = exit.findViewById(R.id.lv_exit);
		ListAdapter rows = list.getAdapter();
		String[] names = exit.getResources().getStringArray(R.array.exit_names);
		String[] descriptions = exit.getResources().getStringArray(R.array.exit_descriptions);
		// One row per name; each row's texts come from the same index in both string arrays.
		assertEquals(names.length, rows.getCount());
		for (int i = 0; i < names.length; i++) {
			View row = rows.getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.appname)).getText().toString());
			assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.appdescription)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.appicon)).getDrawable());
		}
	}

	private static Drawable gridImage(Activity activity, String location) {
		View row = new Grid_Adapter(activity, new String[] { "photo" }, new String[] { location })
				.getView(0, null, null);
		assertEquals("photo", ((TextView) row.findViewById(R.id.textView)).getText().toString());
		ImageView image = row.findViewById(R.id.iv_grid);
		// Picasso decodes on its own threads and delivers on the main looper as the clock moves.
		for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
			// Each round moves the looper clock 20 ms and sleeps 10 ms for the loader threads;
			// after at most 200 rounds without a BitmapDrawable, whatever drawable is set,
			// possibly null, is returned.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return image.getDrawable();
	}

	@Test
	public void gridNamesEachCellAndLoadsItsImageOnlyOnline() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// A file URI to a PNG on disk, loaded while the test's default network is active.
		String online = TestGallery.write(image(8, 8, Color.MAGENTA)).toURI().toString();
		Bitmap loaded = ((BitmapDrawable) gridImage(activity, online)).getBitmap();
		assertEquals(Color.MAGENTA, loaded.getPixel(0, 0));

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the cell's image stays unset, so the wait above runs out and
		// returns null.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertNull(gridImage(activity, TestGallery.write(image(8, 8, Color.CYAN)).toURI().toString()));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpToPxScalesByDensity() {
		// hdpi means density 1.5, so 10 dp is 15 pixels.
		assertEquals(15, Util.dpToPx(Robolectric.setupActivity(Activity.class).getResources(), 10));
	}
}
