/*
 * Picks the screen after the splash by waiting, under timeouts, for ads to load. It then routes
 * directly, navigates to the progress screen with a feature type, or shows an interstitial first.
 * A splash already handled routes at once after a short delay. Otherwise a progress animation runs
 * with a deferred that each later path completes before leaving, and ad state plus the FIRST_START
 * preference choose the path.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SplashFlow(private val fragment: SplashFragment) {

    suspend fun run(scope: CoroutineScope) {
        delay(250)
        val vm = fragment.viewModel
        // The splash flow was already handled.
        if (vm.isSplashHandled) {
            fragment.routeByPushAction()
            return
        }
        val startTime = System.currentTimeMillis()
        // Handed to animateProgress and completed on both branches below before any routing.
        val loadingDone = CompletableDeferred<Unit>()

        scope.launch { fragment.animateProgress(startTime, loadingDone) }

        // Wait up to 6 s for the ads manager.
        val loadRoutine = LoadRoutine(fragment.mainViewModel)

        // Yields null if LoadRoutine has not finished within 6 s, and then every ad await below is
        // skipped.
        val adManager = withTimeoutOrNull(6_000, loadRoutine)

        delay(100)
        // Decide which screen comes next.
        val (interstitialLoaded, nativeLoaded) = adManager?.let { AdAwaiters.shared.awaitAdState(it, 10_000L) } ?: (false to false)
        if (!interstitialLoaded || !nativeLoaded) {
            val isFirstStart = AppUtils.getBooleanPref(
                fragment.requireContext(),
                "FIRST_START", true
            )
            // The preference defaults to true, so a missing value counts as a first start and
            // skips the 15 s interstitial wait.
            if (!isFirstStart) {
                adManager?.let { AdAwaiters.shared.awaitInterstitial(it, 15_000L) }          // not the first start → OK to wait a bit
            } else {
                Log.d("AdFlow", "First scan – skipping interstitial await")
            }

            // Keeps the splash up at least 2 s from startTime. At 1,400 ms elapsed it waits 600 ms, and
            // past 2 s it waits 0.
            var remaining = 2_000L - (System.currentTimeMillis() - startTime)
            if (remaining < 0L) {
                remaining = 0L
            }
            delay(remaining)
        } else {
            // Both ads loaded: the splash is held only until 1 s after startTime, then consent is
            // handled and the flow routes straight away.
            var remaining = 1_000L - (System.currentTimeMillis() - startTime)
            if (remaining < 0L) {
                remaining = 0L
            }
            delay(remaining)
            fragment.mainViewModel.adProvider?.let { adProvider ->
                val activity = fragment.requireActivity()
                val handler = {}
                // Shows the already-built consent form when there is one, otherwise asks the
                // provider to request consent; the listener gets an empty handler.
                adProvider.consentForm?.let { form ->
                    form.show(activity, ConsentFormDismissListener(adProvider, activity, handler))
                } ?: adProvider.requestConsent(activity)
            }

            loadingDone.complete(Unit)
            fragment.routeByPushAction()
            return
        }

        loadingDone.complete(Unit)

        // Read after the waits, so an interstitial that loaded during them counts.
        val adReady = fragment.mainViewModel.adProvider?.interstitialLiveData?.value == true

        // A first start routes without an interstitial, whatever adReady is.
        if (AppUtils.getBooleanPref(
                fragment.requireContext(),
                "FIRST_START", true
            )
        ) {
            fragment.routeByPushAction()           // fast path
            return
        }

        if (adReady) {
            // A null premium state counts as no premium.
            val hasPremium = fragment.mainViewModel.premiumState.value ?: false
            if (!hasPremium) {
                // Only with a pending push action does the flow go to the progress screen; the
                // bundle asks it to wait for ads and names the feature type.
                if (fragment.pushAction != null) {
                    val bundle = Bundle().apply { putBoolean("waitForAds", true) }
                    when (fragment.pushAction!!) {
                        Feature.DEVICE_MEMORY -> bundle.putString("type", "DEVICE_MEMORY")
                        Feature.CLEANER_SCAN -> {
                            // The junk scan is started, and JUNK_SCAN chosen, only when
                            // ALREADY_AGREED_1 reads true; otherwise the device-info type is sent
                            // with openDashboard set.
                            if (fragment.context?.let { AppUtils.getBooleanPref(it, "ALREADY_AGREED_1") } == true) {
                                fragment.mainViewModel.startJunkScan.value = Event(true)
                                bundle.putString("type", "JUNK_SCAN")
                            } else {
                                bundle.putString(
                                    "type",
                                    "DEVICE_INFO"
                                )
                                bundle.putBoolean("openDashboard", true)
                            }
                        }

                        Feature.TEST_SENSORS -> bundle.putString("type", "SENSORS_CALIBRATION")
                        Feature.DEVICE_BATTERY -> bundle.putString("type", "BATTERY_INFO")
                        Feature.BLOCK_APPS -> bundle.putString("type", "APP_MONITORING")
                        Feature.DEVICE_WIFI -> bundle.putString("type", "WIFI_INFO")
                        Feature.DEVICE_INFO -> bundle.putString("type", "DEVICE_INFO")

                        Feature.ANTI_VIRUS -> {
                            // The antivirus type is sent only for a scan not yet completed and an
                            // agreed user; any other case falls back to device info with the
                            // dashboard.
                            if (!fragment.mainViewModel.isScanCompleted()) {
                                if (fragment.context?.let { AppUtils.getBooleanPref(it, "ALREADY_AGREED_1") } == true) {
                                    bundle.putString("type", "ANTIVIRUS")
                                } else {
                                    bundle.putString("type", "DEVICE_INFO")
                                    bundle.putBoolean("openDashboard", true)
                                }
                            } else {
                                bundle.putString("type", "DEVICE_INFO")
                                bundle.putBoolean("openDashboard", true)
                            }
                        }

                        else -> {
                            bundle.putString("type", "DEVICE_INFO")
                            bundle.putBoolean("openDashboard", true)
                        }
                    }
                    fragment.findNavController().navigate(R.id.progressFragment, bundle)
                    return
                }
                fragment.routeByPushAction()   // no special push → normal path
                return
            }
        }

        // Reached on a later start when the interstitial is not ready or the user has premium;
        // marking the splash handled makes a later run take the early route at the top.
        vm.isSplashHandled = true
        val adProvider = fragment.mainViewModel.adProvider
        if (adProvider != null) { // Consent is ready, proceed
            // Routing is passed to showInterstitial as its callback rather than called here.
            adProvider.showInterstitial(fragment.requireActivity()) {
                fragment.routeByPushAction()
            }
        } else {
            fragment.routeByPushAction()
        }
    }
}
