package com.braleza.threedmirroreffect.Activities.EffectNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws a vignette over its picture: an oval fade from the clear middle to the
 * corners. Intensity -100..100 sets how strong the edges get: above 0 they take the vignette
 * colour, below 0 its opposite (black gives a dark or a white vignette). Feather 0..1 sets how far
 * in the fade starts: 0 is a hard oval edge, 1 fades from the centre.
 */
public class ImageViewVignette extends ImageView {
    private int intensity = 0;
    private float feather = 0.35f;
    private int color = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix gradientMatrix = new Matrix();

    public ImageViewVignette(Context context) {
        super(context);
    }

    public ImageViewVignette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVignetteIntensity() {
        return intensity;
    }

    public void setVignetteIntensity(int intensity) {
        this.intensity = Math.max(-100, Math.min(100, intensity));
        invalidate();
    }

    public float getVignetteFeather() {
        return feather;
    }

    public void setVignetteFeather(float feather) {
        this.feather = Math.max(0f, Math.min(1f, feather));
        invalidate();
    }

    public void setVignetteColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable picture = getDrawable();
        if (picture == null || intensity == 0) return;
        // where the picture is drawn inside the view
        bounds.set(picture.getBounds());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        if (bounds.width() <= 0 || bounds.height() <= 0) return;

        int edge = intensity > 0 ? color : (color & 0xFF000000) | (~color & 0x00FFFFFF);
        int alpha = Math.round(Color.alpha(edge) * Math.abs(intensity) / 100f);
        edge = (edge & 0x00FFFFFF) | (alpha << 24);
        // radius 1 reaches the corners; the inscribed oval is at 1/sqrt(2)
        float inner = (1f - feather) * 0.7071f;
        RadialGradient gradient = new RadialGradient(0, 0, 1,
                new int[]{edge & 0x00FFFFFF, edge & 0x00FFFFFF, edge},
                new float[]{0f, inner, 1f}, Shader.TileMode.CLAMP);
        gradientMatrix.setScale(bounds.width() * 0.7071f, bounds.height() * 0.7071f);
        gradientMatrix.postTranslate(bounds.centerX(), bounds.centerY());
        gradient.setLocalMatrix(gradientMatrix);
        paint.setShader(gradient);
        canvas.drawRect(bounds, paint);
    }
}
