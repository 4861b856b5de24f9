// Stand-in for the Google Mobile Ads banner view, which is not served here: an ad service is not
// rebuilt. There is no ad server, so loadAd never fills it and the empty banner takes no space.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The XML ad size and unit ID go unread; the real AdView needs both before loadAd.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
