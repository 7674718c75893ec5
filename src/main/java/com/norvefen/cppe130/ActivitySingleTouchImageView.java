/*
 * Shows the shared bitmap Global.bmp in a zoomable TouchImageView, where the user can rotate it in
 * 90 degree steps or mirror it, and then saves the view as it is rendered as a JPEG and passes it
 * on to ActivityCut. Global.bmp is the state the screen shares with other activities. It is read
 * once at creation, replaced by each rotate and flip, and finally replaced by the captured image
 * on done. A banner ad loads at start and follows the activity's pause, resume and destroy. An
 * interstitial is requested at the same time and shows itself as soon as it loads. The home icon
 * opens a menu with share, rate and more-apps actions.
 */
package com.norvefen.cppe130;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.FormatFlagsConversionMismatchException;

public class ActivitySingleTouchImageView extends Activity {

    RelativeLayout relmain;
    ImageView btnflip;
    private TouchImageView image;
    ImageView ivcancel, ivdone, ivleft, ivright, ivback, ivmianhome;
    RelativeLayout layout, layout1;
    private DecimalFormat df;
    int count = 0;
    /**
     * Only FLIP_HORIZONTAL is handled by flip(); any other type, FLIP_VERTICAL included, makes
     * flip() return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the layout is laid out full screen
        // from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_touchimageview);

        // The SDK is initialized with the app id before either ad view requests an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.App_id));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int error) {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // onAdLoaded calls showInterstitial, so the interstitial appears as soon as its load
        // finishes, with no user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

        });

        ivmianhome = findViewById(R.id.ivmianhome);
        df = new DecimalFormat("#.##");
        image = findViewById(R.id.img);
        ivdone = findViewById(R.id.ivdone);
        ivright = findViewById(R.id.ivright);
        ivleft = findViewById(R.id.ivleft);
        ivcancel = findViewById(R.id.ivcancel);
        ivback = findViewById(R.id.btnback);
        relmain = findViewById(R.id.relativL);
        btnflip = findViewById(R.id.ivflip);

        ivmianhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The clicked row is chosen by comparing its label text. Renaming an entry
                    // here also means changing the equals checks below. Any label that matches
                    // neither check falls through to the "Our apps" branch.
                    final CharSequence[] items = {"Share this app", "Like Us",
                            "Our apps"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySingleTouchImageView.this);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            if (items[item].equals("Share this app")) {
                                try {

                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    // The shared text is Global.share_string followed directly by
                                    // Global.package_name, with no separator added here.
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, Global.share_string + Global.package_name);
                                    sendIntent.setType("text/plain");
                                    startActivity(sendIntent);
                                } catch (NumberFormatException e) {
                                    Log.e("Error", "NumberFormatException");
                                } catch (NoSuchMethodError e1) {
                                    Log.e("Error", "NoSuchMethodError");
                                } catch (IllegalArgumentException e) {
                                    Log.e("Error", "IllegalArgumentException");
                                } catch (NullPointerException e) {
                                    Log.e("Error", "NullPointerException");
                                } catch (Exception e) {
                                    Log.e("Error", "Exception");
                                }
                            } else if (items[item].equals("Like Us")) {
                                try {
                                    Uri marketUri = Uri.parse(Global.package_name);
                                    Intent viewMarket = new Intent(Intent.ACTION_VIEW,
                                            marketUri);
                                    // The inner catch deals only with the case where no app can
                                    // handle the view intent and shows a toast instead. Any other
                                    // failure reaches the outer catches, which only log it.
                                    try {
                                        startActivity(viewMarket);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                " Unable to find market app",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (NumberFormatException e) {
                                    Log.e("Error", "NumberFormatException");
                                } catch (NoSuchMethodError e1) {
                                    Log.e("Error", "NoSuchMethodError");
                                } catch (IllegalArgumentException e) {
                                    Log.e("Error", "IllegalArgumentException");
                                } catch (NullPointerException e) {
                                    Log.e("Error", "NullPointerException");
                                } catch (Exception e) {
                                    Log.e("Error", "Exception");
                                }
                            } else {
                                try {
                                    Uri marketUri = Uri.parse(Global.account_string);
                                    Intent viewMarket = new Intent(Intent.ACTION_VIEW,
                                            marketUri);
                                    try {
                                        startActivity(viewMarket);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                " Unable to find market app",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } catch (NumberFormatException e) {
                                    Log.e("Error", "NumberFormatException");
                                } catch (NoSuchMethodError e1) {
                                    Log.e("Error", "NoSuchMethodError");
                                } catch (IllegalArgumentException e) {
                                    Log.e("Error", "IllegalArgumentException");
                                } catch (NullPointerException e) {
                                    Log.e("Error", "NullPointerException");
                                } catch (Exception e) {
                                    Log.e("Error", "Exception");
                                }
                            }

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (NumberFormatException e) {
                    Log.e("Error", "NumberFormatException");
                } catch (NoSuchMethodError e1) {
                    Log.e("Error", "NoSuchMethodError");
                } catch (IllegalArgumentException e) {
                    Log.e("Error", "IllegalArgumentException");
                } catch (NullPointerException e) {
                    Log.e("Error", "NullPointerException");
                } catch (Exception e) {
                    Log.e("Error", "Exception");
                }
            }
        });

        try {
            // If decoding the image runs out of memory the view is cleared. Other failures are
            // ignored and leave the view empty.
            image.setImageBitmap(Global.bmp);
        } catch (OutOfMemoryError e) {
            image.setImageBitmap(null);
        } catch (NullPointerException e) {

        } catch (WindowManager.BadTokenException e) {

        } catch (ExceptionInInitializerError e) {

        } catch (FormatFlagsConversionMismatchException e) {

        } catch (Exception e) {

        }
        image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {

            @Override
            public void onMove() {
                image.getScrollPosition();
                image.getZoomedRect();
                image.getCurrentZoom();
                image.isZoomed();
            }
        });

        btnflip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // The bitmap currently on screen is used, not Global.bmp. A drawable that is
                    // not a BitmapDrawable throws ClassCastException, which the generic catch
                    // below absorbs.
                    Bitmap bmp = ((BitmapDrawable) image.getDrawable()).getBitmap();
                    // flip is called twice, so Global.bmp and the displayed image are two separate
                    // mirrored copies with the same pixels. A second tap mirrors the image again
                    // and restores its orientation.
                    Global.bmp = flip(bmp, FLIP_HORIZONTAL);
                    image.setImageBitmap(flip(bmp, FLIP_HORIZONTAL));

                } catch (OutOfMemoryError e) {

                } catch (NullPointerException e) {
                } catch (WindowManager.BadTokenException e) {
                } catch (ExceptionInInitializerError e) {
                } catch (FormatFlagsConversionMismatchException e) {
                } catch (Exception e) {

                }
            }
        });


        ivdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {

                    // The drawing cache captures relmain as rendered. The saved image therefore
                    // reflects the current zoom, pan, rotation and flip, not just the raw
                    // Global.bmp. It is copied, as turning the cache off below recycles it.
                    relmain.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(relmain.getDrawingCache());

                    // The capture is always written to temp/temp.jpg under external storage. Any
                    // earlier file is deleted first, so each save replaces the last one.
                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + "/temp/");
                    myDir.mkdirs();
                    File file = new File(myDir, "temp.jpg");

                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        // JPEG quality 90 out of 100. The bitmap keeps the size of relmain on
                        // screen, not the size of the source image.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        out.close();
                        relmain.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent i = new Intent(getApplicationContext(), ActivityCut.class);
                    // Global.bmp is set to the captured bitmap even if writing the file failed,
                    // because ActivityCut reads the image from Global.bmp and not from the file.
                    Global.bmp = bitmap;
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivityMain.class);
                // CLEAR_TOP brings back an ActivityMain instance that is already in the task and
                // removes the activities above it. This screen also finishes itself.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);
            }
        });


        ivleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Matrix matrix = new Matrix();
                // A -90 degree rotation turns the image counterclockwise, and createBitmap swaps
                // its dimensions: an 800x600 bitmap becomes 600x800, with filtering on. The result
                // replaces Global.bmp, so rotations add up and a later flip or done works on the
                // rotated image.
                matrix.postRotate(-90);
                Global.bmp = Bitmap.createBitmap(Global.bmp, 0, 0, Global.bmp.getWidth(), Global.bmp.getHeight(), matrix, true);
                image.setImageBitmap(Global.bmp);

            }
        });


        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller that started this screen for a result receives RESULT_CANCELED. The
                // image is neither saved nor passed on.
                setResult(RESULT_CANCELED);
                finish();
            }
        });


        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Matrix matrix = new Matrix();
                // This matches the left button but turns 90 degrees clockwise. Four taps in total
                // bring the image back to its starting orientation.
                matrix.postRotate(90);

                Global.bmp = Bitmap.createBitmap(Global.bmp, 0, 0, Global.bmp.getWidth(), Global.bmp.getHeight(), matrix, true);
                image.setImageBitmap(Global.bmp);
            }
        });

    }

    /**
     * Mirrors src along the x axis by prescaling with (-1, 1) and builds a new bitmap of the same
     * size with filtering on. src itself is not changed. Any type other than FLIP_HORIZONTAL
     * leaves flipped as null, and null is returned.
     */
    public static Bitmap flip(Bitmap src, int type) {

        Matrix matrix = new Matrix();
        Bitmap flipped = null;
        if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1, 1);
            flipped = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                    matrix, true);
        }
        return flipped;
    }

    private void showInterstitial() {
        // show() is only called once the interstitial reports that it has loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown. The null check covers a
        // destroy that happens before onCreate has assigned the banner.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The banner resumes and pauses together with the activity, so it does not refresh while
        // the screen is hidden.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), ActivityMain.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
    }
}
