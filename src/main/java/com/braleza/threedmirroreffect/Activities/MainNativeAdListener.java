/*
 * When MainActivity's native ad loads, builds its on-screen unit. It inflates ad_unit2 into
 * native_ad_container and fills the title, social context, body, call-to-action, icon and media
 * from activity.nativeAd. It then adds an AdChoices view and registers the container with the ad,
 * so the title and the call-to-action button respond to taps. Errors and clicks are ignored.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.braleza.threedmirroreffect.R;

import java.util.ArrayList;
import java.util.List;

class MainNativeAdListener implements AdListener {
    final MainActivity activity;

    MainNativeAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false, so the container's layout params apply but the view
        // must be added by hand on the next lines.
        LinearLayout adv = (LinearLayout) inflater.inflate(R.layout.ad_unit2, activity.nativeAdContainer, false);
        activity.nativeAdView = adv;
        // Each load adds another ad view to the container; nothing here removes an earlier one.
        activity.nativeAdContainer.addView(activity.nativeAdView);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdTitle());
        // Text is read from activity.nativeAd, not the ad argument, so that field must hold the ad
        // this listener serves.
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        nativeAdBody.setText(activity.nativeAd.getAdBody());
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(activity.nativeAd.getAdIcon(), nativeAdIcon);

        nativeAdMedia.setNativeAd(activity.nativeAd);

        // Looked up in the whole activity layout, not inside the inflated ad view.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Only the title and the call-to-action are clickable; the icon, media and body are left
        // out of the list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(activity.nativeAdContainer, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
