/*
 * Gives the proximity and step screens one back action, which pops the current entry off the
 * navigation back stack.
 */
package unnamed

import androidx.navigation.fragment.findNavController

/** The proximity and step screens' base: back leaves the calibration screen. */
abstract class BaseProximityFragment : BaseFragment() {
    fun handleBack() {
        findNavController().popBackStack()
    }
}
