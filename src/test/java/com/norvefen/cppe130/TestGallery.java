/*
 * Serves test bitmaps under a content Uri whose path is the PNG file's own path, so openFile and
 * query map any Uri straight back to that file. add writes the file and registers the provider
 * before handing out the Uri; insert, delete and update change nothing.
 */
package com.norvefen.cppe130;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A gallery for the tests: it serves PNG files, as a phone's media provider serves photos. */
public class TestGallery extends ContentProvider {
	static final String AUTHORITY = "com.norvefen.cppe130.testgallery";

	static File write(Bitmap image) throws IOException {
		// A new temp file on each call, removed when the JVM exits; PNG is lossless, so the
		// quality 100 has no effect.
		File file = File.createTempFile("photo", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Writes the image as a PNG and returns its content Uri. */
	static Uri add(Bitmap image) throws IOException {
		// Registers the provider under AUTHORITY so the content resolver can reach it, on every
		// call.
		Robolectric.setupContentProvider(TestGallery.class, AUTHORITY);
		return Uri.parse("content://" + AUTHORITY + write(image).getPath());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
		// One row whose DATA column holds the file path, as the media provider gives for photos.
		cursor.addRow(new Object[] { uri.getPath() });
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
