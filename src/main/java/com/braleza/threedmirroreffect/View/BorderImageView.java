/*
 * Draws a stroked rectangle over an ImageView's normal content. Setters only store state, and
 * onDraw copies color and width into one reused Paint on each pass, so a change appears at the
 * next redraw.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can paint a rectangular stroke, gray unless setBorderColor says otherwise, over
 * its image once setShowBorder(true) is called.
 */
public class BorderImageView extends ImageView {
	public BorderImageView(Context context) {
		super(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	int defaultBorderColor = Color.GRAY;
	private int borderColor = defaultBorderColor;
	float borderWidth = 2;
	RectF borderRect = new RectF();
	private boolean fillet;
	boolean showBorder = false;
	Paint borderPaint = new Paint();
	private boolean dashed;
	private float dashInterval;
	
	public void setDash(boolean dashed , float interval) {
		this.dashed = dashed;
		this.dashInterval = interval;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The image is drawn first so the border lands on top of it.
		super.onDraw(canvas);

		if (showBorder) {
			borderRect.left = 0;
			borderRect.top = 0;
			// The rectangle is pulled in by the stroke width on the right and bottom only; for a
			// 100x80 view with width 2 it runs from (0,0) to (98,78).
			borderRect.right = this.getWidth() - borderWidth;
			borderRect.bottom = this.getHeight() - borderWidth;
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
	        borderPaint.setStrokeWidth(borderWidth);
	        canvas.drawRect(borderRect, borderPaint);
		}
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
	}

	public void setBorderWidth(float width) {
		this.borderWidth = width;
	}

	public void setFilletState(boolean fillet) {
		this.fillet = fillet;
	}

	public void setShowBorder(boolean show) {
		this.showBorder = show;
	}
}
