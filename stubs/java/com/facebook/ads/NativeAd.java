// Stand-in for com.facebook.ads.NativeAd of the Facebook Audience Network SDK. Offline: loadAd()
// loads a plain sample ad at once (texts, a solid-colour icon and media) and tells the listener;
// the views registered for interaction report taps to the listener's onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    /** The ad's icon: a solid colour in place of a downloaded picture. */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }

    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return loaded ? "Sample ad" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Offline ad stand-in" : null;
    }

    public String getAdBody() {
        return loaded ? "An ad of the offline stand-in for " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public Image getAdIcon() {
        return loaded ? new Image(0xFFFF8F00) : null;
    }

    int getMediaColor() {
        return 0xFF5C6BC0;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null) {
            imageView.setImageDrawable(new android.graphics.drawable.ColorDrawable(image.color));
        }
    }

    /** Taps on the given views report a click of this ad. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }
}
