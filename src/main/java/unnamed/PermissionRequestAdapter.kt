/*
 * Fills each permission row with its text, a success or request icon, and an Allow button that is
 * hidden once the permission is granted. What a click does depends on the type. Storage asks at
 * once when the ALREADY_AGREED_1 flag is set. Usage opens the system usage-access settings. Any
 * other type runs the autostart check.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

/**
 * The permission request list (item_permission): Allow asks for the row's permission, storage
 * after the policy dialog (CallbackDispatcher kind 15) until the policy is agreed.
 */
class PermissionRequestAdapter(val items: ArrayList<Pair<DialogType, Boolean>>, val listener: PermissionRequestListener) :
    RecyclerView.Adapter<PermissionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false), listener)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val (type, granted) = items[position]
        // The listener must be the Fragment that hosts the list, and its activity must be a
        // MainActivity, or these casts throw.
        val fragment = listener as Fragment
        holder.bind(type)
        holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(
            if (granted) R.drawable.ic_permission_state_success else R.drawable.ic_permission_state_request
        )
        val button = holder.itemView.findViewById<View>(R.id.button)
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the permission
        // is granted.
        button.visibility = if (granted) View.INVISIBLE else View.VISIBLE
        button.setOnClickListener {
            val activity = fragment.requireActivity() as MainActivity
            when (type) {
                DialogType.STORAGE ->
                    if (AppUtils.getBooleanPref(activity, "ALREADY_AGREED_1")) activity.requestStoragePermission()
                    else showPolicyDialog(fragment, CallbackDispatcher(fragment, 15))
                DialogType.USAGE -> activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                else -> {
                    AutostartChecker(activity, 3).execute()
                    // onResume is called directly here rather than by the system, so the
                    // fragment's resume code runs again right away.
                    fragment.onResume()
                }
            }
        }
    }
}
