/*
 * Both outcomes run done. It clears the manager's ad and posts false to its LiveData before
 * onDismissed runs, so the continuation already sees no ad. Only then does it start the next load
 * with the same activity.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Once the interstitial is gone, shown or not: drops it, goes on, and loads the next one. */
class FullScreenCallback(
    private val manager: AdLoadManager,
    private val activity: Activity,
    private val onDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() = done()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = done()

    private fun done() {
        manager.interstitialAd = null
        manager.interstitialLiveData.postValue(false)
        onDismissed()
        manager.loadInterstitial(activity)
    }
}
