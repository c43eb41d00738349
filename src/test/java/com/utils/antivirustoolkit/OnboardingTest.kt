/*
 * Walks a first start from the splash through the intro and permission screens. It checks where
 * navigation goes and whether the app stays in demo mode. phoneWithoutAccess() turns storage and
 * usage access off before each test, and startThroughIntro() brings every test to the permission
 * intro while a destination listener fills visited. The system settings screens are checked only
 * as started intents. Coming back from them is simulated by setting both app ops with access() and
 * cycling the activity through pause and resume. In these tests mainViewModel.isReady() reads true
 * while the app is in demo mode.
 */
package com.utils.antivirustoolkit

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.AppUtils
import unnamed.ListPrefs
import unnamed.Feature
import java.time.Duration

/** A first start through the intro and the permission screens, on a phone where storage and usage access are off. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Destination ids in the order the NavController reports them, so visited.last() is the
     * current screen.
     */
    private val visited = ArrayList<Int>()

    @Before
    fun phoneWithoutAccess() {
        ShadowEnvironment.addExternalDir("storage")
        access(AppOpsManager.MODE_IGNORED)
    }

    /** Storage (all-files access) and usage access, as the system settings set them. */
    private fun access(mode: Int) {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Both ops are always set together, so a test has either both permissions on or both off.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /**
     * Rounds down to whole 250 ms steps. The default of 1000 runs 4 steps, 6000 runs 24, and
     * anything below 250 runs none.
     */
    private fun idle(millis: Long = 1000) = repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    private fun click(activity: Activity, id: Int) {
        // Throws a null pointer if the id is not in the current view hierarchy; each click is
        // followed by a second of looper time.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Starts the app, Continue on the splash, the intro's consent (Next is off without it), then Next. */
    private fun startThroughIntro(): ActivityController<MainActivity> {
        // Adding the listener reports the current destination at once, so visited starts with the
        // screen shown after setup.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        idle()
        click(activity, R.id.continueButton)
        assertFalse(activity.findViewById<View>(R.id.nextButton).isEnabled)
        click(activity, R.id.checkBox)
        assertTrue(activity.findViewById<View>(R.id.nextButton).isEnabled)
        click(activity, R.id.nextButton)
        // The intro ends on the permission intro with the app still in demo mode.
        assertEquals(R.id.permissionIntroFragment, visited.last())
        assertTrue(activity.mainViewModel.isReady())
        return controller
    }

    @Test
    fun grantingStorageAndUsageEndsDemoModeAndLeadsToTheDashboard() {
        val controller = startThroughIntro()
        val activity = controller.get()
        click(activity, R.id.permissionLayout)
        assertEquals(R.id.permissionRequestFragment, visited.last())
        // Both accesses are off from phoneWithoutAccess(), hence the count of two.
        assertEquals("2 permissions are off", activity.findViewById<TextView>(R.id.titleText).text.toString())
        val rows = activity.findViewById<RecyclerView>(R.id.permissionList)
        // Storage: the policy dialog first, then the all-files access settings.
        rows.getChildAt(0).findViewById<View>(R.id.button).performClick()
        idle()
        // The latest dialog is the policy, whose OK button stays disabled until the agreement is
        // ticked.
        val policy = ShadowDialog.getLatestDialog()
        assertFalse(policy.findViewById<View>(R.id.okBtn).isEnabled)
        policy.findViewById<View>(R.id.policy_agreement).performClick()
        policy.findViewById<View>(R.id.okBtn).performClick()
        idle()
        assertTrue(AppUtils.getBooleanPref(app, "ALREADY_AGREED_1"))
        // The storage settings screen is started for a result, so its intent can be answered below
        // with receiveResult.
        val storage = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, storage.intent.action)
        rows.getChildAt(1).findViewById<View>(R.id.button).performClick()
        // The usage row opens its settings screen with a plain start, not for a result.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The user turns both on in the settings and comes back.
        access(AppOpsManager.MODE_ALLOWED)
        // Answers the storage request after both ops are already on, as a return from the settings
        // would.
        shadowOf(activity).receiveResult(storage.intent, Activity.RESULT_OK, null)
        // Demo mode is already over after the result, before any resume.
        assertFalse(activity.mainViewModel.isReady())
        // A pause and resume, as when the user comes back to the app, make it check access again
        // and return to the permission intro.
        controller.pause().resume()
        idle()
        assertEquals(R.id.permissionIntroFragment, visited.last())
        click(activity, R.id.nextStepLayout)
        // Full protection: on to the dashboard, which sends a first start on to the sensor calibration.
        assertEquals(listOf(R.id.permissionIntroAFragment, R.id.dashboardFragment, R.id.sensorCalibrationFragment), visited.takeLast(3))
        assertFalse(activity.mainViewModel.isReady())
    }

    @Test
    fun checklistTurnsOnTheMakersAutostartForFullProtection() {
        // A maker's autostart activity registered in the package manager. It adds the third
        // checklist row, and its switch must open this activity.
        val screen = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(screen)
        val controller = startThroughIntro()
        val activity = controller.get()
        // Access is granted after the intro; the pause and resume then let the app see it.
        access(AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        idle()
        click(activity, R.id.nextStepLayout)
        assertEquals(R.id.permissionIntroAFragment, visited.last())
        // Storage and usage are on; the autostart row keeps the app in demo mode until it is turned on.
        assertTrue(activity.mainViewModel.isReady())
        val rows = activity.findViewById<RecyclerView>(R.id.permissionList)
        // Rows for storage, usage and autostart.
        assertEquals(3, rows.adapter!!.itemCount)
        // The third row may be off screen and have no view holder. Scrolling and idling lay it out
        // before the lookup.
        rows.scrollToPosition(2)
        idle()
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.switchCompat).performClick()
        idle()
        assertEquals(screen, shadowOf(app).nextStartedActivity.component)
        assertEquals("Full protection is enabled.", ShadowToast.getTextOfLatestToast())
        // The dashboard must appear somewhere after the checklist screen, not necessarily as the
        // last destination.
        assertTrue(R.id.dashboardFragment in visited.dropWhile { it != R.id.permissionIntroAFragment })
        assertFalse(activity.mainViewModel.isReady())
    }

    @Test
    fun refusingKeepsDemoModeAndTheIntroProgressEndsOnTheDashboardOrItsPendingStep() {
        // A notification reported a problem with the device info.
        ListPrefs.write(app, "UNPROCESSED_PROBLEMS", listOf("DEVICE_INFO"))
        // The stored DEVICE_INFO problem is written before the app starts and later becomes the
        // pending feature.
        val activity = startThroughIntro().get()
        // Declining the permissions goes to the intro progress instead of the permission screens.
        click(activity, R.id.actionButton)
        assertEquals(R.id.introProgressFragment, visited.last())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.skipButton).visibility)
        // 6000 ms is 24 looper steps, enough for the progress to reach 100 % and for Skip to
        // appear.
        idle(6000)
        assertEquals("100%", activity.findViewById<TextView>(R.id.progressText).text.toString())
        click(activity, R.id.skipButton)
        assertEquals(R.id.dashboardFragment, visited.last())
        // FIRST_START is read with a default of true, so false means the intro wrote it.
        assertFalse(AppUtils.getBooleanPref(app, "FIRST_START", true))
        assertTrue(activity.mainViewModel.isReady())
        // The dashboard keeps the reported problem as the pending step.
        repeat(40) { if (activity.mainViewModel.pendingFeature == null) { Thread.sleep(50); idle(250) } }
        assertEquals(Feature.DEVICE_INFO, activity.mainViewModel.pendingFeature)
        // In demo mode the antivirus is not available: a toast, the policy, then the permission intro.
        val recycler = activity.findViewById<RecyclerView>(R.id.sectionRecyclerView)
        // Position 0 of the dashboard list is the antivirus section.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("Not available in DEMO mode.", ShadowToast.getTextOfLatestToast())
        // Agreeing to the policy from demo mode leads back to the permission intro.
        val policy = ShadowDialog.getLatestDialog()
        policy.findViewById<View>(R.id.policy_agreement).performClick()
        policy.findViewById<View>(R.id.okBtn).performClick()
        idle()
        assertEquals(R.id.permissionIntroFragment, visited.last())
        // Refused again: this time the intro progress ends on the pending step.
        click(activity, R.id.actionButton)
        idle(6000)
        click(activity, R.id.skipButton)
        // This time Skip lands on the pending DEVICE_INFO screen instead of the dashboard, and
        // demo mode remains.
        assertEquals(R.id.infoDeviceFragment, visited.last())
        assertTrue(activity.mainViewModel.isReady())
    }
}
