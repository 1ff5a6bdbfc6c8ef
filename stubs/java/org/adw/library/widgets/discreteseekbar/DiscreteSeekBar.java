// Stand-in for the DiscreteSeekBar widget (org.adw.library.widgets.discreteseekbar): a horizontal
// seek bar from 0 to max (100 by default). Dragging moves the thumb and shows the transformed value
// above it; every change of progress is reported to the listener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {
    /** Turns the bar's progress into the number its bubble shows while it is dragged. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    /** Told when a drag starts, on each change of progress, and when the drag stops. */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int max = 100;
    private int progress;
    private boolean dragging;
    private NumericTransformer transformer;
    private OnProgressChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only the View superclass in this stub, so max, progress and colours are
     * never read from them, unlike the library, whose own dsb_ attributes such as dsb_max and
     * dsb_progressColor set these from a layout.
     */
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    public void setMax(int max) {
        this.max = max;
        if (progress > max) setProgress(max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(max, value));
        if (value == progress) return;
        progress = value;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, value, fromUser);
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        this.transformer = transformer;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    private float radius() {
        return 7 * density;
    }

    private float thumbX() {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return left + (max > 0 ? width * progress / max : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.65f;
        float x = thumbX();
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(x, y, getWidth() - getPaddingRight() - radius(), y, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawLine(getPaddingLeft() + radius(), y, x, y, paint);
        canvas.drawCircle(x, y, dragging ? radius() * 1.4f : radius(), paint);
        if (dragging) {
            int shown = transformer != null ? transformer.transform(progress) : progress;
            paint.setColor(0xFFFFFFFF);
            // This stub draws the value as plain text above the thumb, whereas the library shows
            // it in a floating bubble indicator over the bar.
            canvas.drawText(String.valueOf(shown), x, y - radius() * 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the touched place becomes the progress
            case MotionEvent.ACTION_MOVE:
                float left = getPaddingLeft() + radius();
                float width = getWidth() - getPaddingRight() - radius() - left;
                float ratio = width > 0 ? (event.getX() - left) / width : 0;
                setProgress(Math.round(Math.max(0, Math.min(1, ratio)) * max), true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }
}
