/*
 * Resource material carrying an int index, read through getIndex here.
 */
package com.braleza.threedmirroreffect.View;

public class IndexedMaterial extends BaseMaterialRes {
	private int index;
	
	public int getIndex () {
		return index;
	}
}
