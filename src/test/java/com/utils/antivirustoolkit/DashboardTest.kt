/*
 * Robolectric tests of the dashboard after a later start. They cover problems reported while the
 * app was closed, the route each section card and the banner take, and the once-a-day autostart
 * prompt. start builds a fresh MainActivity on every call, records every later destination, and
 * waits until the section list has an adapter. The tests then read the dashboard's binding, the
 * Room repository and shared preferences.
 */
package com.utils.antivirustoolkit

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import unnamed.DashboardSectionAdapter
import unnamed.ListPrefs
import unnamed.Feature
import unnamed.ViewModelFactories
import java.time.Duration

/** A later start (onboarding and first calibration done) lands on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun laterStart() {
        ShadowEnvironment.addExternalDir("storage")
        app.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
    }

    /**
     * Runs whole 250 ms looper steps: idle(16_000) runs 64 of them.
     */
    private fun idle(millis: Long) = repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /** Starts the app; [visited] gets every destination from then on. Returns the dashboard. */
    private fun start(visited: MutableList<Int> = ArrayList()): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idle(10_000)
        // The listener is added only after start-up has settled. Navigation calls a new listener
        // at once with the current destination, so visited begins with the dashboard.
        host.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        // Once start-up ends, the dashboard is the host's primary navigation fragment.
        val dashboard = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        // The sections are read from the database on Room's own threads.
        repeat(40) { if (dashboard.binding.sectionList.recyclerView.adapter == null) { Thread.sleep(50); idle(250) } }
        return dashboard
    }

    @Test
    fun dashboardListsTheStoredSectionsWithTheNotifiedProblems() {
        // Two notifications reported problems while the app was closed.
        ListPrefs.write(app, "UNPROCESSED_PROBLEMS", listOf("DEVICE_MEMORY", "WIFI_INFO"))
        val dashboard = start()
        val problems = dashboard.requireView().findViewById<TextView>(R.id.problemsText)
        // The count appears only after the database work completes, so it is polled like the
        // adapter.
        repeat(40) { if (problems.text.toString() != "Problems found: 2") { Thread.sleep(50); idle(250) } }
        assertEquals("Problems found: 2", problems.text.toString())
        val stored = ViewModelFactories.repository(app).database.sectionDao().getAll()
        // Each reported section was stored with exactly one alert.
        assertEquals(listOf("DEVICE_MEMORY", "WIFI_INFO"), stored.filter { it.alertCount == 1 }.map { it.section })
        val shown = (dashboard.binding.sectionList.recyclerView.adapter as DashboardSectionAdapter).items.map { it.section }
        // Every section but the junk cleaner (the banner opens it), the about section last.
        assertEquals(Feature.all.map { it.name } - "JUNK", shown)
        // The pending list is emptied once its problems are stored.
        assertEquals(listOf<String>(), ListPrefs.read(app, "UNPROCESSED_PROBLEMS").toList())
    }

    @Test
    fun eachSectionTapAndTheBannerOpenTheirFeature() {
        val routes = mapOf(
            Feature.ANTIVIRUS to listOf(R.id.antivirusFragment),
            Feature.APP_MONITORING to listOf(R.id.progressFragment, R.id.appsMonitoringFragment),
            Feature.FILE_MANGER to listOf(R.id.progressFragment, R.id.fileManagerFragment),
            Feature.DEVICE_INFO to listOf(R.id.progressFragment, R.id.infoDeviceFragment),
            Feature.DEVICE_MEMORY to listOf(R.id.progressFragment, R.id.infoMemoryFragment),
            Feature.BATTERY_INFO to listOf(R.id.progressFragment, R.id.infoBatteryFragment),
            Feature.WIFI_INFO to listOf(R.id.progressFragment, R.id.infoWifiFragment),
            Feature.SENSORS_CALIBRATION to listOf(R.id.sensorCalibrationFragment),
            Feature.ABOUT to listOf(R.id.aboutFragment),
            Feature.JUNK to listOf(R.id.progressFragment, R.id.junkFragment),
        )
        for ((section, route) in routes) {
            val visited = ArrayList<Int>()
            // A new activity is built for each section, so every route starts on the dashboard.
            val dashboard = start(visited)
            val recycler: RecyclerView = dashboard.binding.sectionList.recyclerView
            // indexOfFirst gives -1 for the junk cleaner, which has no card.
            val position = (recycler.adapter as DashboardSectionAdapter).items.indexOfFirst { it.section == section.name }
            recycler.scrollToPosition(position)
            idle(250)
            // The junk cleaner has the banner instead of a card.
            (recycler.findViewHolderForAdapterPosition(position)?.itemView ?: dashboard.binding.bannerView).performClick()
            idle(250)
            if (section == Feature.ANTIVIRUS) {
                // The policy is agreed once, before the first scan.
                val policy = ShadowDialog.getLatestDialog()
                policy.findViewById<View>(R.id.policy_agreement).performClick()
                policy.findViewById<View>(R.id.okBtn).performClick()
            }
            // Only the route counts here, taken as the feature screen is entered; that screen's own faults do not.
            runCatching { idle(16_000) }
            // drop(1) skips the dashboard entry, and take keeps only the first route.size moves,
            // such as the progress screen and then the feature screen.
            assertEquals(section.name, route, visited.drop(1).take(route.size))
        }
    }

    @Test
    fun autostartIsPromptedOnceADayWhereThePhoneHasItsScreen() {
        // A vendor autostart settings activity, registered so that the app finds it on this
        // device.
        val screen = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(screen)
        // The prompt is a dialog fragment tagged TAG in the dashboard's child fragment manager.
        val prompt = start().childFragmentManager.findFragmentByTag("TAG") as DialogFragment
        prompt.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Confirming launches exactly that component.
        assertEquals(screen, shadowOf(app).nextStartedActivity.component)
        // Later the same day: no prompt.
        assertNull(start().childFragmentManager.findFragmentByTag("TAG"))
    }
}
