/*
 * Cuts a region out of the shared edit bitmap along the points traced in SomeView123.Points and
 * shows it in a SandboxView layered over a background image the user can change. onCreate loads
 * the banner and interstitial ads, wires the buttons and seek bars, reads the crop flag, builds a
 * screen-sized canvas and path, and then calls touch to render the cutout. The opacity and
 * brightness bars act on that cutout layer. Bottom buttons open one panel at a time. Done captures
 * the whole rlsave layout into Global.bitmapfinal and opens ActivityFinal.
 */
package com.norvefen.cppe130;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ActivityEdit extends Activity {

	SandboxView view;

	RelativeLayout rl_up_img;
	ImageView iv_back_img;
	Button bsave, bshare;
	RelativeLayout layout, layout1;

	public final static int FLIP_VERTICAL = 1;
	public final static int FLIP_HORIZONTAL = 2;
	ImageView bhome, bback_edit;
	SeekBar sb_opecity, sb_britnes;
	RelativeLayout rlsave;
	RelativeLayout rl_sb_opecity, rl_sb_britnes;
	HorizontalScrollView hs_bg;

	/**
	 * Request code passed to startActivityForResult in onbg; onActivityResult matches it to decode
	 * the picked background.
	 */
	public static final int PICK_PICTURE = 0;
	Uri imageUri;

	Bitmap bitmap;

	/**
	 * Mirrors src left to right by pre-scaling x by -1 and returns a new bitmap of the same size
	 * with filtering on. Any type other than FLIP_HORIZONTAL, FLIP_VERTICAL included, returns
	 * null, so callers must check the result.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix object
		Matrix matrix = new Matrix();
		// horizontal
		if (type == FLIP_HORIZONTAL) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
		} else {
			// unknown type
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	Bundle extras;
	/**
	 * Screen size in pixels, used as the cutout bitmap's size; k is the loop index that touch
	 * reuses.
	 */
	int width, height, k;
	/**
	 * cutout is the screen-sized bitmap that canvas draws into; paint and path are used only in
	 * touch.
	 */
	Bitmap cutout;
	Canvas canvas;
	DisplayMetrics displaymetrics;
	Paint paint;
	Path path;

	/**
	 * True keeps the inside of the traced outline and false keeps the outside; it stays false when
	 * the intent has no extras.
	 */
	boolean crop;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 //full Screen **************************
		   getWindow().setFlags(
		     WindowManager.LayoutParams.FLAG_FULLSCREEN,
		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 //full Screen **************************
				   
		   
		
		setContentView(R.layout.activity_edit);

	       // Initialize the Mobile Ads SDK.   
		 MobileAds.initialize(getApplicationContext(), getString(R.string.App_id));
		
		 // The banner's listener callbacks do nothing beyond the base behaviour; the request is
		 // sent right after they are set.
		 mAdView = findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();

		  mAdView.setAdListener(new AdListener() {
		   @Override
		   public void onAdLoaded() {
		    // Code to be executed when an ad finishes loading.
		   }

		   @Override
		   public void onAdFailedToLoad(int errorCode) {
		    // Code to be executed when an ad request fails.
		   }

		   @Override
		   public void onAdOpened() {
		    // Code to be executed when an ad opens an overlay that
		    // covers the screen.
		    super.onAdOpened();
		   }

		   @Override
		   public void onAdLeftApplication() {
		    // Code to be executed when the user has left the app.
		   }

		   @Override
		   public void onAdClosed() {
		    // Code to be executed when when the user is about to return
		    // to the app after tapping on an ad.
		   }
		  });

		  mAdView.loadAd(adRequest);
		  
		  
		  
		  
		  
		   // Create the interstitial.
		  mInterstitialAd = new InterstitialAd(this);
		  // The interstitial is created and starts loading here, and its listener below shows it
		  // as soon as loading finishes.
		  mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		  // Create ad request.
		  adRequest = new AdRequest.Builder().build();
		  // Begin loading your interstitial.
		  mInterstitialAd.loadAd(adRequest);
		  
		  
		  mInterstitialAd.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	               // Shows the ad the moment it loads, so it covers this screen with no user
	               // action.
	               showInterstitial();
	           }

	           @Override
	           public void onAdFailedToLoad(int errorCode) {
	             // Code to be executed when an ad request fails.
	            }

	           @Override
	           public void onAdOpened() {
	             // Code to be executed when the ad is displayed.
	            }

	           @Override
	           public void onAdLeftApplication() {
	             // Code to be executed when the user has left the app.
	            }

	          
	           @Override
	           public void onAdClosed() {
	            }
	        });

		rl_up_img = findViewById(R.id.rl_up_img);
		iv_back_img = findViewById(R.id.iv_back_img);
		bhome = findViewById(R.id.ivmianhome);
		bback_edit = findViewById(R.id.btnback);
		hs_bg = findViewById(R.id.hs_bg);
		rlsave = findViewById(R.id.rlsave);
		photoSortrView = findViewById(R.id.photosortr456);

		rl_sb_opecity = findViewById(R.id.rl_sb_opecity);
		rl_sb_britnes = findViewById(R.id.rl_sb_brightnes);

		rlsticker = findViewById(R.id.rlsticker);
		gallerysticker = findViewById(R.id.gallerysticker);
		gallerysticker.setAdapter(new Adosticker(this));

		sb_opecity = findViewById(R.id.sb_opecity);
		sb_britnes = findViewById(R.id.sb_britness);

		// The first background comes from Global.back at Global.frame_pos, so that index must lie
		// inside the array.
		iv_back_img.setImageResource(Global.back[Global.frame_pos]);
		
		

		// The home button opens a three-item menu. The dialog hands back only an index, and each
		// branch is chosen by comparing items[item] with a literal label, so the labels in the
		// array and in the equals checks must stay identical.
		bhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					final CharSequence[] items = { "Share this app",
							"Like Us","Our apps" };

					AlertDialog.Builder builder = new AlertDialog.Builder(
							ActivityEdit.this);
					builder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									// Shares plain text made of Global.share_string followed by
									// Global.package_name. Any exception is only logged.
									if (items[item].equals("Share this app")) {
										try {
											Intent sendIntent = new Intent();
											sendIntent
													.setAction(Intent.ACTION_SEND);
											sendIntent
													.putExtra(
															Intent.EXTRA_TEXT,
															Global.share_string
																	+ Global.package_name);
											sendIntent.setType("text/plain");
											startActivity(sendIntent);
										} catch (NumberFormatException ne) {
											Log.e("Error", "NumberFormatException");
										} catch (NoSuchMethodError no) {
											Log.e("Error", "NoSuchMethodError");
										} catch (IllegalArgumentException ie) {
											Log.e("Error", "IllegalArgumentException");
										} catch (NullPointerException ne) {
											Log.e("Error", "NullPointerException");
										} catch (Exception e) {
											Log.e("Error", "Exception");
										}
									} else if (items[item].equals("Like Us")) {
										try {

											// Treats Global.package_name as a URI for ACTION_VIEW.
											// If no installed app can handle it, a toast is shown
											// instead of crashing.
											Uri uri = Uri
													.parse(Global.package_name);
											Intent myAppLinkToMarket = new Intent(
													Intent.ACTION_VIEW, uri);
											try {
												startActivity(myAppLinkToMarket);
											} catch (ActivityNotFoundException e) {
												Toast.makeText(
														getApplicationContext(),
														" Unable to find market app",
														Toast.LENGTH_LONG)
														.show();
											}
										} catch (NumberFormatException ne) {
											Log.e("Error", "NumberFormatException");
										} catch (NoSuchMethodError no) {
											Log.e("Error", "NoSuchMethodError");
										} catch (IllegalArgumentException ie) {
											Log.e("Error", "IllegalArgumentException");
										} catch (NullPointerException ne) {
											Log.e("Error", "NullPointerException");
										} catch (Exception e) {
											Log.e("Error", "Exception");
										}

									} else {
										try {

											// Any item other than the first two, here "Our apps",
											// opens Global.account_string the same way.
											Uri uri = Uri
													.parse(Global.account_string);
											Intent myAppLinkToMarket = new Intent(
													Intent.ACTION_VIEW, uri);
											try {
												startActivity(myAppLinkToMarket);
											} catch (ActivityNotFoundException e) {
												Toast.makeText(
														getApplicationContext(),
														" Unable to find market app",
														Toast.LENGTH_LONG)
														.show();
											}
										} catch (NumberFormatException ne) {
											Log.e("Error", "NumberFormatException");
										} catch (NoSuchMethodError no) {
											Log.e("Error", "NoSuchMethodError");
										} catch (IllegalArgumentException ie) {
											Log.e("Error", "IllegalArgumentException");
										} catch (NullPointerException ne) {
											Log.e("Error", "NullPointerException");
										} catch (Exception e) {
											Log.e("Error", "Exception");
										}
									}
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				} catch (NumberFormatException ne) {
					Log.e("Error", "NumberFormatException");
				} catch (NoSuchMethodError no) {
					Log.e("Error", "NoSuchMethodError");
				} catch (IllegalArgumentException ie) {
					Log.e("Error", "IllegalArgumentException");
				} catch (NullPointerException ne) {
					Log.e("Error", "NullPointerException");
				} catch (Exception e) {
					Log.e("Error", "Exception");
				}
			}
		});
		// Returns to ActivityCut with CLEAR_TOP and finishes this screen, so it is not left on the
		// back stack. All errors are swallowed.
		bback_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {

					Intent i = new Intent(getApplicationContext(),
							ActivityCut.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);

				} catch (OutOfMemoryError e) {
				} catch (NullPointerException e1) {

				} catch (Exception e) {

				}

			}
		});

		// Starts the opacity bar at its maximum so the cutout layer begins fully opaque.
		sb_opecity.setProgress(sb_opecity.getMax());

		sb_opecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@SuppressLint("NewApi")
			@Override
			public void onProgressChanged(SeekBar arg0, int opecity,
					boolean arg2) {

				// Alpha is the progress as a fraction of the bar's maximum. With a maximum of 100,
				// progress 40 gives 0.4. It applies to the whole rl_up_img container, which holds
				// the SandboxView.
				float alpha = (float) opecity / arg0.getMax();
				rl_up_img.setAlpha(alpha);

			}
		});

		sb_britnes.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar arg0, int brightness,
					boolean arg2) {
				// Shifts progress down by 255, so 255 maps to 0, 0 maps to -255, and a bar with a
				// maximum of 510 gives a range of -255 to 255. view is set by touch at the end of
				// onCreate, before the user can move the bar.
				int progresBritness = brightness - 255;
				view.setBrightProgress(progresBritness);
			}
		});

		extras = getIntent().getExtras();
		if (null != extras) {
			// getBoolean returns false when the "crop" key is absent.
			crop = extras.getBoolean("crop");
		}

		displaymetrics = new DisplayMetrics();

		try {
			// If reading the metrics fails, width and height stay 0, and the createBitmap call
			// below then throws, because bitmap dimensions must be positive.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		} catch (Exception e) {

		}
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;

		// Global.bmp must be set before this screen starts, since its config is read right below.
		// The source bitmap is later drawn unscaled at the origin of a screen-sized cutout, so any
		// part beyond the screen is cropped.
		Global.edit_bitmap = Global.bmp;
		bitmap = Global.edit_bitmap;

		cutout = Bitmap.createBitmap(width, height, bitmap.getConfig());
		canvas = new Canvas(cutout);
		paint = new Paint();
		paint.setAntiAlias(true);
		path = new Path();

		k = 0;
		// touch must run after cutout, canvas, paint and path exist, because it draws with all
		// four and creates the view that the brightness bar uses.
		touch();
	}

	private AdView mAdView ;
