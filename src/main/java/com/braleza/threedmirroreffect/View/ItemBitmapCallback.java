/*
 * Puts an asynchronously loaded bitmap into one adapter row: for a rounded item the bitmap is
 * first swapped for MaterialSelectAdapter.roundBitmap's circular copy, then it is shown in the
 * row's border view and kept in the holder so the adapter can recycle it on the next bind or in
 * recycleBitmaps.
 */
package com.braleza.threedmirroreffect.View;

import android.graphics.Bitmap;

class ItemBitmapCallback implements BitmapCallback {
    final MaterialSelectAdapter adapter;
    final BaseMaterialRes item;
    final ViewHolder holder;

    ItemBitmapCallback(MaterialSelectAdapter adapter,
            BaseMaterialRes item, ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
    
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the row as it is.
        if(bitmap!=null){
        	Bitmap temp = null;
            if(item.isRounded())
        	{            								
            	temp = adapter.roundBitmap(bitmap);
            	// The original is recycled only once a usable copy exists; if rounding fails, the
            	// unrounded bitmap is shown instead.
            	if(temp!=null&&!temp.isRecycled()){
        			if(bitmap!=null&&!bitmap.isRecycled())
        				bitmap.recycle();
	        		bitmap = temp;
            	}
        	}
        	holder.borderView.setImageBitmap(bitmap);
		    holder.bitmap = bitmap;
        }
    }
}
