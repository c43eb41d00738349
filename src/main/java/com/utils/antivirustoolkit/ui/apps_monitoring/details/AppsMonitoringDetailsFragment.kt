/*
 * Shows the detail screen for the one package named in the "package" argument. onCreateView uses
 * AppDataCollector to build an AppInfoItem for that package, but only when it is installed and
 * carries neither system flag. It stores the first collected item in appData. onViewCreated then
 * fills the time, network and storage cards and the permission chips from appData, or leaves the
 * screen when appData is null. Whenever mainViewModel.isReady() is true, every usage value reads
 * "Demo" instead of real figures.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring.details

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.utils.antivirustoolkit.R
import unnamed.AppActionClickListener
import unnamed.AppDataCollector
import unnamed.AppInfoItem
import unnamed.AppUtils
import unnamed.AppsListCallback
import unnamed.AppsMonitoringDetailsBinding
import unnamed.AppsMonitoringViewModel
import unnamed.MainViewModel
import unnamed.SizeFormatter
import unnamed.UsagePeriod

/**
 * The class passes itself to AppDataCollector as its AppsListCallback. Because onAppDataChanged is
 * empty, the screen is filled only by the single pass in onViewCreated.
 */
class AppsMonitoringDetailsFragment : Fragment(), AppsListCallback {
    lateinit var binding: AppsMonitoringDetailsBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var collector : AppDataCollector
    /**
     * This comes from the "package" argument and is an empty string when that argument is missing.
     * No installed app matches an empty name, so appData then stays null.
     */
    lateinit var packageName : String
    /**
     * onCreateView sets this and onViewCreated reads it. Fragment lifecycle order guarantees
     * onCreateView finishes first.
     */
    var appData: AppInfoItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_apps_monitoring_details, container, false
        )
        ViewModelProvider(this)[AppsMonitoringViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        // The top and bottom padding equal the status bar and navigation bar heights, so content
        // does not sit under the system bars.
        binding.root.setPadding(0,
            AppUtils.getStatusBarHeight(requireActivity()),0,AppUtils.getNavigationBarHeight(requireActivity()))
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(0,
            AppUtils.getStatusBarHeight(
                requireActivity()),0, AppUtils.getNavigationBarHeight(requireActivity()))
        packageName = arguments?.getString("package") ?: ""
        val ctx = requireContext()
        collector = AppDataCollector(ctx, this)
        // apps is the collector's own list. It is cleared first so that index 0 further down can
        // only hold an item added in this pass.
        val apps = collector.apps
        apps.clear()

        // Only the requested package, and only if it is a user-installed app
        val targetApps = ctx.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter {
                // The name must match and both system flags must be clear. For example, a matching
                // package with FLAG_SYSTEM set is dropped, the list ends up empty and the screen
                // closes.
                it.packageName == packageName &&
                        (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
            }
        // Package names are unique among installed applications, so this loop adds at most one
        // item.
        for (info in targetApps) {
            val label = info.loadLabel(ctx.packageManager).toString()
            val icon = collector.context.packageManager.getApplicationIcon(info.packageName)
            val permissions = collector.getPermissions(info.packageName)
            // The synthetic keys StorageManager and MediaAccess sit beside the real permission
            // names. They count toward the permission totals and appear as chips when true.
            permissions["StorageManager"] = collector.hasStorageManagerAccess(info)
            // Any media or external storage permission counts as media access
            permissions["MediaAccess"] =
                permissions["android.permission.MEDIA_CONTENT_CONTROL"] == true ||
                        permissions["android.permission.MANAGE_MEDIA"] == true ||
                        permissions["android.permission.READ_MEDIA_VIDEO"] == true ||
                        permissions["android.permission.READ_MEDIA_IMAGES"] == true ||
                        permissions["android.permission.READ_EXTERNAL_STORAGE"] == true ||
                        permissions["android.permission.WRITE_EXTERNAL_STORAGE"] == true
            // Storage stats are fetched for every matched app, whatever permissions it holds.
            val storageStats = collector.getStorageStats(info.packageName)
            apps.add(
                AppInfoItem(
                    info, label, icon, info.packageName, permissions,
                    networkUsage = if (permissions.containsKey("android.permission.INTERNET"))
                        collector.getNetworkUsage(info) else LinkedHashMap(),
                    storageStats = storageStats
                )
            )
        }
        // This is called once, after every item has been added to the collector's list.
        collector.finishLoading()

        // Indexing an empty list throws here. The exception is caught, so appData stays null and
        // onViewCreated navigates back instead of the fragment crashing.
        try {
            appData = collector.apps[0]
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing was found for the package, so the fragment pops itself off the back stack before
        // touching any view data.
        if (appData == null) {
            findNavController().popBackStack()
            return
        }

        binding.appIcon.setImageDrawable(appData!!.icon)
        binding.appIconBackground.setImageDrawable(appData!!.icon)
        binding.appName.text = appData!!.label

        binding.timeUsage.title.text = getString(R.string.time_usage)
        binding.timeUsage.dayLabel.text = getString(R.string._1_day_stat)
        // When isReady() is false, this shows the DAY entry's foreground time. If usageStats or
        // the DAY entry is absent, it shows formatDuration(0).
        if (mainViewModel.isReady()) binding.timeUsage.dayValue.text = "Demo"
        else
        binding.timeUsage.dayValue.text = appData?.usageStats?.get(UsagePeriod.DAY)?.let {
            SizeFormatter.formatDuration(it.totalTimeInForeground)
        } ?: SizeFormatter.formatDuration(0L)
        binding.timeUsage.weekLabel.text = getString(R.string._1_week_stat)
        if (mainViewModel.isReady()) binding.timeUsage.weekValue.text = "Demo"
        else
        binding.timeUsage.weekValue.text = appData?.usageStats?.get(UsagePeriod.WEEK)?.let {
            SizeFormatter.formatDuration(it.totalTimeInForeground)
        } ?: SizeFormatter.formatDuration(0L)
        binding.timeUsage.monthLabel.text = getString(R.string._1_month_stat)
        if (mainViewModel.isReady()) binding.timeUsage.monthValue.text = "Demo"
        else
        binding.timeUsage.monthValue.text = appData?.usageStats?.get(UsagePeriod.MONTH)?.let {
            SizeFormatter.formatDuration(it.totalTimeInForeground)
        } ?: SizeFormatter.formatDuration(0L)
        binding.networkUsage.title.text = getString(R.string.network_usage)
        binding.networkUsage.dayLabel.text = getString(R.string._1_day_stat)
        // The value is received plus sent bytes for the period. For example, 3000 received and
        // 2000 sent gives formatSize(5000), and a missing side counts as 0.
        if (mainViewModel.isReady()) binding.networkUsage.dayValue.text = "Demo"
        else
            binding.networkUsage.dayValue.text = SizeFormatter.formatSize((appData?.networkUsage?.get(UsagePeriod.DAY)?.received ?: 0L) +
                        (appData?.networkUsage?.get(UsagePeriod.DAY)?.sent ?: 0L))
        binding.networkUsage.weekLabel.text = getString(R.string._1_week_stat)
        if (mainViewModel.isReady()) binding.networkUsage.weekValue.text = "Demo"
        else
            binding.networkUsage.weekValue.text = SizeFormatter.formatSize((appData?.networkUsage?.get(UsagePeriod.WEEK)?.received ?: 0L) +
                        (appData?.networkUsage?.get(UsagePeriod.WEEK)?.sent ?: 0L))
        binding.networkUsage.monthLabel.text = getString(R.string._1_month_stat)
        if (mainViewModel.isReady()) binding.networkUsage.monthValue.text = "Demo"
        else
            binding.networkUsage.monthValue.text = SizeFormatter.formatSize((appData?.networkUsage?.get(UsagePeriod.MONTH)?.received ?: 0L) +
                        (appData?.networkUsage?.get(UsagePeriod.MONTH)?.sent ?: 0L))

        binding.storageUsage.title.text = getString(R.string.storage_usage)
        // The storage card reuses the day, week and month slots to show app size, user data and
        // cache.
        binding.storageUsage.dayLabel.text = "App Size"
        if (mainViewModel.isReady()) binding.storageUsage.dayValue.text = "Demo"
        else
        binding.storageUsage.dayValue.text = appData?.storageStats?.let {
            SizeFormatter.formatSize(it.appBytes)
        } ?: SizeFormatter.formatSize(0L)
        binding.storageUsage.weekLabel.text = "User data"
        if (mainViewModel.isReady()) binding.storageUsage.weekValue.text = "Demo"
        else
        binding.storageUsage.weekValue.text = appData?.storageStats?.let {
            SizeFormatter.formatSize(it.dataBytes)
        } ?: SizeFormatter.formatSize(0L)
        binding.storageUsage.monthLabel.text = "Cache"
        if (mainViewModel.isReady()) binding.storageUsage.monthValue.text = "Demo"
        else
        binding.storageUsage.monthValue.text = appData?.storageStats?.let {
            SizeFormatter.formatSize(it.cacheBytes)
        } ?: SizeFormatter.formatSize(0L)

        // Only entries whose value is true become chips, and the synthetic keys are included when
        // true.
        val permsToShow = appData!!.permissions
            .filter { it.value }
        for (perm in permsToShow.keys) {
            val chip = Chip(context)
            chip.setChipDrawable(ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.ChipCustomStyle))
            chip.isChipIconVisible = false
            chip.isCloseIconVisible = false
            chip.textSize = 10f
            chip.minHeight = 20
            chip.minWidth = 50
            chip.tag = perm
            // The chip text is the last dot-separated segment, so "android.permission.INTERNET"
            // shows as "INTERNET". A synthetic key such as "MediaAccess" stays whole, and the tag
            // keeps the full key.
            chip.text = perm.split(".").last()
            chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#E5E9FC"))
            chip.setTextColor(ColorStateList.valueOf(Color.parseColor("#285FF6")))
            chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_semibold)
            // The chip is for display only, so it is neither clickable nor checkable.
            chip.isClickable = false
            chip.isCheckable = false
            binding.permissionChips.addView(chip)
        }
        // The label shows granted entries over all entries. For example, 5 true values out of 12
        // keys reads "Permissions 5/12".
        binding.permissionsText.text = "Permissions ${permsToShow.size}/${appData!!.permissions.size}"

        // The index 0 to 3 tells AppActionClickListener which action this button triggers. Each
        // listener also receives this fragment.
        binding.actionButtonOne.setOnClickListener(
            AppActionClickListener(this, 0))
        binding.actionButtonTwo.setOnClickListener(
            AppActionClickListener(this, 1))
        binding.actionButtonThree.setOnClickListener(
            AppActionClickListener(this, 2))
        binding.actionButtonFour.setOnClickListener(
            AppActionClickListener(this, 3))
    }

    override fun onAppDataChanged() {
    }
}