private InterstitialAd mInterstitialAd;

	/**
	 * Builds a polyline from the traced points. The first point gets a moveTo and then a lineTo to
	 * itself, and every later point a lineTo; filling closes the shape implicitly. The default
	 * paint then fills the shape opaque, so the canvas is opaque inside the outline and
	 * transparent outside. Drawing the bitmap with SRC_IN keeps source pixels only where the
	 * canvas is already opaque, which is the inside. SRC_OUT keeps them only where it is
	 * transparent, which is the outside. An empty point list gives an empty path: crop mode then
	 * draws nothing, and the other mode keeps the whole bitmap.
	 */
	private void touch() {

		for (k = 0; k < SomeView123.Points.size(); k++) {
			if (k == 0) {
				path.moveTo(SomeView123.Points.get(k).x, SomeView123.Points.get(k).y);
			}
			path.lineTo(SomeView123.Points.get(k).x, SomeView123.Points.get(k).y);
		}
		// The path starts at the first traced point. In crop mode, clipping to it limits every
		// later draw on this canvas to the traced outline.
		if (crop) {
			canvas.clipPath(path);
		}
		canvas.drawPath(path, paint);

		if (crop) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		} else {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		}

		canvas.drawBitmap(bitmap, 0, 0, paint);
		// Wraps the finished cutout in a new SandboxView. Clearing rl_up_img first means only one
		// cutout view is ever hosted.
		view = new SandboxView(getApplicationContext(), cutout);
		rl_up_img.removeAllViews();
		rl_up_img.addView(view);
	}

	/**
	 * Click handler for the background strip. bgallery opens a content picker for any image type,
	 * with the result arriving in onActivityResult. Each pN button shows the drawable pN behind
	 * the cutout. Ids not listed are ignored.
	 */
	public void onbg(View v) {

		switch (v.getId()) {

		case R.id.bgallery:
			Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT, null);
			intent1.setType("image/*");
			intent1.putExtra("return-data", true);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent1, PICK_PICTURE);
			break;

		case R.id.p2:
			iv_back_img.setImageResource(R.drawable.p2);
			break;

		case R.id.p3:
			iv_back_img.setImageResource(R.drawable.p3);
			break;
		case R.id.p4:
			iv_back_img.setImageResource(R.drawable.p4);
			break;

		case R.id.p5:
			iv_back_img.setImageResource(R.drawable.p5);
			break;
		case R.id.p6:
			iv_back_img.setImageResource(R.drawable.p6);
			break;

		case R.id.p7:
			iv_back_img.setImageResource(R.drawable.p7);
			break;

		case R.id.p8:
			iv_back_img.setImageResource(R.drawable.p8);
			break;
		case R.id.p9:
			iv_back_img.setImageResource(R.drawable.p9);
			break;

		case R.id.p10:
			iv_back_img.setImageResource(R.drawable.p10);
			break;
		case R.id.p11:
			iv_back_img.setImageResource(R.drawable.p11);
			break;

		case R.id.p12:
			iv_back_img.setImageResource(R.drawable.p12);
			break;
		case R.id.p13:
			iv_back_img.setImageResource(R.drawable.p13);
			break;

		case R.id.p14:
			iv_back_img.setImageResource(R.drawable.p14);
			break;

		case R.id.p15:
			iv_back_img.setImageResource(R.drawable.p15);
			break;

		case R.id.p16:
			iv_back_img.setImageResource(R.drawable.p16);
			break;
		case R.id.p17:
			iv_back_img.setImageResource(R.drawable.p17);
			break;

		case R.id.p18:
			iv_back_img.setImageResource(R.drawable.p18);
			break;

		case R.id.p19:
			iv_back_img.setImageResource(R.drawable.p19);
			break;

		case R.id.p20:
			iv_back_img.setImageResource(R.drawable.p20);
			break;
		case R.id.p21:
			iv_back_img.setImageResource(R.drawable.p21);
			break;
		}

	}

	public void btm_onclick(View v) {

		switch (v.getId()) {
		// Turns on rlsave's drawing cache and hands the cached bitmap of the whole layout,
		// background plus cutout, to ActivityFinal through Global.bitmapfinal. That bitmap is the
		// view's own cache, not a copy made here.
		case R.id.bdone:

			rlsave.setDrawingCacheEnabled(true);

			Global.bitmapfinal = rlsave.getDrawingCache();

			Intent i = new Intent(getApplicationContext(), ActivityFinal.class);

			startActivity(i);

			break;

		case R.id.btnback:

			// Goes back to ActivityMain with CLEAR_TOP and finishes, the same as onBackPressed.
			Intent i2 = new Intent(getApplicationContext(), ActivityMain.class);
			i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(i2);

			break;

		// Each of these three buttons toggles its panel. Opening one hides the background strip,
		// both seek-bar panels and the sticker panel, so at most one of them is visible at a time.
		case R.id.ivbg:
			if (hs_bg.getVisibility() == View.GONE) {
				rl_sb_britnes.setVisibility(View.GONE);
				rl_sb_opecity.setVisibility(View.GONE);
				rlsticker.setVisibility(View.GONE);
				hs_bg.setVisibility(View.VISIBLE);
			} else {
				hs_bg.setVisibility(View.GONE);
			}
			break;

		case R.id.ivopecity:
			if (rl_sb_opecity.getVisibility() == View.GONE) {
				rl_sb_britnes.setVisibility(View.GONE);
				rl_sb_opecity.setVisibility(View.VISIBLE);
				rlsticker.setVisibility(View.GONE);
				hs_bg.setVisibility(View.GONE);
			} else {
				rl_sb_opecity.setVisibility(View.GONE);
			}

			break;
		case R.id.ivbritnes:
			if (rl_sb_britnes.getVisibility() == View.GONE) {
				rl_sb_opecity.setVisibility(View.GONE);
				hs_bg.setVisibility(View.GONE);
				rlsticker.setVisibility(View.GONE);
				rl_sb_britnes.setVisibility(View.VISIBLE);
			} else {
				rl_sb_britnes.setVisibility(View.GONE);
			}

			break;

		}

	}

	Bitmap bmp, btmp;
	int progressB;
	Gallery gallerysticker;
	PhotoSortrView123 photosorter123;

	PhotoSortrView123 photoSortrView;
	RelativeLayout rlsticker;

	/**
	 * Results that are not RESULT_OK are ignored. A picked image is decoded in two passes. The
	 * first reads only the bounds from the file path found by getRealPathFromURI. The second
	 * decodes the content stream with an integer sample size of outWidth divided by the display
	 * width, clamped to at least 1. A 3000-pixel-wide image on a 1080-pixel screen gives 3000/1080
	 * = 2, so the image is decoded at 1500 pixels wide. If the bounds pass reads nothing, outWidth
	 * is zero or below and the clamp gives 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    if (resultCode == RESULT_OK) {
	        switch (requestCode) {
	        case PICK_PICTURE: {
	            try {
	                imageUri = data.getData();

	                BitmapFactory.Options options = new BitmapFactory.Options();
	                options.inJustDecodeBounds = true;// Get the info first

	                try {
	                    BitmapFactory.decodeFile(getRealPathFromURI(imageUri), options);// This will set
	                                                                                    // outHeight and
	                                                                                    // outWidth in
	                                                                                    // the options
	                    // variable for
	                    // the decoded Bitmap

	                    // Scale down to roughly the screen width
	                    Display display = getWindowManager().getDefaultDisplay();
	                    int toReduceWidth = options.outWidth / display.getWidth();

	                    options.inSampleSize = toReduceWidth;
	                    if (options.inSampleSize <= 1) {
	                        options.inSampleSize = 1;
	                    }
	                    options.inJustDecodeBounds = false;// Decode the bitmap not just the information
	                                                       // about the bitmap
	                    InputStream stream = getContentResolver().openInputStream(imageUri);
	                    bmp = BitmapFactory
	                            .decodeStream(
	                                    stream, null, options);
	                    stream.close();

	                } catch (FileNotFoundException e) {
	                    e.printStackTrace();
	                }

	                // Shows whatever bmp holds after decoding. If decoding threw, this is the
	                // previous pick or null, and any exception in the block is swallowed.
	                iv_back_img.setImageBitmap(bmp);

	            } catch (Exception e) {
	            }
	            break;

	        }
	        // The PICK_PICTURE block ends with break, so this runs only for request codes other
	        // than PICK_PICTURE.
	        default:
	            Log.w("ActivityEdit", "got strange request code from activity: "
	                    + requestCode);
	        }

	    }

	}

	/**
	 * Queries the content URI and reads the DATA column of the first row as a file path. When that
	 * column is absent, it returns the four-letter string "null" rather than a null reference, so
	 * decodeFile simply fails to open it. The cursor is closed before returning.
	 */
	private String getRealPathFromURI(Uri contentURI) {
	    String result;
	    Cursor cursor = getContentResolver().query(contentURI, null, null, null,
	            null);
	    cursor.moveToFirst();
	    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	    System.out.println("idx = " + idx);
	    if (idx == -1) {
	        result = "null";
	    } else {
	        result = cursor.getString(idx);
	    }
	    cursor.close();
	    return result;
	}
private void showInterstitial() {
	// Shows the interstitial only once it has finished loading; otherwise the call does nothing.
	if (mInterstitialAd.isLoaded()) {
		mInterstitialAd.show();
	}
  }
	/**
	 * Forwards the lifecycle to the banner ad, releasing it before the activity itself is
	 * destroyed.
	 */
	@Override
	  public void onDestroy() {
	   if (mAdView != null) {
	    mAdView.destroy();
	   }
	   super.onDestroy();
	  }

	  @Override
	  public void onResume() {
	   // Resumes the banner before the base class resumes.
	   if (mAdView != null) {
	    mAdView.resume();
	   }
	   super.onResume();
	  }

	  @Override
	  public void onPause() {
	   // Pauses the banner before the base class pauses.
	   if (mAdView != null) {
	    mAdView.pause();
	   }
	   super.onPause();
	  }
	  
	  
	  /**
	   * Back always goes to ActivityMain with CLEAR_TOP and finishes this screen, instead of
	   * returning to the previous activity on the stack.
	   */
	  @Override
	  public void onBackPressed() {

			Intent i=new Intent(getApplicationContext(),ActivityMain.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(i);
		}
	
}
