/*
 * On every animation frame, writes the animator's current value into one counter text of
 * PermissionIntroFragment's binding, chosen by kind.
 */
package unnamed

import android.animation.ValueAnimator
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment
import java.util.Locale

/** PermissionIntroFragment's counters: 0 the storage in GB, 1 the protection in percent. */
class IntroAnimatorListener(val fragment: PermissionIntroFragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any kind other than 0 is treated as the percent counter. Each branch casts
        // animatedValue, so an animator of the wrong value type throws ClassCastException.
        if (kind == 0) {
            // Locale.ENGLISH keeps a dot separator on any device, so 12.34f shows as "12.3 GB".
            fragment.binding.storageText.text = String.format(Locale.ENGLISH, "%.1f GB", animation.animatedValue as Float)
        } else {
            fragment.binding.guardText.text = "${animation.animatedValue as Int}%"
        }
    }
}
