// Stand-in for the Google Mobile Ads listener, which is not served here: an ad service is not
// rebuilt. There is no ad server, so no ad ever loads and onAdLoaded is never called.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the real AdListener has more callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
