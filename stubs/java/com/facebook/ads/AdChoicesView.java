// Stand-in for com.facebook.ads.AdChoicesView of the Facebook Audience Network SDK: the small
// "AdChoices" mark shown on a native ad. Shows that word.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(9);
        addView(label);
    }
}
