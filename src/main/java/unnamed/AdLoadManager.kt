/*
 * Starts, caches and shows one interstitial ad and one native ad, and reports whether each is
 * ready through the LiveData fields it inherits from AdHolder. Each load method returns early if
 * an ad is already cached or a load is in progress. Otherwise it sets the loading flag, clears the
 * old ad, posts false and starts the SDK load. The result comes back through callback objects that
 * are given this manager. showInterstitial uses the cached ad if there is one, and otherwise
 * starts a load and lets the caller go on at once.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoadManager : AdHolder() {
    /**
     * Holds details of the current interstitial load; every field is reset before each new
     * request, so values from an earlier load never mix with this one.
     */
    val payload = AdPayload()
    val mainHandler = Handler(Looper.getMainLooper())
    var nativeAd: NativeAd? = null
    var interstitialAd: InterstitialAd? = null
    var interstitialRetry: AdCallback? = null
    var nativeRetry: AdCallback? = null

    override fun loadInterstitial(activity: Activity) {
        if (interstitialAd != null) {
            // A cached ad only re-posts true when the value is not already true, so observers are
            // not notified again for no change.
            if (interstitialLiveData.value != true) interstitialLiveData.postValue(true)
            return
        }
        // This guard stops a second request while one is in flight; an ad that is still loading
        // does not count as cached.
        if (interstitialLoading) return

        interstitialLoading = true
        interstitialAd = null
        interstitialLiveData.postValue(false)
        payload.loadTime = null
        payload.adUnitId = null
        payload.responseId = null
        payload.adapterName = null
        payload.errorMessage = null
        payload.errorCode = 0
        payload.finishTime = null
        val request = AdRequest.Builder().build()
        // showInterstitial sets useCustomUnit to true, so every load after the first show uses
        // adUnitId rather than defaultAdUnitId.
        val unitId = if (useCustomUnit) adUnitId else defaultAdUnitId
        payload.loadTime = System.currentTimeMillis()

        // The chosen unit id and the activity are passed on to the callback together with this
        // manager.
        InterstitialAd.load(activity, unitId, request, InterstitialLoadCallback(this, unitId, activity))
    }

    override fun loadNative(activity: Activity) {
        if (nativeAd != null) {
            if (nativeLiveData.value != true) nativeLiveData.postValue(true)
            return
        }
        if (nativeLoading) return

        nativeLoading = true
        nativeAd = null
        nativeLiveData.postValue(false)
        // Native loads always use nativeAdUnitId and have no custom-unit switch.
        val builder = AdLoader.Builder(activity, nativeAdUnitId)
        builder.forNativeAd(NativeAdLoadedCallback(this))
        val videoOptions = VideoOptions.Builder().build()
        val options = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(options)
        builder.withAdListener(NativeLoadListener(this, activity)).build().loadAd(AdRequest.Builder().build())
    }

    fun showInterstitial(activity: FragmentActivity, onDismissed: () -> Unit) {
        useCustomUnit = true
        val ad = interstitialAd
        if (ad != null) {
            // The callback is attached before show() so that dismissal reaches onDismissed.
            ad.fullScreenContentCallback = FullScreenCallback(this, activity, onDismissed)
            ad.show(activity)
        } else {
            // With no ad cached, a load is started for next time and onDismissed runs right away,
            // so the caller's flow never waits on an ad.
            loadInterstitial(activity)
            onDismissed()
        }
    }
}
