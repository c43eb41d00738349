package unnamed

/** Reads the battery figures again every 5 s while its monitor runs (the current changes between broadcasts). */
class BatteryUpdateTask(val monitor: BatteryMonitor) : Runnable {
    override fun run() {
        monitor.update()
        monitor.handler.postDelayed(this, 5000)
    }
}
