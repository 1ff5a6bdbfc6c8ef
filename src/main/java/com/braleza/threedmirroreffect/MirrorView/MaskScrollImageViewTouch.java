package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * The source pane of a MirrorView. It shows the picture fitted to the pane, flipped when the mirror
 * flags say so; a drag pans it and a pinch zooms it. After every change it renders what it shows
 * into a bitmap of its own size and hands that to bitmapListener, so the mirror panes follow, and
 * user moves are reported to stateListener.
 */
public class MaskScrollImageViewTouch extends ImageView {
    public static final int STATE_MOVED = 1;
    public static final int STATE_ZOOMED = 2;

    public MirrorBitmapCallback bitmapListener;
    public MirrorStateCallback stateListener;

    private Bitmap bitmap;
    /** The flip and the fit of the picture into the pane. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's pan and zoom, applied after the fit, in pane coordinates. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean horizontalMirror = false;
    private boolean verticalMirror = false;
    private boolean fitToScreen = true;
    private boolean doubleTapToZoom = true;
    private boolean keepState = false;
    private float maxZoom = 2.5f;
    private final PointF lastPoint = new PointF();
    private float lastSpacing = 0;
    private long lastUpTime = 0;

    public MaskScrollImageViewTouch(Context context) {
        super(context);
    }

    public MaskScrollImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows bitmap fitted (or centred when fitToScreen is false). matrix, when given, is the
     * starting pan/zoom; null starts from none, unless setImageBitmapWithStatKeep asked to keep
     * the current one. maxZoom bounds the zoom both ways (1 / maxZoom up to maxZoom).
     */
    public void loadImageBitmap(Bitmap bitmap, boolean fitToScreen, Matrix matrix, float maxZoom) {
        this.fitToScreen = fitToScreen;
        this.maxZoom = maxZoom;
        if (!keepState) {
            suppMatrix.reset();
            if (matrix != null) {
                suppMatrix.set(matrix);
            }
        }
        keepState = false;
        setImageBitmap(bitmap);
        refreshDisplay();
    }

    /**
     * Swaps the picture and keeps the current pan and zoom, also for the next loadImageBitmap.
     */
    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        keepState = true;
        setImageBitmap(bitmap);
        refreshDisplay();
    }

    /**
     * The pane draws this bitmap itself (onDraw), with the fit, flip, pan and zoom applied.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, displayMatrix, paint);
        }
    }

    public void resetMatrix() {
        suppMatrix.reset();
        refreshDisplay();
    }

    /**
     * Fits the picture to the pane's current size again and renders it.
     */
    public void refreshDisplay() {
        baseMatrix.reset();
        int width = getWidth();
        int height = getHeight();
        if (bitmap != null && !bitmap.isRecycled() && width > 0 && height > 0) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            baseMatrix.postScale(horizontalMirror ? -1 : 1, verticalMirror ? -1 : 1, bw / 2, bh / 2);
            float scale = fitToScreen ? Math.min(width / bw, height / bh) : 1;
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((width - bw * scale) / 2, (height - bh * scale) / 2);
        }
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        invalidate();
        render();
    }

    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
        refreshDisplay();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    /** Takes effect at the next load or refresh. */
    public void setIsHorizontalMirror(boolean mirror) {
        this.horizontalMirror = mirror;
    }

    /** Takes effect at the next load or refresh. */
    public void setIsVerticalMirror(boolean mirror) {
        this.verticalMirror = mirror;
    }

    /**
     * Multiplies the current zoom by factor, about the pane's centre.
     */
    public void setZoom(float factor) {
        zoom(factor);
    }

    public void panBy(float dx, float dy) {
        translate(dx, dy);
    }

    public void translate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        changed(STATE_MOVED);
    }

    /**
     * Multiplies the current zoom by ratio about the pane's centre, kept within 1 / maxZoom and
     * maxZoom.
     */
    public void zoom(float ratio) {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float target = Math.max(1 / maxZoom, Math.min(maxZoom, scale * ratio));
        float factor = target / scale;
        suppMatrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        changed(STATE_ZOOMED);
    }

    private void changed(int state) {
        refreshDisplay();
        if (stateListener != null) {
            stateListener.onChanged(state);
        }
    }

    /**
     * Hands the pane's picture, as shown, to bitmapListener: null when there is no picture, nothing
     * while the pane has no size.
     */
    private void render() {
        if (bitmapListener == null) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmapListener.onBitmapReady(null);
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Pane-sized pixels: the mirror panes show it one to one.
        shown.setDensity(getResources().getDisplayMetrics().densityDpi);
        new Canvas(shown).drawBitmap(bitmap, displayMatrix, paint);
        bitmapListener.onBitmapReady(shown);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshDisplay();
    }

    private float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * One finger pans, two fingers zoom by the change of their distance; a double tap, when
     * enabled, zooms to 2x or back to the fit.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                if (doubleTapToZoom && event.getEventTime() - lastUpTime < ViewConfiguration.getDoubleTapTimeout()) {
                    float[] values = new float[9];
                    suppMatrix.getValues(values);
                    zoom(values[Matrix.MSCALE_X] > 1.01f ? 1 / values[Matrix.MSCALE_X] : 2);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && lastSpacing > 0) {
                    float spacing = spacing(event);
                    zoom(spacing / lastSpacing);
                    lastSpacing = spacing;
                } else if (event.getPointerCount() == 1) {
                    translate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpacing = 0;
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastPoint.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
                lastUpTime = event.getEventTime();
                break;
            default:
                break;
        }
        return true;
    }
}
