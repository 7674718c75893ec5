/*
 * Builds grid cells that show a name from itemname and an image loaded by Picasso from the URL
 * string at the same index in imgid. The two arrays are parallel, and the super call sizes the
 * grid from itemname. The image is only requested when isOnline reports a connected or connecting
 * network. Offline, the cell shows just its name, and a failed load also leaves it empty.
 */
package com.norvefen.cppe130;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Grid_Adapter extends ArrayAdapter<String> {
    private Activity context;
    private String[] itemname;
    Bitmap bitmap;
    private String[] imgid;

    public Grid_Adapter(Activity context, String[] itemname, String[] imgid) {
        super(context, R.layout.my_grid, itemname);
        this.context = context;
        this.imgid = imgid;
        this.itemname = itemname;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // With a null root the attach flag has no effect. The row is returned unattached, and the
        // root layout params in my_grid are not applied.
        View rowview = inflater.inflate(R.layout.my_grid, null, true);

        ImageView img = rowview.findViewById(R.id.iv_grid);
        TextView name = rowview.findViewById(R.id.textView);
        name.setText(itemname[position]);

        if (isOnline()) {
            try {
                // Both callbacks are empty, so a load error leaves the ImageView blank. Exceptions
                // thrown while building the request are swallowed here.
                Picasso.with(getContext())
                        .load(imgid[position])
                        .into(img, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
            } catch (Exception e) {
            }
        }


        return rowview;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network. getActiveNetworkInfo is called a second
        // time for the connection check.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
