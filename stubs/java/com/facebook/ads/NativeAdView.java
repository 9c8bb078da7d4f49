// Stand-in for the Facebook Audience Network: nothing is served, so every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /**
     * Returns a blank view and ignores the ad and attributes, whereas the Audience Network draws
     * the ad.
     */
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
