package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment

/**
 * The app monitor's list: one item_app row per app with its storage (the bar is relative to the
 * largest app), granted sensitive permissions and a day's network use. A tap opens the app's details.
 */
class AppListAdapter(val items: List<Any>, private val fragment: Fragment) :
    RecyclerView.Adapter<AppListAdapter.Holder>() {

    class Holder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    private val largest = items.maxOfOrNull { AppsMonitoringFragment.getAppStorageSize(it as AppInfoItem) } ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_app, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as AppInfoItem
        val context = holder.itemView.context
        val size = AppsMonitoringFragment.getAppStorageSize(item)
        val granted = PermissionType.values().count {
            item.permissions[AppsMonitoringFragment.getPermissionName(it)] == true
        }
        val network = item.networkUsage[UsagePeriod.DAY]?.let { it.received + it.sent } ?: 0L
        holder.binding.setAppItem(item)
        holder.binding.executePendingBindings()
        holder.binding.appIcon.setImageDrawable(item.icon)
        holder.binding.storageProgress.progress = if (largest > 0) (size * 100 / largest).toInt() else 0
        holder.binding.storageText.text = SizeFormatter.formatSize(size)
        holder.binding.permissionsText.text =
            "${context.getString(R.string.apps_permissions)} $granted/${PermissionType.values().size}"
        holder.binding.networkText.text = "${context.getString(R.string._1_day_stat)}: ${SizeFormatter.formatSize(network)}"
        holder.itemView.setOnClickListener {
            fragment.findNavController().navigate(
                R.id.action_appsMonitoringFragment_to_appsMonitoringDetailsFragment,
                bundleOf("package" to item.packageName)
            )
        }
    }

    override fun getItemCount(): Int = items.size
}
