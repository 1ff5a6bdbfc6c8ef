/*
 * Gives the frame gallery one fixed-size ImageView per FrameItem, showing its thumbRes drawable;
 * the caller's list is kept, not copied.
 */
package com.braleza.threedmirroreffect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braleza.threedmirroreffect.Activities.FrameItem;

import java.util.ArrayList;

/** The frame gallery's rows: one square thumbnail per frame, in list order. */
public class FrameGalleryAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<FrameItem> frameItems;

    public FrameGalleryAdapter(Context context, ArrayList<FrameItem> frameItems) {
        this.context = context;
        this.frameItems = frameItems;
    }

    @Override
    public int getCount() {
        return frameItems.size();
    }

    @Override
    public Object getItem(int position) {
        return frameItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, but size, padding and image are reset every time since
        // any row may receive it.
        ImageView thumb = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 56 dp in pixels: at density 2.0 this is 112 px, and the padding below is 112 / 14 = 8 px
        // per side.
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        thumb.setPadding(size / 14, size / 14, size / 14, size / 14);
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumb.setImageResource(frameItems.get(position).thumbRes);
        return thumb;
    }
}
