// Stand-in for Hilt's runtime fragment component manager (FragmentComponentManager). With no Hilt
// component graph generated here, the fragment's component is a plain one with nothing to inject.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

class GeneratedComponentManager(fragment: Fragment) {
    private val component = object : FragmentComponent {}

    /**
     * Hilt's version builds this from the host activity's component and throws while the fragment
     * has no host.
     */
    fun generatedComponent(): Any = component

    companion object {
        /** The activity under any context wrappers, or the innermost context when there is none. */
        @JvmStatic
        fun findActivity(context: Context): Context {
            var found = context
            while (found is ContextWrapper && found !is Activity) found = found.baseContext
            return found
        }
    }
}
