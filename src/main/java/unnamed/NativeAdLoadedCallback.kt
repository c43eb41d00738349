/*
 * Stores the ad and clears the loading flag before posting true, so observers woken by the post
 * find the ad already in place.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** Keeps the loaded native ad and ends the load. */
class NativeAdLoadedCallback(private val manager: AdLoadManager) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        manager.nativeAd = ad
        manager.nativeLoading = false
        manager.nativeLiveData.postValue(true)
    }
}
