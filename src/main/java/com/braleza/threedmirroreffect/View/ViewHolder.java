/*
 * Per-row view references for a MaterialSelectAdapter row, plus the bitmap shown in it; the
 * adapter reference is fixed at construction.
 */
package com.braleza.threedmirroreffect.View;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	ViewHolder(MaterialSelectAdapter adapter) {
		this.adapter = adapter;
	}
	
	final MaterialSelectAdapter adapter;
	public ImageView imageView;
	public ImageView badgeView;
	public ProgressBar progressBar;
	public TextView label;
	public BorderImageView borderView;
	public Bitmap bitmap;
	public ImageView overlayView;
}
