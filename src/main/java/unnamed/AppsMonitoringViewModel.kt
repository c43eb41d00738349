/*
 * Holds the app monitor's collector and two LiveData values that the screen observes. The
 * background loader fills the collector's app list, and the screen reacts to result and status.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the app monitor: the collector with the loaded apps, kept across view recreation. */
class AppsMonitoringViewModel : ViewModel() {
    var collector: AppDataCollector? = null

    /** The loaded apps, set on the UI thread once a load is done. */
    val result = MutableLiveData<List<AppInfoItem>>()

    /** True while a load runs; the first load starts with the screen. */
    val status = MutableLiveData(true)

    /**
     * Throws a NullPointerException when collector is still null, so collector must be assigned
     * before any caller asks for the repository.
     */
    fun appsRepository(): AppDataCollector = collector!!
}
