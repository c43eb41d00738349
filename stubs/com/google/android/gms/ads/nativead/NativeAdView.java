// Stand-in for Google Mobile Ads (play-services-ads): the view that shows a native ad. No ad is ever served here, so the views an ad registers are not kept.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) { super(context); }

    public void setHeadlineView(View view) { }

    public void setBodyView(View view) { }

    public void setCallToActionView(View view) { }

    public void setStoreView(View view) { }

    public void setAdvertiserView(View view) { }

    public void setStarRatingView(View view) { }

    /**
     * Ignores the ad; the real view binds it to the asset views set on it.
     */
    public void setNativeAd(NativeAd ad) { }
}
