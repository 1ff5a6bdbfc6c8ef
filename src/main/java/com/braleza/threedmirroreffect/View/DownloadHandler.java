/*
 * Turns download-failure notices from MaterialSelectAdapter.notifyDownloadFailed into view changes
 * on the thread whose looper the handler was created on. A message with what 1 carries an item
 * position; the handler looks up that row in the adapter's viewMap and updates the row's views.
 */
package com.braleza.threedmirroreffect.View;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final MaterialSelectAdapter adapter;

	DownloadHandler(MaterialSelectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what){
	        case 0:
	            break;
	        case 1:
	     		// obj holds the boxed position, so toString plus parseInt recovers it. If no row
	     		// is mapped to that position nothing happens, not even the toast.
	     		int position = Integer.parseInt(msg.obj.toString());
	    		View cv = (View)adapter.viewMap.get(position);
	            if(cv!=null){
	                ViewHolder curHolder = (ViewHolder)cv.getTag();
	                curHolder.progressBar.setVisibility(View.INVISIBLE);
                    curHolder.imageView.setVisibility(View.VISIBLE);
                    curHolder.overlayView.setVisibility(View.VISIBLE);
	    			Toast.makeText(adapter.context, "Download failed!", Toast.LENGTH_SHORT).show();
	            }
	            break;
	    }
	}

}
