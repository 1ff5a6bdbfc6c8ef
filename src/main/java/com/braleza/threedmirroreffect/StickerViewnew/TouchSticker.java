package com.braleza.threedmirroreffect.StickerViewnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.braleza.threedmirroreffect.R;

/**
 * What both sticker kinds share. The view covers its parent and draws its bitmap through a matrix.
 * A touch on the bitmap selects the sticker and brings it to the front, and dragging moves it; in
 * edit mode the frame is drawn with a delete control on the top-left corner and a scale/rotate
 * control on the bottom-right corner. Touches elsewhere are left to the views below.
 */
public abstract class TouchSticker extends View {
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2, DELETE = 3;

    private Bitmap bitmap;
    private final Bitmap deleteIcon, scaleIcon;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Top-left, top-right, bottom-right, bottom-left corner and centre, in view coordinates. */
    private final float[] points = new float[10];
    private boolean inEdit, placed;
    private int mode = NONE;
    private float lastX, lastY;

    TouchSticker(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_scale);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The delete control was tapped. */
    abstract void onDeleteTouched();

    /** The sticker was touched: it is selected and comes to the front. */
    abstract void onSelected();

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Takes no room of its own: a parent that wraps its content (mainFrame around the picture)
     * keeps the picture's size and then stretches the sticker over it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        place();
    }

    /** Centres the bitmap, shrunk if needed to 80% of the view's shorter side. */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min(1f, 0.8f * Math.min(getWidth(), getHeight())
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private void mapPoints() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        mapPoints();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], framePaint);
        }
        canvas.drawBitmap(deleteIcon, points[0] - deleteIcon.getWidth() / 2f, points[1] - deleteIcon.getHeight() / 2f, null);
        canvas.drawBitmap(scaleIcon, points[4] - scaleIcon.getWidth() / 2f, points[5] - scaleIcon.getHeight() / 2f, null);
    }

    private static boolean onIcon(Bitmap icon, float cx, float cy, float x, float y) {
        return Math.abs(x - cx) <= icon.getWidth() / 2f && Math.abs(y - cy) <= icon.getHeight() / 2f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) return false;
                mapPoints();
                if (inEdit && onIcon(deleteIcon, points[0], points[1], x, y)) {
                    mode = DELETE;
                } else if (inEdit && onIcon(scaleIcon, points[4], points[5], x, y)) {
                    mode = SCALE_ROTATE;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    bringToFront();
                    onSelected();
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // Scale by the change of the finger's distance from the centre, rotate by the
                    // change of its angle around it.
                    mapPoints();
                    float cx = points[8], cy = points[9];
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    if (before > 0) {
                        float scale = (float) Math.hypot(x - cx, y - cy) / before;
                        matrix.postScale(scale, scale, cx, cy);
                    }
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postRotate(degrees, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE) {
                    mapPoints();
                    if (onIcon(deleteIcon, points[0], points[1], x, y)) onDeleteTouched();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
