/*
 * Starts the app: the gallery button asks the system for any image, and a successful pick is
 * decoded into the shared Global.bmp before the turn screen opens. The back key leaves through the
 * exit screen and finishes this one.
 */
package com.norvefen.cppe130;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start: picks a photo from the gallery into Global.bmp and opens the turn screen.
 */
public class ActivityMain extends Activity {

	public static final int PICK_PICTURE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void gallery(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code leaves Global.bmp as it was and starts nothing.
		if (requestCode == PICK_PICTURE && resultCode == RESULT_OK) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				Global.bmp = BitmapFactory.decodeStream(in);
				in.close();
				startActivity(new Intent(getApplicationContext(), ActivitySingleTouchImageView.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), ActivityExit.class));
		// Finishing drops this screen, so it no longer sits behind the exit screen.
		finish();
	}
}
