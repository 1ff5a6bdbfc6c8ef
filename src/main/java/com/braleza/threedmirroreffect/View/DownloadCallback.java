/*
 * Bridges the downloader's DownloadListener to a LoadListener: a failure becomes onError with its
 * exception dropped, and success passes the saved file name through.
 */
package com.braleza.threedmirroreffect.View;

import com.braleza.threedmirroreffect.download.DownloadListener;

class DownloadCallback implements DownloadListener {
	final BaseMaterial owner;
	final LoadListener listener;

	DownloadCallback(BaseMaterial owner, LoadListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onFailure(Exception exception) {
		listener.onError();
	}

	@Override
	public void onSuccess(String fn) {
		if (this.listener != null) {
			this.listener.onSuccess(fn);
		}
	}
}
