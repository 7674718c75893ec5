/*
 * Converts density-independent pixels to pixels using the display metrics of the given resources.
 */
package com.norvefen.cppe130;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
	public static int dpToPx(Resources res, int dp) {
	    // The cast truncates: 10dp at a density of 2.625 gives 26.25, which becomes 26.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}
}
