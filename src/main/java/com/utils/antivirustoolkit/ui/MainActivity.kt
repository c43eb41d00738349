/*
 * Hosts the navigation graph and keeps the screens' shared state in one MainViewModel. Screens
 * call back into this activity: openScreen and showPendingStep choose destinations, bindNativeAd
 * ties an ad slot to the loader held by the view model, and the permission helpers check or
 * request storage and usage access. Each return to the activity, whether through onResume, an
 * activity result or a permission answer, checks both permissions again. Because the view model
 * outlives configuration changes, the ad loader and its interstitial request are created once per
 * view model rather than once per onCreate.
 */
package com.utils.antivirustoolkit.ui

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.utils.antivirustoolkit.R
import unnamed.ActivityContext
import unnamed.AdLoadManager
import unnamed.MainViewModel
import unnamed.Feature
import unnamed.ViewModelFactories
import java.util.Locale

/** The one activity: hosts every screen in the navigation graph and holds the screens' shared state. */
class MainActivity : ActivityContext() {

    lateinit var mainViewModel: MainViewModel

    /**
     * Every ViewModelProvider(this) in this activity, including the one in onCreate, goes through
     * this factory, which is handed the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // After a rotation the view model still holds the first loader, so no second interstitial
        // load starts.
        if (mainViewModel.adProvider == null) {
            mainViewModel.adProvider = AdLoadManager().also { it.loadInterstitial(this) }
        }
    }

    /** Shows [container] only while the ad loader holds a native ad; with no fill the slot stays empty. */
    fun bindNativeAd(owner: LifecycleOwner, container: ViewGroup) {
        val ads = mainViewModel.adProvider ?: return
        // LiveData hands a value it already holds to a new observer once owner is active, so a
        // slot bound after the ad has loaded shows at once; the observer stops with owner's
        // lifecycle.
        ads.nativeLiveData.observe(owner) { loaded ->
            container.visibility = if (loaded == true && ads.nativeAd != null) View.VISIBLE else View.GONE
        }
        ads.loadNative(this)
    }

    /** Shows the app in the one language its texts are written in, whatever the device's. */
    @Suppress("DEPRECATION")
    fun applyForcedLanguage() {
        // A copy is changed rather than resources.configuration itself, then applied to this
        // activity's Resources. Views already inflated keep their text.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Looked up on each use, because the NavHostFragment exists only after setContentView; before
     * that, the null result fails the cast.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** All-files access from Android 11, else the storage runtime permission. */
    fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /** Usage access: the app-op's mode, or the permission where the mode is left at its default. */
    @Suppress("DEPRECATION")
    fun hasUsageStatsPermission(): Boolean {
        val mode = (getSystemService(APP_OPS_SERVICE) as AppOpsManager)
            .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            checkSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else mode == AppOpsManager.MODE_ALLOWED
    }

    /** Asks for storage: the all-files access settings from Android 11, else the runtime permission. */
    @Suppress("DEPRECATION")
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If starting the per-app settings screen throws, for example because no activity
            // handles it, the general all-files access list opens instead.
            try {
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")),
                    STORAGE_REQUEST
                )
            } catch (e: Exception) {
                startActivityForResult(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), STORAGE_REQUEST)
            }
        } else {
            // Both storage permissions are asked for, but hasStoragePermission then needs only the
            // read grant.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_REQUEST
            )
        }
    }

    /**
     * Checking on resume catches a grant made in a settings screen, which may deliver no result of
     * its own.
     */
    override fun onResume() {
        super.onResume()
        updateReadyState()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateReadyState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        updateReadyState()
    }

    /** Demo mode ends once storage and usage access are both granted; a refusal leaves it on. */
    private fun updateReadyState() {
        if (hasStoragePermission() && hasUsageStatsPermission()) {
            mainViewModel.readyState.value = false
        }
    }

    fun navigateToPermissionIntro() {
        navController.navigate(R.id.permissionIntroFragment)
    }

    /** Opens the dashboard, dropping an older dashboard from the back stack. */
    fun navigateToDashboard() {
        // setPopUpTo with inclusive true removes an existing dashboard and everything above it
        // before the new one is pushed, so this path never stacks two dashboards.
        navController.navigate(R.id.dashboardFragment, null, NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build())
    }

    /** The intro has been shown to its end: the app's first launch is over. */
    fun onIntroShown() {
        mainViewModel.firstLaunch = false
    }

    /** Opens the screen that waited for the intro. */
    fun showPendingStep() {
        // Cleared before navigating, so a second call does nothing until a new pending feature is
        // set.
        val step = mainViewModel.pendingFeature ?: return
        mainViewModel.pendingFeature = null
        openScreen(step, false)
    }

    /** Opens the screen of [type]; [clearBackStack] drops the screens above the dashboard first. */
    fun openScreen(type: Feature, clearBackStack: Boolean) {
        // With inclusive false the pop stops at the dashboard and keeps it, so the new screen
        // opens directly above it. With no dashboard on the stack, nothing is popped.
        if (clearBackStack) navController.popBackStack(R.id.dashboardFragment, false)
        navController.navigate(destinationOf(type))
    }

    /**
     * Two Feature values often lead to the same screen. The when has no else branch, so it
     * compiles only while its cases cover every Feature.
     */
    private fun destinationOf(type: Feature): Int = when (type) {
        Feature.ANTIVIRUS, Feature.ANTI_VIRUS -> R.id.antivirusFragment
        Feature.JUNK, Feature.CLEANER_SCAN -> R.id.junkFragment
        Feature.APP_MONITORING, Feature.BLOCK_APPS -> R.id.appsMonitoringFragment
        Feature.FILE_MANGER -> R.id.fileManagerFragment
        Feature.DEVICE_INFO -> R.id.infoDeviceFragment
        Feature.DEVICE_MEMORY -> R.id.infoMemoryFragment
        Feature.BATTERY_INFO, Feature.DEVICE_BATTERY -> R.id.infoBatteryFragment
        Feature.WIFI_INFO, Feature.DEVICE_WIFI -> R.id.infoWifiFragment
        Feature.SENSORS_CALIBRATION, Feature.TEST_SENSORS -> R.id.sensorCalibrationFragment
        Feature.ABOUT -> R.id.aboutFragment
    }

    companion object {
        private const val STORAGE_REQUEST = 1001
    }
}
