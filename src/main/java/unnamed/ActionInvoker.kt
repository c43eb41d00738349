/*
 * Runs one of several fixed actions chosen by an integer id against an untyped receiver, so one
 * class can serve as a no-argument function object. Each branch casts the receiver to the type its
 * id expects and either runs side effects and yields Unit or returns a value. A receiver that does
 * not match its id fails with a ClassCastException when invoked.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.modulbase.filemanager.views.Breadcrumbs
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

class ActionInvoker(
    val receiver: Any?,
    val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            9 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            21 -> {
                val fragment = receiver as IntroProgressFragment
                try {
                    // The flag is set before notifying the activity, so each fragment instance
                    // notifies at most once.
                    if (!fragment.introShownNotified) {
                        fragment.introShownNotified = true
                        (fragment.activity as? MainActivity)?.onIntroShown()
                    }
                    if (fragment.mainViewModel.hasPendingStep()) {
                        (fragment.activity as? MainActivity)?.showPendingStep()
                    } else {
                        fragment.findNavController().navigate(R.id.dashboardFragment)
                    }
                } catch (e: Exception) {
                    // Any failure, including navigation, is only printed, so the user stays on the
                    // intro screen.
                    e.printStackTrace()
                }
                Unit
            }
            19 -> {
                val fragment = receiver as InfoWifiFragment
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Asks only when not yet granted; the result returns to the fragment with
                    // request code 77.
                    fragment.requestPermissions(
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        77
                    )
                }
                Unit
            }
            3 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            4 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            7 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            10 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            6 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            5 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            8 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            // Returns the WindowManager itself rather than Unit.
            24 -> (receiver as NotificationHelper).context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Delegates to another ActionInvoker, whose own id decides what runs; its result is
            // discarded.
            20 -> {
                (receiver as ActionInvoker).invoke()
                Unit
            }
            12 -> {
                (receiver as AutostartChecker).execute()
                Unit
            }
            1 -> {
                (receiver as Breadcrumbs).apply {
                    // With no children this yields 0 instead of failing on getChildAt.
                    firstChildLeft = if (container.childCount > 0) container.getChildAt(0).left else 0
                }
                Unit
            }
            // Returns a fresh iterator over the array for the caller to consume.
            0 ->
                (receiver as Array<*>).iterator()
            else -> Unit
        }
    }
}
