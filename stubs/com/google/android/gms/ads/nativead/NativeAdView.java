// Stand-in for Google Mobile Ads (play-services-ads): the view that shows a native ad; it keeps the views the ad registers.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public void setHeadlineView(View view) { assetViews.put("headline", view); }

    public void setBodyView(View view) { assetViews.put("body", view); }

    public void setCallToActionView(View view) { assetViews.put("call_to_action", view); }

    public void setStoreView(View view) { assetViews.put("store", view); }

    public void setAdvertiserView(View view) { assetViews.put("advertiser", view); }

    public void setStarRatingView(View view) { assetViews.put("star_rating", view); }

    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
