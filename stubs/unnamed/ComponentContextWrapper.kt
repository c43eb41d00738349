// Stand-in for Hilt's runtime fragment context wrapper (ViewComponentManager.FragmentContextWrapper):
// the fragment's context, whose layout inflater keeps the fragment's own inflater settings.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class ComponentContextWrapper private constructor(
    base: Context,
    private val baseInflater: LayoutInflater?,
) : ContextWrapper(base) {
    private var inflater: LayoutInflater? = null

    /**
     * Ignores fragment; Hilt's wrapper keeps it, dropping it and the inflaters once the fragment
     * is destroyed.
     */
    constructor(base: Context, fragment: Fragment) : this(base, null)

    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, inflater)

    override fun getSystemService(name: String): Any? {
        if (name != LAYOUT_INFLATER_SERVICE) return baseContext.getSystemService(name)
        return inflater ?: (baseInflater ?: LayoutInflater.from(baseContext)).cloneInContext(this).also { inflater = it }
    }
}
