// Stand-in for Google Mobile Ads (play-services-ads): a native ad. None is ever served here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
