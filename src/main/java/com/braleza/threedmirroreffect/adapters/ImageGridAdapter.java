/*
 * Gives a grid one ImageView cell per entry of a raw list of drawable resource ids, reusing
 * recycled cells.
 */
package com.braleza.threedmirroreffect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Grid cells showing each drawable of a list of drawable ids (the sticker sets). */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList images;

    public ImageGridAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views must be ImageViews made here; size and padding are set only when a cell
        // is created.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // 72 dp in pixels: at density 3.0 this is 216 px tall, with 216 / 8 = 27 px padding.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.setPadding(size / 8, size / 8, size / 8, size / 8);
        }
        // Each list entry must be an Integer resource id, or the cast fails.
        cell.setImageResource((Integer) images.get(position));
        return cell;
    }
}
