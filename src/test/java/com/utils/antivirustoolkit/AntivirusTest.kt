package com.utils.antivirustoolkit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AntivirusTest {

    /** Dashboard → policy consent → antivirus; a quick and a deep scan each end on the result, and the risk follows the stored scan. */
    @Test
    fun quickAndDeepScanEndOnResultAndStoreLastScan() {
        val app = AppRun().start()
        app.tap("Antivirus")
        app.idle(500)
        app.tapInDialog(R.id.policy_agreement)
        app.tapInDialog(R.id.okBtn)
        app.idle(1000)
        assertEquals(R.id.antivirusFragment, app.destination())
        assertTrue(app.shows("Risk level: high"))
        app.tap(R.id.quickScanBtn)
        app.idleUntil(30) { app.destination() == R.id.antivirusResultFragment }
        assertEquals("Scan completed", app.text(R.id.resultTitle))
        assertTrue(System.currentTimeMillis() - app.prefs.getLong("LAST_AV_SCAN", -1L) < 60_000)

        app.tap(R.id.backButton)
        app.idle(1000)
        assertEquals(R.id.dashboardFragment, app.destination())
        app.tap("Antivirus")
        app.idle(1000)
        assertTrue(app.shows("Risk level: low"))
        app.tap("Scan", app.activity.findViewById(R.id.nav_host_fragment))
        app.idleUntil(30) { app.destination() == R.id.antivirusResultFragment }
    }

    /** The risk level counts the days since the stored scan: 0 low, 1 medium, 2 or more high. */
    @Test
    fun riskLevelFollowsDaysSinceLastScan() {
        val app = AppRun()
        app.prefs.edit().putBoolean("ALREADY_AGREED_1", true).commit()
        val shown = ArrayList<String>()
        app.start()
        for (daysAgo in listOf(1, 2, 5)) {
            val scan = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
            app.prefs.edit().putLong("LAST_AV_SCAN", scan.timeInMillis).commit()
            app.tap("Antivirus")
            app.idle(1000)
            shown.add(listOf("low", "medium", "high").map { "Risk level: $it" }.first { app.shows(it) })
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle(1000)
        }
        // The rule compares days of the year: on 1 January yesterday's scan is a year apart and counts as old.
        val yesterday = if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) > 1) "medium" else "high"
        assertEquals(listOf("Risk level: $yesterday", "Risk level: high", "Risk level: high"), shown)
    }
}
