// Stand-in for the Google Mobile Ads AdRequest, which is not served here: an ad service is not
// rebuilt. It carries nothing; see InterstitialAd and AdView.
package com.google.android.gms.ads;

/**
 * The builder offers only build, unlike the real one.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
