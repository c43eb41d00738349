/*
 * Shared fixture for the Robolectric tests. Construction sets up the device: an external storage
 * directory, first-run flags cleared, and storage and usage access allowed. start then launches
 * MainActivity and lets it settle, and the other members find views by visible text or id, tap
 * them, and advance app time. Tests that need other settings change prefs or app ops between
 * construction and start.
 */
package com.utils.antivirustoolkit

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** A later start of the app (onboarding done) with storage and usage access granted, driven by taps. */
class AppRun {
    val context: Context = ApplicationProvider.getApplicationContext()
    val prefs = context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
    /**
     * Set by start, or by a test that builds the activity itself; reading it earlier throws.
     */
    lateinit var activity: MainActivity

    init {
        ShadowEnvironment.addExternalDir("storage")
        prefs.edit().putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        for (op in listOf(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_GET_USAGE_STATS))
            appOps.setMode(op, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
    }

    fun start(): AppRun {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs 40 steps of 250 ms so start-up navigation has settled before the first tap.
        idle(10_000)
        return this
    }

    /**
     * Runs whole 250 ms steps only: idle(1000) runs four, idle(100) runs none.
     */
    fun idle(millis: Long) = repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /** Lets the main looper and the app's background threads run until [done], for at most [seconds] of app time. */
    fun idleUntil(seconds: Int, done: () -> Boolean) {
        // Four looper steps per second of app time; the short real sleep gives background threads
        // time to post their results.
        repeat(seconds * 4) { if (done()) return; idle(250); Thread.sleep(20) }
        // If the condition still fails after the last step, check throws and names the destination
        // reached.
        check(done()) { "still on ${destination()}" }
    }

    fun destination(): Int =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun find(view: View, text: String): View? {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row or button that shows [text]. */
    fun tap(text: String, root: View = activity.window.decorView) {
        var view: View? = find(root, text) ?: error("no visible \"$text\"")
        // Climbs to the nearest ancestor that has a click listener.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    fun shows(text: String) = find(activity.window.decorView, text) != null

    /** The texts of the row that shows [text]. */
    fun row(text: String): List<String> = (find(activity.window.decorView, text)!!.parent as ViewGroup)
        .let { row -> (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() } }

    fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}
