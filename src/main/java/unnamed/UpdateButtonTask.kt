/*
 * Only the second flag of buttonStates is replaced; updateButtonState then redraws from the
 * updated states, so this order matters.
 */
package unnamed

import com.utils.antivirustoolkit.ui.intro.IntroFragment

/** Posted on resume: brings the intro's Next button in line with the check box (which the system may have restored). */
class UpdateButtonTask(val fragment: IntroFragment) : Runnable {
    override fun run() {
        fragment.buttonStates = fragment.buttonStates.copy(second = fragment.binding.checkBox.isChecked)
        fragment.updateButtonState()
    }
}
