// Stand-in for the Facebook Audience Network: nothing is served, so every load reports no fill.
package com.facebook.ads;

/**
 * Declares no members in this stub, while the Audience Network interface declares calls such as
 * loadAd and destroy.
 */
public interface Ad {
}
