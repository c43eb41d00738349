package unnamed

import kotlinx.coroutines.delay

/** Waits for the ad loader's loads to settle. */
class AdAwaiters {
    /** Waits until no load is in flight; then whether an interstitial and a native ad are ready. */
    suspend fun awaitAdState(manager: AdLoadManager, timeoutMillis: Long): Pair<Boolean, Boolean> {
        waitWhile(timeoutMillis) { manager.interstitialLoading || manager.nativeLoading }
        return (manager.interstitialAd != null) to (manager.nativeAd != null)
    }

    /** Waits until the interstitial load is over. */
    suspend fun awaitInterstitial(manager: AdLoadManager, timeoutMillis: Long) {
        waitWhile(timeoutMillis) { manager.interstitialLoading }
    }

    private suspend fun waitWhile(timeoutMillis: Long, busy: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (busy() && System.currentTimeMillis() < end) delay(POLL_MILLIS)
    }

    companion object {
        private const val POLL_MILLIS = 50L
        val shared = AdAwaiters()
    }
}
