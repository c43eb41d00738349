/*
 * Shows a live list of Wi-Fi connection details and charts of daily Wi-Fi and mobile traffic for
 * the last ten days. onCreateView inflates the binding and gets the view models. onViewCreated
 * queries NetworkStatsManager once to fill networkManager's per-day maps, builds the bar and line
 * chart data, and creates the adapter over infoItems. onResume then starts a three-second loop of
 * refreshWifiInfo, and onPause stops it. When mainViewModel.isReady() is true, fixed demo points
 * are added to all three charts.
 */
package com.utils.antivirustoolkit.ui.info_wifi

import android.app.usage.NetworkStatsManager
import android.content.res.Resources
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.R
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import unnamed.ActionInvoker
import unnamed.AutostartChecker
import unnamed.BaseFragment
import unnamed.BarChartAdapter
import unnamed.BatteryInfoAdapter
import unnamed.BatteryItemType
import unnamed.CallbackAction
import unnamed.ChartLabelFormatter
import unnamed.ConfirmDialogFragment
import unnamed.DialogType
import unnamed.InfoWifiViewModel
import unnamed.InfoWifiBinding
import unnamed.ObserverWrapper
import unnamed.MainViewModel
import unnamed.NetworkUtils
import unnamed.AppUtils
import unnamed.Feature
import unnamed.WifiClickListener
import unnamed.WifiStateCallback

class InfoWifiFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every view access in the other methods goes through it.
     */
    lateinit var binding: InfoWifiBinding
    private lateinit var viewModel: InfoWifiViewModel
    private lateinit var mainViewModel: MainViewModel

    private lateinit var adapter: BatteryInfoAdapter

    private lateinit var adapterBar: BarChartAdapter

    var prevRxTotal = 0L
    private var prevTxTotal = 0L
    var prevWifiTotal = 0L
    private var prevMobileTotal = 0L
    /**
     * Shown as the Traffic row with two decimals, so 1.5f gives "1.50GB"; nothing in this class
     * assigns it, so it stays 0 unless set from outside.
     */
    var trafficGb = 0f

    /**
     * Built in onViewCreated; it holds the per-day wifiTraffic and mobileTraffic maps keyed by
     * start-of-day millis, and refreshWifiInfo reads its context, so it must exist before any
     * refresh.
     */
    private lateinit var networkManager: AutostartChecker
    /**
     * The same list instance is given to BatteryInfoAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private val infoItems = arrayListOf<Pair<String, String>>()

    /**
     * Runs the refresh loop on the UI thread, where adapter updates must happen.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Rebuilds every info row from current system state, then tells the adapter; adapter and
     * networkManager must already be set, which onViewCreated does before the first call.
     */
    fun refreshWifiInfo() {
        infoItems.clear()
        // With no connection the list holds a single Status row.
        if (!NetworkUtils.isConnected(requireContext())) {
            infoItems.add("Status" to "Disconnected")
        } else {
            val wanName = NetworkUtils.getSsid(requireContext())
            infoItems.add("WAN name" to wanName)
            val connectivityManager = networkManager.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val network = connectivityManager.activeNetwork
            val linkProperties = connectivityManager.getLinkProperties(network)
            // Only the first address is shown; none gives an empty value.
            val ip = linkProperties?.linkAddresses?.firstOrNull()?.address?.hostAddress ?: ""
            infoItems.add("IP" to ip)
            val wifiManager = requireContext().getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // Buckets the RSSI into levels 0 to 4; the when maps level+1, so level 2 becomes 3 and
            // shows "50%".
            val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
            // Connectivity is checked again here, so a drop between the two checks shows
            // Disconnected beside the other connected rows.
            val status = if (NetworkUtils.isConnected(requireContext())) "Connected" else "Disconnected"
            val levelPercent = when (level + 1) {
                1 -> "0%"
                2 -> "30%"
                3 -> "50%"
                4 -> "75%"
                5 -> "100%"
                else -> "0%"
            }
            infoItems.add("Status" to status)
            infoItems.add("Signal" to levelPercent)
            val trafficStr = String.format("%.2f", trafficGb) + "GB"
            infoItems.add("Traffic" to trafficStr)
            infoItems.add("Frequency" to wifiInfo.frequency.toString())
            infoItems.add("RSSI" to wifiInfo.rssi.toString())
            infoItems.add("BSSID" to wifiInfo.bssid.toString())
            infoItems.add("Network id" to wifiInfo.networkId.toString())
            // maxSupportedTxLinkSpeedMbps exists only from API 30, so older devices get no TX row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                infoItems.add("TX link speed" to wifiInfo.maxSupportedTxLinkSpeedMbps.toString())
            }
        }
        // The whole list was rebuilt, so a full notify is used rather than per-item changes.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_wifi, container, false)
        viewModel = ViewModelProvider(this)[InfoWifiViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Runs in the view model's scope, so loading outlives this view and fills wifiLiveData and
        // trafficLiveData for the observers set up in onViewCreated.
        viewModel.viewModelScope.launch { viewModel.load() }
        binding.problemType = Feature.WIFI_INFO
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        AppUtils.setupSystemBars(requireActivity())
        // Top padding equals the status bar height and bottom padding the navigation bar height,
        // keeping content clear of both bars.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()),0, AppUtils.getNavigationBarHeight(requireActivity()))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message, so the self-reposting refresh
        // stops while paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The first run is immediate; each run re-posts itself 3000 ms later until onPause clears
        // the handler.
        mainHandler.post(object : Runnable {
            override fun run() {
                refreshWifiInfo()
                mainHandler.postDelayed(this, 3000)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mainViewModel.isReady()) binding.itemBinding.subtitleView.visibility = View.VISIBLE
        binding.itemBinding.button.setOnClickListener(WifiClickListener(this, 0))
        networkManager = AutostartChecker(requireContext(), 28)
        val networkStatsManager = requireContext().getSystemService(android.content.Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        // Today's window runs from 00:01:00 to 23:59:00; the millisecond field keeps its current
        // value, since only hour, minute and second are set.
        val dayStart = java.util.Calendar.getInstance()
        dayStart.set(java.util.Calendar.HOUR_OF_DAY, 0)
        dayStart.set(java.util.Calendar.MINUTE, 1)
        dayStart.set(java.util.Calendar.SECOND, 0)
        val dayEnd = java.util.Calendar.getInstance()
        dayEnd.set(java.util.Calendar.HOUR_OF_DAY, 23)
        dayEnd.set(java.util.Calendar.MINUTE, 59)
        dayEnd.set(java.util.Calendar.SECOND, 0)
        val days = 10
        repeat(days) {
            try {
                // Wi-Fi totals for the whole device over the window. Any exception from either
                // query skips the rest of that pass, so that day may have no entry, or only a
                // Wi-Fi entry.
                val wifiStatsForDay = networkStatsManager.querySummaryForDevice(
                    android.net.ConnectivityManager.TYPE_WIFI,
                    null,
                    dayStart.timeInMillis,
                    dayEnd.timeInMillis
                )
                // Received plus sent bytes are summed before conversion, so the map holds total GB
                // per day.
                networkManager.wifiTraffic[dayStart.timeInMillis] = AutostartChecker.bytesToGb(wifiStatsForDay.rxBytes + wifiStatsForDay.txBytes)
                val mobileStatsForDay = networkStatsManager.querySummaryForDevice(
                    android.net.ConnectivityManager.TYPE_MOBILE,
                    null,
                    dayStart.timeInMillis,
                    dayEnd.timeInMillis
                )
                networkManager.mobileTraffic[dayStart.timeInMillis] = AutostartChecker.bytesToGb(mobileStatsForDay.rxBytes + mobileStatsForDay.txBytes)
            } catch (e: Exception) {
            }
            // Both window ends move back one day per pass, whether the query worked or threw, so
            // the map holds up to 10 days keyed by each day's 00:01 start.
            dayStart.add(java.util.Calendar.DAY_OF_YEAR, -1)
            dayEnd.add(java.util.Calendar.DAY_OF_YEAR, -1)
        }
        // Without fine location the SSID shown by refreshWifiInfo may not be readable, so the
        // permission flow starts here.
        if (android.content.pm.PackageManager.PERMISSION_GRANTED != androidx.core.content.ContextCompat.checkSelfPermission(
                networkManager.context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!mainViewModel.isReady()) {
                // The location dialog is offered only when mainViewModel.isReady() is false.
                val dialog = ConfirmDialogFragment(DialogType.LOCATION, ActionInvoker(this, 19))
                dialog.show(childFragmentManager, "TAG")
            }
        } else {
            val context = getContext()
            // A stored value of -1 skips the daily update; a null context falls through to it.
            if (context == null || AppUtils.getLong(context, "WIDGET_WIFI_LAST") != -1L) {
                // With no context, last becomes 0, whose year differs from today's, so the update
                // below always runs.
                val last = getContext()?.let { AppUtils.getLong(it, "WIDGET_WIFI_LAST") } ?: 0L
                val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
                val lastDay =
                    java.util.Calendar.getInstance().apply { timeInMillis = last }
                        .get(java.util.Calendar.DAY_OF_YEAR)
                // A later day of the year, or another year, updates the timestamp.
                if (today - lastDay >= 1 || java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) !=
                    java.util.Calendar.getInstance().apply { timeInMillis = last }.get(java.util.Calendar.YEAR)) {
                    // Stores now, so the check passes again only on a later day.
                    getContext()?.let {
                        AppUtils.putLong(
                            it,
                            "WIDGET_WIFI_LAST",
                            java.util.Calendar.getInstance().timeInMillis
                        )
                    }
                    val widgetType = arrayOf(
                        BatteryItemType.WIFI,
                        BatteryItemType.CELL
                    ).random()
                }
            }

        }
        val barValues = arrayListOf<Pair<String, Float>>()
        val wifiValues = arrayListOf<Pair<String, Float>>()
        val mobileValues = arrayListOf<Pair<String, Float>>()
        // Ascending keys order the bars from oldest to newest day.
        val sortedWifi = networkManager.wifiTraffic.toSortedMap()
        for ((key, value) in sortedWifi) {
            val day = java.util.Calendar.getInstance().apply { this.timeInMillis = key }
            // A two-line label such as "05\nMar", using the default locale.
            val date = SimpleDateFormat("dd\nMMM").format(day.time)
            // A day with Wi-Fi data but no mobile entry counts mobile as 0.
            val mobileGb = networkManager.mobileTraffic[key] ?: 0f
            val total = value + mobileGb
            try {
                barValues.add(date to total)
            } catch (e: Exception) {
            }
        }
        // Demo bars are added after the real ones.
        if (mainViewModel.isReady()) barValues.addAll (
            mutableListOf(
                "De\nmo" to 2.2f,
                "De\nmo" to 1.2f,
                "De\nmo" to 4.0f,
                "De\nmo" to 1.5f,
                "De\nmo" to 2.2f,
                "De\nmo" to 1.2f,
                "De\nmo" to 4.0f,
                "De\nmo" to 1.5f
            )
        )
        adapterBar = BarChartAdapter(
            barValues
        )
        binding.barRecycler.adapter = adapterBar
        // Demo points go in before the real values, which are added further down.
        if (mainViewModel.isReady()) wifiValues.addAll (
            mutableListOf(
                "" to 1.0f,
                "" to 1.3f,
                "" to 1.8f,
                "" to 1.1f
            ))
        if (mainViewModel.isReady()) mobileValues.addAll (
            mutableListOf(
                "" to 1.0f,
                "" to 1.1f,
                "" to 0.8f,
                "" to 1.5f
            ))
        for ((_, value) in sortedWifi) wifiValues.add("" to value)
        // Mobile points come from their own map, so a day that got a Wi-Fi entry but no mobile one
        // shifts the two series out of step.
        for ((_, value) in networkManager.mobileTraffic.toSortedMap()) mobileValues.add("" to value)
        // Each chart is hidden, and its "no data" note shown, when it has no points at all.
        if (mobileValues.isEmpty()) {
            binding.mobileChart.visibility = View.GONE
            binding.mobileEmpty.visibility = View.VISIBLE
        } else {

            binding.mobileChart.setLabelsColor(ContextCompat.getColor(requireContext(), R.color.colorTextLight))

            // The size is 10 dp in pixels, truncated: density 2.75 gives 27.5, so 27.
            binding.mobileChart.setLabelsSize((Resources.getSystem().displayMetrics.density * 10).toInt())

            binding.mobileChart.setLabelsFormatter(ChartLabelFormatter(9))

            binding.mobileChart.setGradientFillColors(
                intArrayOf(
                    Color.parseColor("#66285FF6"),
                    Color.TRANSPARENT
                )
            )
            // Points carry empty labels; the x axis has no dates.
            binding.mobileChart.setValues(mobileValues)
        }
        if (wifiValues.isEmpty()) {
            binding.wifiChart.visibility = View.GONE
            binding.wifiEmpty.visibility = View.VISIBLE
        } else {

            binding.wifiChart.setLabelsColor(ContextCompat.getColor(requireContext(), R.color.colorTextLight))

            binding.wifiChart.setLabelsSize((10 * Resources.getSystem().displayMetrics.density).toInt())
            binding.wifiChart.setLabelsFormatter(ChartLabelFormatter(10))
            binding.wifiChart.setGradientFillColors(
                intArrayOf(
                    Color.parseColor("#33285FF6"),
                    Color.TRANSPARENT
                )
            )
            binding.wifiChart.setValues(wifiValues)
        }
        // CallbackAction receives this fragment, so the recommendation view's action can call back
        // into it.
        binding.recommendationView.setup(
            mainViewModel.algorithmType,
            Feature.WIFI_INFO,
            CallbackAction(this, 14)
        )
        binding.detailsButton.setOnClickListener(WifiClickListener(this, 1))
        // The clear button is hidden when mainViewModel.isReady() is true, though it still gets
        // its listener.
        if (mainViewModel.isReady()) binding.clearButton.visibility = View.GONE
        binding.clearButton.setOnClickListener(WifiClickListener(this, 2))
        // Created after the traffic data is ready and before the first refreshWifiInfo below,
        // which notifies it.
        adapter = BatteryInfoAdapter(infoItems)
        binding.infoRecycler.adapter = adapter
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even though the fragment lives on.
        viewModel.wifiLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(WifiStateCallback(this, 0), 5)
        )
        viewModel.trafficLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(WifiStateCallback(this, 1), 5)
        )
        // Fills the list at once; onResume's loop keeps it current afterwards.
        refreshWifiInfo()
    }

    /** Request code 77: the location permission of ActionInvoker kind 19; once granted the SSID shows. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view check skips the refresh when no view exists.
        if (requestCode == 77 && view != null) refreshWifiInfo()
    }
}
