/*
 * Shows a device summary screen. onCreateView inflates the binding, gets a DeviceInfoViewModel
 * scoped to this fragment and a MainViewModel shared through the activity, starts the battery load
 * and pads the root clear of the system bars. onViewCreated reads Build fields and display metrics
 * and puts brand, model, Android version, CPU (when readable) and resolution into a list shown by
 * a BatteryInfoAdapter. It then wires the back, recommendation and scan controls and refreshes the
 * "WIDGET_CPU_LAST" timestamp once per calendar day. onViewCreated depends on binding and
 * mainViewModel, which onCreateView sets first.
 */
package com.utils.antivirustoolkit.ui.info_device

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.BatteryInfoAdapter
import unnamed.CpuInfoUtils
import unnamed.DeviceInfoViewModel
import unnamed.FragmentInfoDeviceBinding
import unnamed.MainViewModel
import unnamed.RecommendationListener
import unnamed.Feature

class InfoDeviceFragment : BaseFragment() {

    private lateinit var viewModel: DeviceInfoViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentInfoDeviceBinding
    private lateinit var adapter: BatteryInfoAdapter
    /**
     * Label and value pairs in display order, filled in onViewCreated and handed to the adapter.
     */
    private val items = ArrayList<Pair<String, Any>>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoDeviceBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DeviceInfoViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The load runs in the view model's own scope, so it is cancelled when that view model is
        // cleared, not when the view goes.
        viewModel.viewModelScope.launch {
            viewModel.loadBatteryInfo()
        }
        binding.scanType = Feature.DEVICE_INFO
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        // Top padding is the status bar height and bottom padding the navigation bar height, so
        // content stays between the bars.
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
        binding.itemBinding.button.setOnClickListener { goBack() }
        // Of the entries gathered here, only Brand, Model and Version are read back into items.
        val systemInfo: HashMap<String, String> = hashMapOf()
        systemInfo["Version"] = Build.VERSION.RELEASE
        systemInfo["Sdk"] = "" + Build.VERSION.SDK_INT
        systemInfo["Code Name"] = Build.VERSION.CODENAME
        systemInfo["Bootloader"] = Build.BOOTLOADER
        systemInfo["Brand"] = Build.BRAND
        systemInfo["Model"] = Build.MODEL
        systemInfo["Manufacturer"] = Build.MANUFACTURER
        systemInfo["Board"] = Build.BOARD
        val vmVersion = System.getProperty("java.vm.version")
        // The label is "ART" whenever the VM version text contains a '2', so "2.1.0" gives ART
        // while "1.6.0" or a missing property gives Dalvik.
        systemInfo["VM"] = if (vmVersion != null && vmVersion.contains("2")) "ART" else "Dalvik"
        val kernel =
            System.getProperty("os.version") ?: ""
        systemInfo["Kernel"] = kernel
        systemInfo["Serial"] = Build.SERIAL
        // Title-cases only the first character in the default locale, so "samsung" becomes
        // "Samsung" and "Google" is unchanged.
        items.add(Pair("Brand", systemInfo["Brand"]!!.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }))
        items.add(Pair("Model", systemInfo["Model"]!!))
        items.add(Pair("Android version", systemInfo["Version"]!!))
        try {
            // Keeps the first space-separated word of the "Hardware" entry, so "Qualcomm
            // Technologies" gives "Qualcomm"; a missing entry makes !! throw, the catch swallows
            // it, and the list then has no CPU row.
            val cpuName = CpuInfoUtils.getCpuInfo()["Hardware"]!!.split(" ").first()
            items.add(Pair("CPU", cpuName))
        } catch (_: Exception) {
        }
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val displayInfo: HashMap<String, String> = hashMapOf()
        displayInfo["Display"] = Build.DISPLAY
        displayInfo["Density"] = "" + metrics.density
        displayInfo["Density Dpi"] = "" + metrics.densityDpi
        displayInfo["Scaled Density"] = "" + metrics.scaledDensity
        displayInfo["Width"] = "" + metrics.widthPixels
        displayInfo["Height"] = "" + metrics.heightPixels
        displayInfo["xDpi"] = "" + metrics.xdpi
        displayInfo["yDpi"] = "" + metrics.ydpi
        // Built from the stored pixel strings, so a width of 1080 and a height of 2340 give
        // "1080x2340".
        items.add(Pair("Resolution", "${displayInfo["Width"]}x${displayInfo["Height"]}"))
        adapter = BatteryInfoAdapter(items)
        binding.rvInfo.adapter = adapter

        // onEmpty hides the recommendation view, and onSnooze asks the host to open the screen for
        // the given Feature; the cast throws if the host activity is not a MainActivity.
        binding.viewRecommendation.setup(
            mainViewModel.algorithmType,
            Feature.DEVICE_INFO,
            object : RecommendationListener {
                override fun onEmpty() {
                    binding.viewRecommendation.visibility = View.GONE
                }

                override fun onSnooze(problem: Feature) {
                    (requireActivity() as MainActivity).openScreen(problem, false)
                }
            }
        )
        binding.viewDetacting.setOnClickListener { goBack() }

        // The scan button opens the battery info screen instead of running a scan here.
        binding.buttonScan.setOnClickListener { findNavController().navigate(R.id.infoBatteryFragment) }

        // Refresh the stored timestamp at most once a day; an unset value (-1) is left alone
        if (context == null || AppUtils.getLong(context!!, "WIDGET_CPU_LAST") != -1L) {
            val lastRun = Calendar.getInstance()
            // With no context this falls back to the epoch, but the write below is also skipped,
            // so nothing is stored.
            lastRun.timeInMillis =
                context?.let { AppUtils.getLong(it, "WIDGET_CPU_LAST") } ?: 0L
            val now = Calendar.getInstance()
            val today = now[Calendar.DAY_OF_YEAR]
            val lastDay = lastRun[Calendar.DAY_OF_YEAR]
            // A stored day of 40 and a current day of 41 rewrite the value, as does another year;
            // the same day leaves it unchanged.
            if ((today - lastDay) >= 1 || now[Calendar.YEAR] != lastRun[Calendar.YEAR]
            ) {
                context?.let {
                    AppUtils.putLong(
                        it,
                        "WIDGET_CPU_LAST",
                        Calendar.getInstance().timeInMillis
                    )
                }
            }
        }
    }

    /**
     * popBackStack returns false when there is nothing to pop, and in that case the dashboard is
     * opened instead.
     */
    private fun goBack() {
        if (!findNavController().popBackStack()) findNavController().navigate(R.id.dashboardFragment)
    }
}
