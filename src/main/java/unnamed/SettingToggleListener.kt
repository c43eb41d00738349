/*
 * Handles a checkbox change for one of two row kinds, chosen by kind. Kind 0 is a connectivity row
 * in InfoBatteryFragment. For it, the pair's first item picks a settings screen or system request,
 * and the pair's second item, not isChecked, gives the current state. Every other kind is a
 * permission row in PermissionIntroAFragment, which acts only when the box becomes checked. Errors
 * in the connectivity branch are printed, not rethrown.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import java.util.Objects

class SettingToggleListener(
  val holder: RecyclerView.ViewHolder,
  val payload: Pair<*, *>,
  val kind: Int
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    when (this.kind) {
      0 -> {
        val viewHolder = this.holder as ConnectivityViewHolder
        val fragment: InfoBatteryFragment = viewHolder.listener as InfoBatteryFragment
        val type = this.payload.first
        val checked = this.payload.second
        Objects.toString(type)

        try {
          // Each branch reads the manager first so an uninitialised one fails early
          if (type == ConnectivityType.BLUETOOTH) {
            val manager = fragment.batteryMonitor
            val activity = fragment.requireActivity()
            val enabled = checked as Boolean
            // Below API 31 there is no runtime BLUETOOTH_CONNECT permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                activity,
                "android.permission.BLUETOOTH_CONNECT"
              ) != PackageManager.PERMISSION_DENIED) {
              // The current state is inverted into the request: a true second value asks to
              // disable Bluetooth, and false asks to enable it. The result is reported under
              // request code 1234.
              val action: String =
                if (!enabled) "android.bluetooth.adapter.action.REQUEST_ENABLE" else
                  "android.bluetooth.adapter.action.REQUEST_DISABLE"
              val intent = Intent(action)

              try {
                activity.startActivityForResult(intent, 1234)
              } catch (e: Exception) {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_LONG).show()
              }
            } else {
              // Without permission, only the permission is requested, under code 123; the toggle
              // itself is not carried out.
              ActivityCompat.requestPermissions(
                activity,
                arrayOf<String>("android.permission.BLUETOOTH_CONNECT"),
                123
              )
            }
          }

          if (type == ConnectivityType.WIFI) {
            val manager = fragment.batteryMonitor
            val activity = fragment.requireActivity()
            // The wanted Wi-Fi state is the inverse of the stored one. Below API 29 it is set
            // directly, and from API 29 on the Wi-Fi panel opens with request code 1.
            val enable: Boolean = !(checked as Boolean)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
              val service: Any? = (manager.context as Context).getSystemService(Context.WIFI_SERVICE)
              (service as WifiManager).setWifiEnabled(enable)
            } else {
              activity.startActivityForResult(Intent("android.settings.panel.action.WIFI"), 1)
            }
          }

          // GPS, NFC and screen timeout only open the matching settings screen; their checked
          // value is read but does not change what happens.
          if (type == ConnectivityType.GPS) {
            val manager = fragment.batteryMonitor
            val activity = fragment.requireActivity()
            val enabled = checked as Boolean
            activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
          }

          if (type == ConnectivityType.NFC) {
            val manager = fragment.batteryMonitor
            val activity = fragment.requireActivity()
            val enabled = checked as Boolean
            activity.startActivity(Intent("android.settings.NFC_SETTINGS"))
          }

          if (type == ConnectivityType.SCREEN_TIMEOUT) {
            val manager = fragment.batteryMonitor
            val activity = fragment.requireActivity()
            val enabled = checked as Boolean
            activity.startActivity(Intent("android.settings.DISPLAY_SETTINGS"))
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }

        return
      }
      else -> {
        val viewHolder = this.holder as PermissionViewHolder

        // Unchecking a permission row does nothing.
        if (isChecked) {
          val fragment: PermissionIntroAFragment = viewHolder.listener as PermissionIntroAFragment
          val type: DialogType = this.payload.first as DialogType
          if (type == DialogType.STORAGE) {
            val context = fragment.getContext()
            // The policy dialog is shown only until "ALREADY_AGREED_1" is true. If a context
            // exists but the activity is null, nothing happens.
            if (context != null && !AppUtils.getBooleanPref(context, "ALREADY_AGREED_1")) {
              val callback = CallbackDispatcher(fragment, 14)
              val activity: FragmentActivity? = fragment.getActivity()
              if (activity != null) {
                val dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                val view: View = fragment.getLayoutInflater().inflate(R.layout.dialog_policy, null)
                val window: Window? = dialog.getWindow()
                if (window != null) {
                  window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                val okButton = view.findViewById<View>(R.id.okBtn)
                val closeButton = view.findViewById<View>(R.id.closeBtn)
                val agreement = view.findViewById<View>(R.id.policy_agreement) as CheckBox
                (view.findViewById<View>(R.id.policy_text) as TextView)
                  .setMovementMethod(LinkMovementMethod.getInstance())
                // The OK button starts disabled at half alpha, and the agreement checkbox gets a
                // PolicyCheckListener bound to that button.
                okButton.isEnabled = false
                okButton.setAlpha(0.5F)
                agreement.setOnCheckedChangeListener(PolicyCheckListener(okButton, 2))
                okButton.setOnClickListener(PolicyOkClickListener(fragment, callback, 3, dialog))
                closeButton.setOnClickListener(CloseClickListener(11, fragment, dialog))
                if (window != null) {
                  window.setGravity(Gravity.CENTER)
                }

                dialog.setView(view)
                // Touching outside does not close the dialog, so it ends only through its own
                // buttons.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
              }
            } else {
              // Reached when the context is null or the policy was already agreed to; storage
              // permission is then requested through MainActivity.
              val activity = fragment.getActivity()!!
              (activity as MainActivity).requestStoragePermission()
            }
          }

          if (type == DialogType.USAGE) {
            val activity = fragment.getActivity()!!
            (activity as MainActivity).startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
          }

          if (type == DialogType.AUTOSTART) {
            // After AutostartChecker runs, the flag is set and onResume is called to refresh the
            // fragment.
            AutostartChecker(fragment.requireContext(), 3).execute()
            fragment.autostartEnabled = true
            fragment.onResume()
          }
        }

        return
      }
    }
  }
}
