package unnamed

/** The app list screen: told by the load (AdLoadRoutine kind 0) once every app is collected. */
interface MonitoringUpdateListener {
    fun refreshUi()
}
