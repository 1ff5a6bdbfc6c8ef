/*
 * Wraps one FilterUtil type as a bar item. The constructor marks it visible with its name as its
 * label. Each getBitmap call paints a new four-colour swatch and passes it through
 * FilterUtil.applyFilter with that type.
 */
package com.braleza.threedmirroreffect.Filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSource;

/**
 * One colour filter of FilterView. Its picture in the bar is a swatch of four colours with the
 * filter applied, so each item shows what the filter does.
 */
public class Filter extends BaseMaterialRes {
    private final int filterType;

    public Filter(Context context, String name, int filterType) {
        this.filterType = filterType;
        setContext(context);
        setName(name);
        setLabel(name);
        setVisible(true);
        setSourceType(MaterialSource.FILTERED);
    }

    public int getFilterType() {
        return filterType;
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap swatch = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(swatch);
        Paint paint = new Paint();
        int[] colors = {Color.rgb(230, 60, 50), Color.rgb(60, 180, 75), Color.rgb(50, 100, 220), Color.rgb(250, 210, 60)};
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // i % 2 picks the column and i / 2 the row of 24-pixel squares, so for i = 3 the
            // square runs from (24, 24) to (48, 48), the bottom-right quarter.
            canvas.drawRect(i % 2 * 24, i / 2 * 24, i % 2 * 24 + 24, i / 2 * 24 + 24, paint);
        }
        Bitmap filtered = FilterUtil.applyFilter(context, swatch, filterType);
        // For the original or an unknown type, applyFilter hands back the swatch itself, and that
        // swatch must not be recycled because it is the returned picture.
        if (filtered != swatch) {
            swatch.recycle();
        }
        return filtered;
    }
}
