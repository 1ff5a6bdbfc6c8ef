/*
 * Routes one list row's download result back to MirrorBorderBarView's adapter by position, reading
 * the adapter when the callback fires, not when the download starts.
 */
package com.braleza.threedmirroreffect.View;

class ItemLoadCallback implements LoadListener {
	final int position;
	final MirrorBorderBarView owner;

	ItemLoadCallback(MirrorBorderBarView owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onError() {
		owner.adapter.notifyDownloadFailed(position);
	}

	@Override
	public void onSuccess(String path) {
		if (owner.adapter != null) {
			owner.adapter.hideLoading(position);
		}
	}
}
