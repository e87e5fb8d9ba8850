// Stand-in for AdMob (see README.md).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private UnifiedNativeAd ad;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /**
     * Only keeps the ad, while the real view registers it for impression and click tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        this.ad = ad;
    }
}
