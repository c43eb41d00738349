/*
 * Lets the ad code hand a loaded native ad to whichever view displays it.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** A view that shows a loaded native ad (NativeAdLayout). */
interface NativeAdRenderer {
    fun bind(nativeAd: NativeAd)
}
