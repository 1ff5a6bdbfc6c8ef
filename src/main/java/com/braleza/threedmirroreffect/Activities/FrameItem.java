package com.braleza.threedmirroreffect.Activities;

/** A frame of the frame gallery: its thumbnail and the frame image put over the picture. */
public class FrameItem {
    public final int thumbRes;
    private final int imageRes;

    public FrameItem(int thumbRes, int imageRes) {
        this.thumbRes = thumbRes;
        this.imageRes = imageRes;
    }

    public int getImageResId() {
        return imageRes;
    }
}
