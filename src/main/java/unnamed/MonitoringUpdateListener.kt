/*
 * Lets the load reach the screen through one method without knowing the screen's class.
 */
package unnamed

/** The app list screen: told by the load (BackgroundRoutine kind 0) once every app is collected. */
interface MonitoringUpdateListener {
    fun refreshUi()
}
