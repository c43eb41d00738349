/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package unnamed

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
