/*
 * Robolectric tests of the antivirus flow, driven through AppRun. They cover consent to the
 * policy, quick and deep scans that reach the result screen, and the risk level derived from the
 * stored LAST_AV_SCAN time. They also cover a scan that finishes while the activity is stopped,
 * and the demo-mode countdown. App time is advanced with AppRun.idle and idleUntil, and screens
 * are checked by navigation destination and visible text.
 */
package com.utils.antivirustoolkit

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RecommendationAdapter
import unnamed.Feature
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AntivirusTest {

    /** Dashboard → policy consent → antivirus; a quick and a deep scan each end on the result, and the risk follows the stored scan. */
    @Test
    fun quickAndDeepScanEndOnResultAndStoreLastScan() {
        val app = AppRun().start()
        app.tap("Antivirus")
        app.idle(500)
        // Agreeing and then confirming lets the antivirus screen open.
        app.tapInDialog(R.id.policy_agreement)
        app.tapInDialog(R.id.okBtn)
        app.idle(1000)
        assertEquals(R.id.antivirusFragment, app.destination())
        // No scan has been stored yet, and the level reads high.
        assertTrue(app.shows("Risk level: high"))
        app.tap(R.id.quickScanBtn)
        // Allows up to 30 seconds of app time for the scan to reach the result screen; otherwise
        // idleUntil fails.
        app.idleUntil(30) { app.destination() == R.id.antivirusResultFragment }
        assertEquals("Scan completed", app.text(R.id.resultTitle))
        // The scan stores its end time, which must fall within the last minute.
        assertTrue(System.currentTimeMillis() - app.prefs.getLong("LAST_AV_SCAN", -1L) < 60_000)

        app.tap(R.id.backButton)
        app.idle(1000)
        assertEquals(R.id.dashboardFragment, app.destination())
        app.tap("Antivirus")
        app.idle(1000)
        // A scan from today lowers the level to low.
        assertTrue(app.shows("Risk level: low"))
        // The search is restricted to the navigation host, so only the current screen's Scan text
        // matches.
        app.tap("Scan", app.activity.findViewById(R.id.nav_host_fragment))
        app.idleUntil(30) { app.destination() == R.id.antivirusResultFragment }
    }

    /** The risk level counts the days since the stored scan: 0 low, 1 medium, 2 or more high. */
    @Test
    fun riskLevelFollowsDaysSinceLastScan() {
        val app = AppRun()
        // The preset agreement skips the policy dialog, so each pass is a plain tap to the screen.
        app.prefs.edit().putBoolean("ALREADY_AGREED_1", true).commit()
        val shown = ArrayList<String>()
        app.start()
        for (daysAgo in listOf(1, 2, 5)) {
            val scan = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
            app.prefs.edit().putLong("LAST_AV_SCAN", scan.timeInMillis).commit()
            app.tap("Antivirus")
            app.idle(1000)
            // Takes the first level text shown; first throws if none of the three appears.
            shown.add(listOf("low", "medium", "high").map { "Risk level: $it" }.first { app.shows(it) })
            // Back returns to the dashboard, so the next pass taps the section again and rereads
            // the stored time.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle(1000)
        }
        // Whole calendar days count, so on 1 January yesterday's scan is a day old too.
        assertEquals(listOf("Risk level: medium", "Risk level: high", "Risk level: high"), shown)
    }

    /** A scan that ends while the app is away shows its result on return, once: back leads to the scan screen, not to the result again. */
    @Test
    fun scanEndingInTheBackgroundShowsItsResultOnce() {
        val app = AppRun()
        app.prefs.edit().putBoolean("ALREADY_AGREED_1", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.activity = controller.get()
        app.idle(10_000)
        app.tap("Antivirus")
        app.idle(1000)
        app.tap(R.id.quickScanBtn)
        // The scan ends (it is stored), and the app goes to the background before its result is handed on.
        val looper = shadowOf(Looper.getMainLooper())
        // Running one task at a time stops right after the scan stores its time, before a later
        // task can navigate.
        while (app.prefs.getLong("LAST_AV_SCAN", -1L) == -1L) looper.runOneTask()
        controller.pause().stop()
        app.idle(1000)
        // While the activity is stopped, the app stays on the progress screen.
        assertEquals(R.id.antivirusProgressFragment, app.destination())
        controller.start().resume()
        app.idle(1000)
        // Resuming delivers the pending result.
        assertEquals(R.id.antivirusResultFragment, app.destination())
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Runs queued tasks one by one; a second move to the result would show up in the
        // destination here.
        repeat(100) { looper.runOneTask() }
        assertEquals(R.id.antivirusProgressFragment, app.destination())
    }

    /** In demo mode (no usage access) the device screen's recommendation opens the antivirus; a quick scan counts down the short time. */
    @Test
    fun demoQuickScanCountsDownTheShortTime() {
        val app = AppRun()
        // This is set after AppRun's init, which grants usage access, so the denial takes effect.
        shadowOf(app.context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.context.packageName, AppOpsManager.MODE_IGNORED)
        // The DEVICE_INFO action makes the activity open on the device screen.
        val intent = app.context.packageManager.getLaunchIntentForPackage(app.context.packageName)!!.setAction("DEVICE_INFO")
        app.activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.idle(3000)
        val recommendations = app.activity.findViewById<RecyclerView>(R.id.recommendationRecyclerView)
        // Scrolls the recommendation list so the antivirus row is laid out before it is searched
        // by text.
        recommendations.scrollToPosition((recommendations.adapter as RecommendationAdapter).items.indexOf(Feature.ANTIVIRUS))
        app.idle(250)
        app.tap("Antivirus", recommendations)
        app.idle(1000)
        app.tap(R.id.quickScanBtn)
        // The first steps of the countdown.
        repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals("Please wait, it can take up to 15 seconds", app.text(R.id.waitText))
    }
}
