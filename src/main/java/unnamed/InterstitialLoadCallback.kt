/*
 * Takes the interstitial load result and records it in the shared AdLoadManager. Success stores
 * the ad and failure clears it. Both paths then mark the load finished through finish and post
 * true or false on interstitialLiveData.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the loaded interstitial, or records why none came, and ends the load. */
class InterstitialLoadCallback(
    private val manager: AdLoadManager,
    private val unitId: String,
    private val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
        // finish runs before the post, so an observer woken by interstitialLiveData already finds
        // interstitialLoading false and the payload filled.
        finish(null)
        manager.interstitialLiveData.postValue(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.interstitialAd = null
        finish(error)
        manager.interstitialLiveData.postValue(false)
    }

    private fun finish(error: LoadAdError?) {
        manager.interstitialLoading = false
        manager.payload.adUnitId = unitId
        // On success error is null, so errorCode becomes 0 and errorMessage stays null.
        manager.payload.errorCode = error?.code ?: 0
        manager.payload.errorMessage = error?.message
        manager.payload.finishTime = System.currentTimeMillis()
    }
}
