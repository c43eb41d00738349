/*
 * Subclasses' default view model lookups go through ViewModelFactories.createFactory, which is
 * given this fragment and the stock factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The screens' base: their view models, whose constructors take the app's repository and a context,
 * come from the screens' factory.
 */
abstract class BaseFragment : Fragment() {
    /**
     * A getter, so each access asks createFactory for a factory again.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)
}
