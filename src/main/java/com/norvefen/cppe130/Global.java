package com.norvefen.cppe130;

import android.graphics.Bitmap;

/**
 * State shared by the screens: the images handed from one screen to the next, the preset
 * backgrounds and stickers, and the texts of the home menu.
 */
public class Global {
	public static int[] back = { R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
			R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10,
			R.drawable.p11, R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15,
			R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19, R.drawable.p20,
			R.drawable.p21 };
	public static int[] stickers = back;
	public static int frame_pos = 0;

	public static String package_name = "market://details?id=com.norvefen.cppe130";
	public static String share_string = "Cut a part out of a photo and paste it on a new background: ";
	public static String account_string = "market://search?q=pub:com.norvefen";

	public static Bitmap bmp, edit_bitmap, bitmapfinal;
}
