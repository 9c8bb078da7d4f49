// Stand-in for Google Mobile Ads: there is no ad network here, so no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
