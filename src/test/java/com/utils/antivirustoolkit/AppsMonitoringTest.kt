/*
 * Robolectric tests of the apps-monitoring feature. Each test installs packages through the shadow
 * package manager together with their app-op modes, storage stats and usage stats. It then either
 * reads the list and detail screens reached by the BLOCK_APPS action, or calls AppDataCollector
 * directly. Sizes and times in the assertions are computed from these stats, so changing one
 * helper argument changes the expected strings.
 */
package com.utils.antivirustoolkit

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.ChipGroup
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import unnamed.AppDataCollector
import unnamed.AppInfoItem
import unnamed.UsagePeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppsMonitoringTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun device() {
        ShadowEnvironment.addExternalDir("storage")
        // Storage and usage access granted: the screens leave demo mode.
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Written as the raw op string, the same one install sets for each package.
        ops.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Incremented before each install, so the first package gets 10_101 and every package gets its
     * own uid.
     */
    private var uid = 10_100

    /** A package with its label, icon, [flags], all-files access app-op mode and requested permissions (granted or not). */
    private fun install(name: String, label: String, flags: Int, allFiles: Int, vararg perms: Pair<String, Boolean>) {
        // The app-op mode is keyed by the new uid and the package name, which match the uid given
        // to ApplicationInfo below.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode("android:manage_external_storage", ++uid, name, allFiles)
        shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.BLUE))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            requestedPermissions = perms.map { it.first }.toTypedArray()
            // The flags run parallel to the permission names: granted ones carry
            // REQUESTED_PERMISSION_GRANTED, the others 0.
            requestedPermissionsFlags = perms.map { if (it.second) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0 }.toIntArray()
            applicationInfo = ApplicationInfo().apply {
                // The qualified name is needed because ApplicationInfo has its own uid field.
                packageName = name; nonLocalizedLabel = label; this.flags = flags; targetSdkVersion = 34; uid = this@AppsMonitoringTest.uid
            }
        })
    }

    /**
     * Registers the stats for the default volume and the current user, and returns them for reuse.
     */
    private fun stats(name: String, code: Long, data: Long, cache: Long, external: Long = 0) =
        StorageStats().apply { codeBytes = code; dataBytes = data; cacheBytes = cache; externalCacheBytes = external }.also {
            shadowOf(app.getSystemService(StorageStatsManager::class.java))
                .addStorageStats(StorageManager.UUID_DEFAULT, name, Process.myUserHandle(), it)
        }

    /**
     * Each call registers stats under one interval only.
     */
    private fun usage(name: String, interval: Int, foreground: Long) =
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(interval,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(name).setFirstTimeStamp(1)
                .setLastTimeStamp(4_000_000_000_000).setTotalTimeInForeground(foreground).build())

    /**
     * Runs up to 200 rounds of 100 ms app time plus a short real sleep; it returns silently when
     * the condition never holds, so the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Collects leaf texts depth-first; groups contribute only their children's texts.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** From the BLOCK_APPS shortcut: the list shows each user app; a tap opens its details; actions start their intents. */
    @Test
    fun listShowsUserAppsAndDetailsStartAppInfoAndUninstall() {
        // Notes asks for three permissions but holds only two; READ_CONTACTS stays ungranted.
        install("com.example.notes", "Notes", 0, AppOpsManager.MODE_IGNORED, Manifest.permission.CAMERA to true,
            Manifest.permission.INTERNET to true, Manifest.permission.READ_CONTACTS to false)
        install("com.example.game", "Game", 0, AppOpsManager.MODE_ALLOWED)
        // FLAG_SYSTEM marks a system app, which the list leaves out.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, AppOpsManager.MODE_ALLOWED)
        // 3_000_000 + 1_048_576 + 2048 = 4_050_624 bytes, about 3.86 MiB, which the row shows as
        // 3.9 MB.
        stats("com.example.notes", 3_000_000, 1_048_576, 2048)
        // 5_400_000 ms of foreground time is 90 minutes, shown as 1h 30m for one day.
        usage("com.example.notes", UsageStatsManager.INTERVAL_DAILY, 5_400_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent("BLOCK_APPS")
            .setClassName(app, MainActivity::class.java.name)).setup().get()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.appsList)?.childCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.appsList)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Game has no registered stats, so its size is 0 B.
        assertEquals(listOf(listOf("Notes", "3.9 MB", "Permissions 1/8", "1 day: 0 B"),
            listOf("Game", "0 B", "Permissions 1/8", "1 day: 0 B")), rows.map { texts(it) })
        val notes = rows[0]
        notes.performClick()
        idleUntil { activity.findViewById<View>(R.id.appName) != null }
        assertEquals("Notes", activity.findViewById<TextView>(R.id.appName).text.toString())
        val chips = activity.findViewById<ChipGroup>(R.id.permissionChips)
        // Week and month show 0m because only daily stats were added.
        assertEquals(listOf("Time usage", "1 day", "1h 30m", "1 week", "0m", "1 month", "0m"), texts(activity.findViewById(R.id.timeUsage)))
        // Each part is shown alone: 3_000_000 bytes is 2.86 MiB, 1_048_576 is 1.0 MB and 2048 is
        // 2.0 KB.
        assertEquals(listOf("Storage usage", "App Size", "2.9 MB", "User data", "1.0 MB", "Cache", "2.0 KB"), texts(activity.findViewById(R.id.storageUsage)))
        // Only granted permissions become chips.
        assertEquals(listOf("CAMERA", "INTERNET"), texts(chips))
        assertEquals("Permissions 2/5", activity.findViewById<TextView>(R.id.permissionsText).text.toString())
        // The first action opens the system app-details page for this package.
        activity.findViewById<View>(R.id.actionButtonOne).performClick()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.action)
        assertEquals("package:com.example.notes", info.dataString)
        // The third action asks the system to uninstall the package through ACTION_DELETE.
        activity.findViewById<View>(R.id.actionButtonThree).performClick()
        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)
        // The fourth action leads back, so the test waits for the list to return.
        activity.findViewById<View>(R.id.actionButtonFour).performClick()
        idleUntil { activity.findViewById<View>(R.id.appsList) != null }
    }

    /** After the screen is built anew (the phone turned), refresh still redraws the list, with an app installed since. */
    @Test
    fun refreshAfterTheScreenIsRebuiltShowsTheNewList() {
        install("com.example.notes", "Notes", 0, AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent("BLOCK_APPS")
            .setClassName(app, MainActivity::class.java.name)).setup()
        idleUntil { (controller.get().findViewById<RecyclerView>(R.id.appsList)?.childCount ?: 0) > 0 }
        // Rebuilds the activity as a configuration change would, keeping the same controller.
        controller.recreate()
        // Installed after the rebuild, so only a refresh can add it.
        install("com.example.game", "Game", 0, AppOpsManager.MODE_IGNORED)
        val activity = controller.get()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.appsList)?.childCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.refreshButton).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.appsList)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Notes", "Game"), (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
        // The progress bar is hidden again once the refresh completes.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    /** The collector: permissions in manifest order, all-files access by app-op mode, storage stats, usage per period. */
    @Test
    fun collectorRules() {
        install("com.example.notes", "Notes", 0, AppOpsManager.MODE_DEFAULT, Manifest.permission.READ_CONTACTS to false,
            Manifest.permission.CAMERA to true)
        // Built directly, without any screen.
        val collector = AppDataCollector(app, null)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS to false, Manifest.permission.CAMERA to true),
            collector.getPermissions("com.example.notes").toList())
        val info = app.packageManager.getApplicationInfo("com.example.notes", 0)
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Default mode: the permission decides (not granted here); allowed; errored.
        assertEquals(false, collector.hasStorageManagerAccess(info))
        ops.setMode("android:manage_external_storage", info.uid, info.packageName, AppOpsManager.MODE_ALLOWED)
        assertEquals(true, collector.hasStorageManagerAccess(info))
        ops.setMode("android:manage_external_storage", info.uid, info.packageName, AppOpsManager.MODE_ERRORED)
        assertEquals(false, collector.hasStorageManagerAccess(info))
        // Stats of a package the storage service does not know: none.
        assertNull(collector.getStorageStats("com.example.notes"))
        val stats = stats("com.example.notes", 300, 200, 100, 50)
        // 650 is 300 + 200 + 100 + 50, so the size adds code, data, cache and external cache
        // bytes.
        assertEquals(650L, AppsMonitoringFragment.getAppStorageSize(AppInfoItem(info, "Notes", ColorDrawable(), info.packageName,
            HashMap(), storageStats = collector.getStorageStats("com.example.notes"))))
        // Usage: each period from its own interval's stats.
        usage("com.example.notes", UsageStatsManager.INTERVAL_DAILY, 60_000)
        usage("com.example.notes", UsageStatsManager.INTERVAL_MONTHLY, 180_000)
        // Weekly stats of another package must not reach Notes, so no WEEK entry appears.
        usage("com.example.other", UsageStatsManager.INTERVAL_WEEKLY, 120_000)
        // The collector's apps list is filled by hand here; finishLoading then attaches usage to
        // each entry.
        collector.apps.add(AppInfoItem(info, "Notes", ColorDrawable(), info.packageName, HashMap(), storageStats = stats))
        collector.finishLoading()
        assertEquals(mapOf(UsagePeriod.DAY to 60_000L, UsagePeriod.MONTH to 180_000L),
            collector.apps[0].usageStats.mapValues { it.value.totalTimeInForeground })
    }
}
