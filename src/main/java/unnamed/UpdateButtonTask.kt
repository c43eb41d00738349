package unnamed

import com.utils.antivirustoolkit.ui.intro.IntroFragment

/** Moves the intro cards on by one column every [DELAY] ms, from the start again after the last, while the screen is shown. */
class UpdateButtonTask(val fragment: IntroFragment) : Runnable {
    private var position = 0

    override fun run() {
        val count = fragment.adapter.itemCount
        if (count > 0) {
            position = (position + 2) % count
            fragment.binding.recyclerView.smoothScrollToPosition(position)
        }
        fragment.handler.postDelayed(this, DELAY)
    }

    companion object {
        const val DELAY = 2000L
    }
}
