/*
 * Robolectric test that starts the app past its first-run screens and opens the about section from
 * the dashboard. It then checks the rows, the privacy link intent, and the licence list with its
 * search filter and detail dialog. The helpers work only through visible text: texts collects it,
 * clickText finds it, scrolls to it and taps it, and idle advances the main looper in 250 ms
 * steps.
 */
package com.utils.antivirustoolkit

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each step runs the main looper's tasks due within 250 ms, so idle(40) covers 10 seconds of
     * app time.
     */
    private fun idle(steps: Int) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /**
     * Walks the view tree depth-first; buttons count too, because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun scrollDown(v: View) {
            // Moves every list to its last item so rows below the visible part get bound and
            // become findable.
            if (v is RecyclerView) v.scrollToPosition(v.adapter!!.itemCount - 1)
            (v as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { scrollDown(group.getChildAt(it)) } }
        }
        // The screen is scrolled only when the text is missing, and then searched again; a second
        // miss fails and lists every text on screen.
        if (find(root) == null) { scrollDown(root); idle(2) }
        var v: View = find(root) ?: error("no \"$text\" on screen: ${texts(root)}")
        // The text itself is usually not clickable, so the tap goes to its nearest clickable
        // ancestor, such as the row.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle(4)
    }

    @Test
    fun aboutFromDashboardListsRowsAndLicencesFilterAndOpen() {
        ShadowEnvironment.addExternalDir("storage")
        // Marks first start and calibration as done so the app opens on the dashboard.
        app.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40)
        val root = activity.window.decorView
        clickText(root, app.getString(R.string.section_about))
        val rows = texts(activity.findViewById(R.id.nav_host_fragment))
        assertTrue(rows.toString(), rows.containsAll(listOf("Privacy policy", "Terms of use", "Trustlook SDK",
            "Open-source licenses", "Data settings")))
        clickText(root, "Privacy policy")
        // The link goes to the system as an ACTION_VIEW intent, which the shadow application
        // records.
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(app.getString(R.string.link_privacy_policy), link.dataString)

        clickText(root, "Open-source licenses")
        val list = activity.findViewById<RecyclerView>(R.id.licenseList)
        // There is one licence per non-blank line of the raw metadata, so the adapter must hold
        // exactly that many entries.
        val names = app.resources.openRawResource(R.raw.third_party_license_metadata).bufferedReader().readLines().filter { it.isNotBlank() }
        assertEquals(names.size, list.adapter!!.itemCount)
        activity.findViewById<SearchView>(R.id.searchView).setQuery("room", false)
        idle(2)
        assertEquals(listOf("androidx.room:room-ktx", "androidx.room:room-runtime"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        // Tapping the first filtered entry opens a dialog with that licence's text.
        list.getChildAt(0).performClick()
        idle(2)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Apache License") })
    }
}
