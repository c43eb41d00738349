/*
 * Makes the splash fragments' view models come from ViewModelFactories, falling back to the
 * fragment's own default factory for the rest.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The splash screen's base: its view models come from the screens' factory. */
abstract class SplashBaseFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)
}
