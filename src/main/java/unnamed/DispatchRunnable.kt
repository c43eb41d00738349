/*
 * Carries one deferred UI action, chosen by an integer kind, with an untyped target and argument
 * that the chosen branch casts. Kind 5 publishes scan results to a progress fragment and may show
 * them, and kind 23 sets the dashboard top bar's margin and sizes a bottom sheet's peek height
 * beneath it.
 */
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Runnable that performs one of several deferred actions, chosen by [kind]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        // target and argument are cast per kind, so a mismatched pair throws ClassCastException
        // only when run. Any kind not listed does nothing.
        when (kind) {
            0 -> (target as (Boolean) -> Unit).invoke((argument as Ref.BooleanRef).element)
            5 -> {
                val fragment = target as AntivirusProgressFragment
                val results = argument as ArrayList<*>

                fragment.mainViewModel.scanResults.value = results
                fragment.isDone = true
                fragment.elapsedSeconds = fragment.totalSeconds
                // elapsedSeconds was just set to totalSeconds, so only a total above 95 marks the
                // scan finished and shows the result here.
                if (fragment.elapsedSeconds > 95) {
                    fragment.viewModel.isScanFinished = true
                    fragment.showResult()
                }
            }
            23 -> {
                val dashboard = target as DashboardFragment
                val behavior = argument as BottomSheetBehavior<*>

                val params = dashboard.binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
                // Top margin is 8 dp after a completed scan and 32 dp otherwise, scaled by the
                // system density; at density 2 that is 16 or 64 px.
                params.setMargins(
                    0,
                    ((if (dashboard.mainViewModel.isScanCompleted()) 8.0f else 32.0f) * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
                )
                dashboard.binding.topBar.root.layoutParams = params
                // The extra height swaps those values, so margin plus extra is 40 dp either way.
                val extraHeight = ((if (dashboard.mainViewModel.isScanCompleted()) 32.0f else 8.0f) * Resources.getSystem().displayMetrics.density).toInt()
                var peekHeight = 0.0f
                val activity = dashboard.activity
                if (activity != null) {
                    try {
                        val displayMetrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val windowHeight = displayMetrics.heightPixels
                        val topBarY: Float = dashboard.binding.topBar.root.y
                        val topBarHeight: Float = dashboard.binding.topBar.root.height.toFloat()
                        // This is the space below the top bar's bottom edge plus the extra: a 2000
                        // px window, a bar at y 100 that is 200 px tall and 64 px extra give 1764.
                        val availablePeekHeight = windowHeight - topBarY - topBarHeight + extraHeight
                        peekHeight = availablePeekHeight
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // With no activity, or if measuring throws, the peek height stays 0.
                behavior.setPeekHeight(peekHeight.roundToInt())
            }
        }
    }
}
