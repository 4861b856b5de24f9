// Stand-in for the Google Mobile Ads interstitial, which is not served here: an ad service is not
// rebuilt. There is no ad server, so no ad ever loads: isLoaded stays false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The unit ID and the listener are dropped here, while the real class keeps both.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
