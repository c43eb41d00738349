/*
 * When a load fails, drops any stored ad and clears the loading flag before posting false, so
 * observers woken by false find no ad stored.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Ends a native load that brought no ad. */
class NativeLoadListener(private val manager: AdLoadManager, private val activity: Activity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.nativeAd = null
        manager.nativeLoading = false
        manager.nativeLiveData.postValue(false)
    }
}
