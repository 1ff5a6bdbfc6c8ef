package com.braleza.threedmirroreffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler of tick marks across its width, their spacing a quarter of its height.
 */
public class ScaleBar extends View {
    private final Paint paint = new Paint();
    private float tickSpacing = 10;

    public ScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /**
     * Works the tick spacing out again from the height it is given.
     */
    public void refresh() {
        int height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        tickSpacing = Math.max(4, height / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float x = 0; x < getWidth(); x += tickSpacing) {
            canvas.drawLine(x, 0, x, getHeight() / 2f, paint);
        }
    }
}
