package com.norvefen.cppe130;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that the edit screen's layout holds at photosortr456. Nothing calls more of it.
 */
public class PhotoSortrView123 extends View {
	public PhotoSortrView123(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
