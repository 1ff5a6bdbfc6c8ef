/*
 * Shows each entry of a color list as a blank square cell filled with that color, as swatches for
 * the image editor.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorArrayAdapter extends ArrayAdapter {
    final ImageEditingActivity activity;
    /**
     * This list runs parallel to the adapter's items and is read by position. It must hold an
     * Integer color for every item, or get throws IndexOutOfBoundsException.
     */
    final ArrayList colors;

    ColorArrayAdapter(ImageEditingActivity activity, Context context, int resource, List objects, ArrayList arrayList) {
        super(context, resource, objects);
        this.activity = activity;
        this.colors = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the stock row view, so the resource layout must be a TextView. Its label is
        // cleared so only the background color shows.
        TextView defaultView = (TextView) super.getView(position, convertView, parent);
        // The Integer is unboxed to a color int; a null entry would throw NullPointerException.
        defaultView.setBackgroundColor(((Integer) this.colors.get(position)).intValue());
        defaultView.setText("");
        defaultView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) defaultView.getLayoutParams();
        // The MATCH_PARENT params set above are replaced by a square colorCellSize pixels wide
        // and high.
        layoutParams.width = ImageEditingActivity.colorCellSize;
        layoutParams.height = ImageEditingActivity.colorCellSize;
        defaultView.setLayoutParams(layoutParams);
        defaultView.requestLayout();
        return defaultView;
    }
}
