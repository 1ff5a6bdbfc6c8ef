/*
 * Outcome of a material load: failure, or success with a file name.
 */
package com.braleza.threedmirroreffect.View;

public interface LoadListener {
	void onError();
	void onSuccess(String fn);
}
