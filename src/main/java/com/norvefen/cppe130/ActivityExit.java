package com.norvefen.cppe130;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The exit screen: a list of apps, each with its name, icon and description.
 */
public class ActivityExit extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		int[] icons = { R.drawable.exit_icon1, R.drawable.exit_icon2 };
		((ListView) findViewById(R.id.lv_exit)).setAdapter(new Galleryadoptergoggle(this,
				getResources().getStringArray(R.array.exit_names), icons,
				getResources().getStringArray(R.array.exit_descriptions)));
	}
}
