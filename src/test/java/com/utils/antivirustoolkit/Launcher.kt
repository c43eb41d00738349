/*
 * Renders the app's launch screen for inspection and asserts nothing. launch() builds the launcher
 * activity from the package's own launch intent, replacing its action if one is given. It then
 * advances the main looper with idle() and performs the clicks named in a system property. Finally
 * it passes the decor view to print() for a text dump and draws it into a bitmap that is saved as
 * a PNG. Native graphics mode is what makes that drawing produce real pixels.
 */
package com.utils.antivirustoolkit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does (App + the launcher activity), lets the main looper run for
 * -Dlaunch.wait ms (default 1000), clicks the views named in -Dlaunch.click (ids, in order, 10 s apart),
 * prints the visible view tree and writes a PNG of the screen to target/screenshots/launch.png.
 * Run: mvn -q test -Dtest=Launcher [-Dlaunch.wait=ms] [-Dlaunch.click=a,b] [-Dlaunch.action=ACTION].
 * Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A device has its shared storage; Robolectric starts without one.
        ShadowEnvironment.addExternalDir("storage")
        // Throws a null pointer if the package declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // An empty launch.action counts as unset and keeps the intent's own action.
        System.getProperty("launch.action")?.takeIf { it.isNotEmpty() }?.let { intent.action = it }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before idling.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(System.getProperty("launch.wait")?.toLongOrNull() ?: 1000L)
        // Names are split on commas, blank ones are skipped and the rest are trimmed, so "a, ,b"
        // clicks a and then b.
        for (name in System.getProperty("launch.click").orEmpty().split(',').filter { it.isNotBlank() }) {
            // An unknown name yields id 0; if no view is found, the run stops with the error
            // below.
            val id = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
            val view = activity.window.decorView.findViewById<View>(id)
                ?: error("no visible view with id $name")
            view.performClick()
            idle(10_000L)
        }
        println("== ${type.simpleName} view tree")
        print(activity.window.decorView, 0)
        val root = activity.window.decorView
        // Sized from the decor view after layout; a width or height of zero would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/launch.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.path}")
    }

    /** Lets the main looper run for [millis] of app time, in steps so that posted work keeps flowing. */
    private fun idle(millis: Long) {
        // Runs whole 250 ms steps and at least one. 1000 ms gives 4 steps, 1100 gives 4 and drops
        // the extra 100 ms, and 100 gives 1 step, which is 250 ms.
        repeat((millis / 250).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level, with its class, #id name,
     * quoted text and size. A view that is not visible ends the walk for its whole subtree.
     */
    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Ids that have no resource entry, such as generated ones, make getResourceEntryName
        // throw, so those views print with no id.
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + " [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
