/*
 * Splits a bottom sheet's view setup into two subclass steps. createView builds the content, and
 * onContentViewCreated then gets that same view once the framework's onViewCreated has run.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet whose subclasses build their content view and set it up once it exists. */
abstract class BaseSheetFragment : BottomSheetDialogFragment() {
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun onContentViewCreated(view: View)

    /**
     * savedInstanceState is not passed on, so subclasses build the view the same way after a
     * restore as on first creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentViewCreated(view)
    }
}
