// Stand-in for Hilt's runtime FragmentGetContextFix: whether the app's component turned off the fix
// that makes a detached fragment's getContext() return null. Only a Hilt-generated component can turn
// it off, and none is generated here.
package unnamed

import android.content.Context

object FragmentGetContextFix {
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = false
}
