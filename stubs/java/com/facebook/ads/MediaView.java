// Stand-in for com.facebook.ads.MediaView of the Facebook Audience Network SDK: the view that
// shows a native ad's picture or video. Shows the stand-in ad's media as a solid colour.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(nativeAd.getMediaColor());
    }
}
