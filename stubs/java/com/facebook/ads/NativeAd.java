// Stand-in for the Facebook Audience Network: nothing is served, so every load reports no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    /**
     * Ignores both arguments, whereas the Audience Network class keeps the placement ID for
     * loading.
     */
    public NativeAd(Context context, String placementId) {
    }
}
