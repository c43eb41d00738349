package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.SensorModel

class MainViewModel(
    repository: ValueHolder,
    context: Context,
) : ViewModel() {

    val readyState = MutableLiveData(true)
    var firstLaunch = true
    val sensorState = MutableLiveData<Any?>()
    /** The sensors calibrated in this calibration run. */
    val calibratedSensors = MutableLiveData<ArrayList<SensorModel>>()
    /** The sensors still pending in this calibration run, in their order. */
    val pendingSensors = MutableLiveData<ArrayList<SensorModel>>()
    val scanResult = MutableLiveData<Any?>()
    val cleanResult = MutableLiveData<Any?>()
    val resultState = MutableLiveData<Any?>()
    val progressState = MutableLiveData<Any?>()

    val junkList = MutableLiveData<Any?>()
    val cacheSize = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Any?>()
    val adState = MutableLiveData<Any?>()
    val counter = MutableLiveData<Int>(0)
    /**
     * This starts as false, which IntroFragment treats as not premium.
     */
    val premiumState = MutableLiveData<Boolean>(false)
    val calibrationState = MutableLiveData<Any?>()
    val permissionState = MutableLiveData<Any?>()
    var algorithmType = AlgorithmType.BASE
    var modeType = ModeType.BASE
    var primaryType = PrimaryType.BASE

    val selectionState = MutableLiveData<Any?>()

    var firstRun = true

    var adNetwork = AdNetwork.ADMOB

    var layoutStyle = AdPlacement.DEFAULT

    /**
     * A null value counts as not ready. readyState starts as true.
     */
    fun isReady(): Boolean = readyState.value == true

    fun isScanCompleted(): Boolean = scanResults.value != null

    var pendingFeature: Feature? = null
    var pendingAction: Feature? = null

    var scanRunning = false
    var cleanRunning = false

    var adProvider: AdLoadManager? = null
    /** The dashboard's pending feature is the screen to open once the intro has been shown (MainActivity.showPendingStep). */
    fun hasPendingStep(): Boolean = pendingFeature != null
    /** The last antivirus scan's results, once a scan has completed. */
    val scanResults = MutableLiveData<List<*>>()
    /** Set to start the junk scan where the junk screen opens. */
    val startJunkScan = MutableLiveData<Event<Boolean>>()
    /** Set before the file manager is opened through the progress screen. */
    val fileManagerRequested = MutableLiveData<Event<Boolean>>()
    /** The name of the Feature the progress screen is running. */
    val runningFeature = MutableLiveData<String?>()
    /** The RAM figures (StorageStatsHelper.getMemoryInfo), read ahead by the progress screen; BackgroundRoutine kind 2 reads them. */
    val memoryInfo = MutableLiveData<Map<*, *>>()
    var sensorReady = false
    var junkScanned = false
    var cacheCleaned = false
    var batteryChecked = false
    var wifiChecked = false
    var lastUpdate = 0L

    init {
        val data = MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData(false)
        MutableLiveData(false)
        data.value = listOf(
            Feature.DEVICE_INFO,
            Feature.SENSORS_CALIBRATION,
            Feature.APP_MONITORING,
            Feature.ANTIVIRUS,
            Feature.DEVICE_MEMORY,
            Feature.FILE_MANGER,
            Feature.BATTERY_INFO,
            Feature.BATTERY_INFO,
            Feature.WIFI_INFO
        )
    }

    /**
     * Keys must match exactly, case-sensitive. A null or unknown key falls back to BASE.
     */
    fun setPrimaryTypeFromKey(key: String?) {
        primaryType = when (key) {
            "type_a" -> PrimaryType.A
            "type_b" -> PrimaryType.B
            "type_c" -> PrimaryType.C
            "type_d" -> PrimaryType.D
            "type_e" -> PrimaryType.E
            "type_f" -> PrimaryType.F
            else -> PrimaryType.BASE
        }
    }

    /**
     * Only type_a to type_c are mapped here, so type_d to type_f give BASE, unlike
     * setPrimaryTypeFromKey.
     */
    fun setAlgorithmTypeFromKey(key: String?) {
        algorithmType = when (key) {
            "type_a" -> AlgorithmType.A
            "type_b" -> AlgorithmType.B
            "type_c" -> AlgorithmType.C
            else -> AlgorithmType.BASE
        }
    }

    /** The proximity and step screens report their calibration in calibrationState. */
    fun updateFeatureState(state: FeatureState) {
        calibrationState.value = state
    }
}
