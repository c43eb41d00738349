/*
 * Builds MainActivity under Robolectric and checks where the start screen leads, as set by the
 * FIRST_START and FIRST_CALIBRATION flags in settings_toolkit_av. Each test builds its own
 * activity and reads the nav host's current destination. The main looper is advanced by hand,
 * because nothing on it runs unless the test lets it.
 */
package com.utils.antivirustoolkit

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun deviceStorage() {
        // A device has its shared storage; Robolectric starts without one.
        ShadowEnvironment.addExternalDir("storage")
    }

    /**
     * Reads the id of the current destination from the nav host's controller; the !! fails the
     * test if none is set.
     */
    private fun destination(activity: MainActivity): Int {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    /** The splash shows its version and progress; Continue routes a first start to the intro. */
    @Test
    fun splashShowsVersionAndContinueRoutesFirstStartToIntro() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After 300 ms of looper time the splash is still showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.splashFragment, destination(activity))
        val version = activity.findViewById<TextView>(R.id.versionText).text.toString()
        // The version text is the assertion message, so a failure shows what was on screen.
        assertTrue(version, version.startsWith("App version"))
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()
        // idle() runs only the work already due, without moving the clock, which is enough for the
        // navigation that the click posts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.introFragment, destination(activity))
    }

    /** Without a push action, a later start (sensors calibrated once) goes to the dashboard by itself. */
    @Test
    fun laterStartRoutesToDashboardByItself() {
        // With both flags off, the start counts as one after the first calibration, so the splash
        // should hand over to the dashboard.
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Forty steps of 250 ms give the splash ten seconds of looper time to finish.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        assertEquals(R.id.dashboardFragment, destination(activity))
    }

    /** Leaving the app while the splash loads and coming back: its progress stands full, at 100 and not a hair short. */
    @Test
    fun splashProgressEndsFullAfterLeavingAndReturning() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The activity is paused and stopped 300 ms into the splash, and ten seconds pass in the
        // background before it is started and resumed.
        controller.pause().stop()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        controller.start().resume()
        assertEquals(100f, controller.get().findViewById<CircularProgressBar>(R.id.progressView).progress)
    }
}
