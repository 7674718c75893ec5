/*
 * Supplies sticker thumbnails to a Gallery, with one cell for each resource id in Global.stickers.
 */
package com.norvefen.cppe130;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class Adosticker extends BaseAdapter {
	private Context context;
	
	public Adosticker(Context c) {
		context = c;
	}

	@Override
	public int getCount() {
		return Global.stickers.length;
	}

	@Override
	public Object getItem(int pos) {
		// The position doubles as both item and id, because callers only need the index into
		// Global.stickers.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convert, ViewGroup parent) {
		// The convert view is ignored, so every call builds a fresh 120x120 ImageView. FIT_XY
		// stretches each sticker to fill it.
		ImageView iv = new ImageView(context);
		 iv.setImageResource(Global.stickers[pos]);
		 iv.setLayoutParams(new Gallery.LayoutParams(120, 120));
		 iv.setPadding(5, 5, 5, 5);
		 iv.setScaleType(ImageView.ScaleType.FIT_XY);

		return iv;
	}
}
