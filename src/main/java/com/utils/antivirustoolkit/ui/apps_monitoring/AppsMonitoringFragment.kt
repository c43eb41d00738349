/*
 * Shows a monitoring screen for installed apps and the permissions they use. The fragment keeps an
 * AppDataCollector in its ViewModel and registers itself as the repository's listener. If the
 * repository has no apps yet, it starts a load on an IO coroutine; otherwise it redraws straight
 * away. Because updates can arrive from that background work, refreshUi posts the redraw to the
 * main thread. Two buttons open system settings pages and fall back to the general settings page
 * when the first one cannot be opened. Companion helpers map a PermissionType to a permission name
 * and add up an app's storage use.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundRoutine
import unnamed.AppDataCollector
import unnamed.AppInfoItem
import unnamed.AppUtils
import unnamed.AppsListCallback
import unnamed.AppsMonitoringBinding
import unnamed.AppsMonitoringViewModel
import unnamed.BaseFragment
import unnamed.BatteryUpdateTask
import unnamed.ObserverWrapper
import unnamed.MainViewModel
import unnamed.MonitorClickListener
import unnamed.AppListAdapter
import unnamed.MonitoringUpdateListener
import unnamed.PermissionType
import unnamed.Feature
import unnamed.UpdateCallback

class AppsMonitoringFragment : BaseFragment(), MonitoringUpdateListener, AppsListCallback {

    lateinit var binding: AppsMonitoringBinding
    lateinit var viewModel: AppsMonitoringViewModel
    private lateinit var mainViewModel: MainViewModel
    var appListAdapter: AppListAdapter? = null
    val items = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_apps_monitoring, container, false
        )
        // The screen's own state lives in this fragment-scoped model, while readiness is read from
        // the activity-scoped mainViewModel.
        viewModel = ViewModelProvider(this)[AppsMonitoringViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.setProblemType(Feature.APP_MONITORING)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        AppUtils.setupSystemBars(requireActivity())
        // The top padding equals the status bar height and the bottom padding the navigation bar
        // height, so content clears both system bars; the side padding is zero.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is made visible only when the shared model reports ready; otherwise it
        // keeps the visibility set by the layout.
        if (mainViewModel.isReady()) {
            binding.itemBinding.subtitleView.visibility = View.VISIBLE
        }

        // The collector lives in the ViewModel, so it is created once and kept across view
        // recreation; it holds the application context and reports to the current screen.
        if (viewModel.collector == null) {
            viewModel.collector = AppDataCollector(requireContext().applicationContext, this)
        }
        // This is reassigned every time a view is created, so repository updates reach the current
        // fragment instance rather than an earlier one.
        viewModel.appsRepository().listener = this

        // An empty list triggers a load off the main thread; a non-empty list is reused without
        // reloading, and the UI is redrawn from it.
        if (viewModel.appsRepository().apps.isEmpty())
            CoroutineScope(Dispatchers.IO).launch(block = BackgroundRoutine(this, null, 0))
        else refreshUi()

        binding.manageAppsButton.setOnClickListener {
            // If no activity handles the manage-applications screen, startActivity throws and the
            // general settings page is tried instead; if that fails too, the tap does nothing.
            try {
                val intentApplicationsList =
                    Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                startActivity(intentApplicationsList)
            } catch (e: Exception) {
                try {
                    val intentSettings =
                        Intent(Settings.ACTION_SETTINGS)
                    startActivity(intentSettings)
                } catch (ignored: Exception) {
                }
            }
        }

        binding.appDetailsButton.setOnClickListener {
            try {
                // A URI of the form "package:" plus this app's own package name opens the details
                // page for this app.
                val intentApplicationsSettings = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(
                        "package",
                        requireContext().packageName,
                        null
                    )
                )
                startActivity(intentApplicationsSettings)
            } catch (e: Exception) {
                try {
                    val intentSettings =
                        Intent(Settings.ACTION_SETTINGS)
                    startActivity(intentSettings)
                } catch (ignored: Exception) {
                }
            }
        }

        binding.refreshButton.setOnClickListener(MonitorClickListener(this, 2))

        // Both LiveData streams are tied to the view lifecycle, so their callbacks stop when the
        // view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, ObserverWrapper(UpdateCallback(this, 1), 0))
        viewModel.status.observe(viewLifecycleOwner, ObserverWrapper(UpdateCallback(this, 2), 0))

        binding.itemBinding.button.setOnClickListener(MonitorClickListener(this, 3))
    }

    override fun refreshUi() {
        // Uses activity?., so when the fragment is detached the call does nothing instead of
        // throwing.
        activity?.runOnUiThread(BatteryUpdateTask(this, 8))
    }

    companion object {
        /**
         * The when is an expression over the enum, so a new PermissionType constant fails to
         * compile until it gets a branch here. MEDIA_ACCESS and STORAGE return plain labels rather
         * than Manifest permission constants, so callers cannot pass them to a permission check as
         * they can the others.
         */
        fun getPermissionName(type: PermissionType): String? {
            return when (type) {
                PermissionType.MICROPHONE -> {
                    Manifest.permission.RECORD_AUDIO
                }

                PermissionType.CAMERA -> {
                    Manifest.permission.CAMERA
                }

                PermissionType.LOCATION -> {
                    Manifest.permission.ACCESS_FINE_LOCATION
                }

                PermissionType.MEDIA_ACCESS -> {
                    "MediaAccess"
                }

                PermissionType.CALL -> {
                    Manifest.permission.CALL_PHONE
                }

                PermissionType.CONTACTS -> {
                    Manifest.permission.READ_CONTACTS
                }

                PermissionType.STORAGE -> {
                    "StorageManager"
                }

                PermissionType.BLUETOOTH -> {
                    Manifest.permission.BLUETOOTH
                }
            }

        }

        /**
         * A missing storageStats counts as 0 for every term. On Android 12 (S) and later, external
         * cache is also added. For example, with data 100, cache 20, app 50 and external cache 5
         * bytes, the result is 170 below S and 175 on S or later.
         */
        fun getAppStorageSize(appInfo: AppInfoItem): Long {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                (appInfo.storageStats?.dataBytes ?: 0L) +
                        (appInfo.storageStats?.cacheBytes ?: 0L) +
                        (appInfo.storageStats?.appBytes ?: 0L)
            } else {
                (appInfo.storageStats?.dataBytes ?: 0L) +
                        (appInfo.storageStats?.cacheBytes ?: 0L) +
                        (appInfo.storageStats?.appBytes ?: 0L) +
                        (appInfo.storageStats?.externalCacheBytes ?: 0L)
            }
        }
    }
}
