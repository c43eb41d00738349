package unnamed

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

/**
 * The ad loader's state: whether an interstitial and a native ad are ready, the loads in flight,
 * the ad units, and the consent form the ads need.
 */
abstract class AdHolder {
    val interstitialLiveData = MutableLiveData(false)
    val nativeLiveData = MutableLiveData(false)
    var interstitialLoading = false
    var nativeLoading = false
    var useCustomUnit = false
    val adUnitId = "interstitial"
    val defaultAdUnitId = "interstitial_default"
    val nativeAdUnitId = "native"
    var consentForm: ConsentForm? = null

    abstract fun loadInterstitial(activity: Activity)

    abstract fun loadNative(activity: Activity)

    /** Loads the consent form; it is shown once it is there. */
    fun requestConsent(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(activity, { consentForm = it }, { consentForm = null })
    }
}
