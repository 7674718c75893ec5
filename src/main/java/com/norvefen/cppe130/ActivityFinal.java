/*
 * Displays the finished picture held in Global.bitmapfinal, which the edit screen's Done opens;
 * the full-flow test checks this exact object appears.
 */
package com.norvefen.cppe130;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the finished picture, Global.bitmapfinal.
 */
public class ActivityFinal extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);
		((ImageView) findViewById(R.id.iv_final)).setImageBitmap(Global.bitmapfinal);
	}
}
