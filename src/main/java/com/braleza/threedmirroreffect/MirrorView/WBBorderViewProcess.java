/*
 * Draws one bitmap, stretched to fill the view, built from a LayeredMaterial. Image materials are
 * loaded and scaled to viewWidth, and other materials are rendered by ResourceRenderer at the
 * view's size. setResource recycles any previous bitmap before building the new one, and
 * recycleBitmap clears both the bitmap and the material. viewWidth and viewHeight are updated only
 * in onDraw, so setResource uses the size from the last draw, which is 0 before the first draw
 * unless a caller sets these fields.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.View.ContentType;
import com.braleza.threedmirroreffect.View.LayeredMaterial;

public class WBBorderViewProcess extends View {

    private Bitmap bitmap = null;
    private boolean bitmapReady = false;
    Matrix matrix = new Matrix();
    Paint paint = new Paint();

    public int viewWidth;
    public int viewHeight;
    Rect clipRect;



    private LayeredMaterial currentRes;
    private Context context;


    /**
     * Afterwards getBitmap and getCurrentRes return null and onDraw draws nothing.
     */
    public void recycleBitmap() {
        if ((bitmap != null) && !(bitmap.isRecycled())) {
            bitmap.recycle();
        }
        bitmap = null;
        currentRes = null;
    }

    public void setResource(LayeredMaterial res, boolean animation){
        // The material is stored before loading. If the load fails, currentRes holds the new
        // material while bitmap stays null.
        currentRes =res ;
        // The old bitmap is recycled first, so any reference obtained earlier from getBitmap
        // becomes unusable.
        if ((bitmap != null) && !(bitmap.isRecycled())) {
            bitmap.recycle();
        }
        bitmap = null;

        if (currentRes == null){
            invalidate();
        }else{
            Bitmap b = null;
            // A null content type takes the render branch.
            if (res.getContentType() != null && res.getContentType() == ContentType.IMAGE){
                Bitmap srcB = res.loadBitmap();
                if (srcB == null || srcB.isRecycled()){
                    invalidate();
                    return;
                }
                b = BitmapUtils.scaleBitmap(srcB, viewWidth);
                // scaleBitmap may return the same object. The source is recycled only when a new
                // bitmap came back, because otherwise the result itself would be destroyed.
                if (srcB != b) {
                    if (!srcB.isRecycled()) {
                        srcB.recycle();
                    }
                }
            }else{
                b = ResourceRenderer.render(context,viewWidth,viewHeight,res, null);
            }

            bitmap = b;
            this.bitmapReady = true;
            this.invalidate();
        }
    }

    public Bitmap getBitmap(){
        return bitmap;
    }
    public LayeredMaterial getCurrentRes() {
        return currentRes;
    }


    public WBBorderViewProcess(Context context) {
        super(context);
        this.context = context;
    }

    public WBBorderViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is refreshed on every draw and is used by the next setResource.
        viewWidth = getWidth();
        viewHeight = getHeight();

        if ((bitmap != null) && (bitmap.isRecycled() == false)) {

            // The rect is allocated once and reset to the current size on each draw, so onDraw
            // does not allocate each frame.
            if (clipRect == null){
                clipRect = new Rect(0,0,viewWidth,viewHeight);
            }
            clipRect.left = 0;
            clipRect.right = viewWidth;
            clipRect.top = 0;
            clipRect.bottom = viewHeight;

            // A null source rect takes the whole bitmap and stretches it to the view, without
            // keeping the aspect ratio.
            canvas.drawBitmap(bitmap,null,clipRect,null);
        }
    }
}
