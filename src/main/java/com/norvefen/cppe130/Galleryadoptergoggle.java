/*
 * Fills an exit-screen list from three parallel arrays: app names, icon resource ids and
 * descriptions. The count comes from the names array, so the icon and description arrays must be
 * at least as long. Each row is inflated from exit_listitem and filled at the same index in all
 * three arrays.
 */
package com.norvefen.cppe130;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Galleryadoptergoggle extends BaseAdapter {
Context context;
    int[] imageId;
    String[] result, appdiscname;
    /**
     * The inflater is static, so each new adapter replaces it with one taken from its own context.
     */
    private static LayoutInflater inflater = null;

    public Galleryadoptergoggle(ActivityExit mainActivity,
                                String[] prgmNameList, int[] prgmImages, String[] appdisclist) {
        result = prgmNameList;
        context = mainActivity;
        imageId = prgmImages;
        appdiscname = appdisclist;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return result.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv, apdisc;
        ImageView img;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call. The holder is never stored on the view,
        // and convertView is not reused.
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.exit_listitem, null);
        holder.tv = rowView.findViewById(R.id.appname);
        holder.img = rowView.findViewById(R.id.appicon);
        holder.apdisc = rowView.findViewById(R.id.appdescription);

        holder.tv.setText(result[position]);
        holder.img.setImageResource(imageId[position]);
        holder.apdisc.setText(appdiscname[position]);

        return rowView;
    }
}
