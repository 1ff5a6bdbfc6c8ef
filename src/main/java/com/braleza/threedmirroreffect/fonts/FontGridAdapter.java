/*
 * Supplies grid cells that each show the same sample string in a typeface loaded from the asset
 * path at that position in fontNames. Each typeface is created the first time its position is
 * shown and cached by index, so scrolling back to a cell reuses it instead of reading the asset
 * again.
 */
package com.braleza.threedmirroreffect.fonts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braleza.threedmirroreffect.R;

/** Grid cells showing a sample text, each in its own font file from the assets. */
public class FontGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontNames;
    /**
     * Parallel to fontNames and the same length; each entry stays null until its cell is first
     * drawn.
     */
    private final Typeface[] typefaces;

    public FontGridAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
        this.typefaces = new Typeface[fontNames.length];
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // New cells get a fixed height of 56 dp in pixels (112 px at density 2) and the sample
        // text; recycled cells keep that setup and only get their position's typeface.
        if (cell == null) {
            cell = new TextView(context);
            int height = (int) (56 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(24);
            cell.setText(R.string.font_sample);
        }
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), fontNames[position]);
        }
        cell.setTypeface(typefaces[position]);
        return cell;
    }
}
