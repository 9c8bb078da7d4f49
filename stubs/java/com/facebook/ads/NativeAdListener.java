// Stand-in for the Facebook Audience Network: nothing is served, so every load reports no fill.
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onLoggingImpression(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
