package com.norvefen.cppe130;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shows Global.bmp in SomeView123 for the outline to be traced; Done opens the edit screen.
 */
public class ActivityCut extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut);
	}

	public void done(View v) {
		Intent i = new Intent(getApplicationContext(), ActivityEdit.class);
		i.putExtra("crop", true);
		startActivity(i);
	}
}
