/*
 * Handles clicks on the app details screen, where the action code picks between opening the app's
 * settings, starting its uninstall, or going back.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.ui.apps_monitoring.details.AppsMonitoringDetailsFragment

class AppActionClickListener(val fragment: AppsMonitoringDetailsFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Without app data the package name falls back to an empty string.
            0, 1 -> fragment.collector.openAppSettings(fragment.appData?.packageName ?: "")
            2 -> {
                val packageName = fragment.appData?.packageName ?: ""
                val activity = fragment.requireActivity()
                // Ask the system to uninstall the package
                val intent = Intent(Intent.ACTION_DELETE)
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The outcome reaches the activity, not the fragment, with request code 123.
                activity.startActivityForResult(intent, 123)
            }
            else -> fragment.findNavController().popBackStack()
        }
    }
}
