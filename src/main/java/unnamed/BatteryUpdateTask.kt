package unnamed

/** Runnable that performs one of several screen updates, chosen by [kind]. */
class BatteryUpdateTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // AboutDataSettingsFragment: the delayed post after the view is set up has nothing to do.
            1 -> Unit
        }
    }
}
