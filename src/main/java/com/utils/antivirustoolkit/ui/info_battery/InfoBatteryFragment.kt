/*
 * Shows the device battery state and a list of power-related settings in a fragment. A
 * BatteryMonitor is built in onCreate with this fragment passed as listener, started in onResume
 * and torn down in onPause; battery data reaches the fragment through onBatteryInfoChanged. That
 * method picks the battery image, sizes the level bar, sets the percent and temperature text and
 * refills the four-row list shared with BatteryInfoAdapter. onCreateView inflates the binding and
 * gets the view models, onViewCreated wires the clicks and the info adapter, and onResume rebuilds
 * the settings list from current system state.
 */
package com.utils.antivirustoolkit.ui.info_battery

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.R
import java.util.Calendar
import kotlin.Pair
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.BatteryDataListener
import unnamed.BatteryInfo
import unnamed.BatteryInfoAdapter
import unnamed.BatteryInfoListener
import unnamed.BatteryItemType
import unnamed.BatteryMonitor
import unnamed.CallbackAction
import unnamed.ClickListener
import unnamed.ConnectivityType
import unnamed.EnergyAdapter
import unnamed.InfoBatteryBinding
import unnamed.LayoutChangeListener
import unnamed.MainViewModel
import unnamed.Feature
import unnamed.BatteryViewModel

/**
 * The fragment itself is handed as a listener or callback target to BatteryMonitor,
 * LayoutChangeListener, EnergyAdapter, ClickListener and CallbackAction.
 */
class InfoBatteryFragment : BaseFragment(),BatteryDataListener,BatteryInfoListener {

    private lateinit var viewModel: BatteryViewModel
    private lateinit var mainViewModel: MainViewModel
    lateinit var binding: InfoBatteryBinding


    private lateinit var adapter: BatteryInfoAdapter
    /**
     * This same list instance is given to BatteryInfoAdapter, so it is refilled in place rather
     * than replaced, and the adapter shows the new rows after a notify.
     */
    private val infoItems = java.util.ArrayList<Pair<String,String>>()

    private lateinit var energyAdapter: EnergyAdapter

    lateinit var batteryMonitor: BatteryMonitor

    /**
     * The first matching range wins, and neighbouring ranges share their bounds, so a boundary
     * level goes to the lower image: 10 gives img_battery_10, 90 gives img_battery_90, and 91 or a
     * negative level falls to img_battery_100.
     */
    override fun onBatteryInfoChanged(info: BatteryInfo) {
        binding.batteryImage.setImageResource(
            when {
                info.level in 0..10 -> R.drawable.img_battery_10
                info.level in 10..20 -> R.drawable.img_battery_20
                info.level in 20..35 -> R.drawable.img_battery_30
                info.level in 35..55 -> R.drawable.img_battery_50
                info.level in 55..70 -> R.drawable.img_battery_70
                info.level in 70..90 -> R.drawable.img_battery_90
                else -> R.drawable.img_battery_100
            }
        )
        val batteryImageView = binding.batteryImage
        // Before the image is measured, measuredWidth can be 0, so the bar is sized here only when
        // the image is laid out and no new layout is pending.
        if (batteryImageView.isLaidOut && !batteryImageView.isLayoutRequested) {
            // The bar width is a share of the image width; with a width of 200 and a level of 45,
            // roundToInt receives 100.0.
            val width = binding.batteryImage.measuredWidth
            // The ranges match the image choice above; a level of 100 fills the full width, and
            // only a level below 0 or above 101 reaches the 0.98 share.
            binding.batteryLevel.layoutParams.width = when {
                info.level in 0..10 -> (width * 0.1).roundToInt()
                info.level in 10..20 -> (width * 0.2).roundToInt()
                info.level in 20..35 -> (width * 0.3).roundToInt()
                info.level in 35..55 -> (width * 0.5).roundToInt()
                info.level in 55..70 -> (width * 0.7).roundToInt()
                info.level in 70..90 -> (width * 0.9).roundToInt()
                info.level in 90..101 -> (width * 1.0).roundToInt()
                else -> (width * 0.98).roundToInt()
            }
            // Changing layoutParams.width does not by itself lay the view out again, so the new
            // width takes effect only after this request.
            binding.batteryLevel.requestLayout()
        } else {
            // Size the level bar once the image has been measured
            batteryImageView.addOnLayoutChangeListener(LayoutChangeListener(this, info))
        }
        binding.percentText.text = "${info.level}%"
        binding.temperatureText.text = "${info.temperature}℃"


        // Clearing first keeps exactly four rows across repeated updates instead of appending new
        // ones each time.
        infoItems.clear()
        infoItems.add(
            Pair(
                getString(R.string.total_capacity),
                "${info.totalCapacity} mAh"
            )
        )
        infoItems.add(
            Pair(
                getString(R.string.current_capacity),
                "${info.currentCapacity} mAh"
            )
        )
        infoItems.add(
            Pair(
                getString(R.string.health),
                info.health
            )
        )
        infoItems.add(
            Pair(
                getString(R.string.сurrent_consumption),
                "${info.currentConsumption} mAh"
            )
        )
        // adapter is assigned in onViewCreated, so a battery update arriving before then would
        // fail on the uninitialized lateinit property.
        adapter.notifyDataSetChanged()
    }




    override fun onItemToggled(position: Int, checked: Boolean, id: Long?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The monitor is created with the fragment's context and this listener, but it is not
        // started until onResume.
        batteryMonitor = BatteryMonitor(requireContext(), this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_info_battery,
            container,
            false
        )
        // BatteryViewModel is scoped to this fragment, while MainViewModel is shared through the
        // activity.
        viewModel = ViewModelProvider(this).get(BatteryViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The load runs in viewModelScope, which is tied to the view model's life rather than to
        // this view.
        viewModel.viewModelScope.launch { viewModel.loadBattery() }
        binding.setScanType(Feature.BATTERY_INFO)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        with(requireActivity()){
            AppUtils.setupSystemBars(this)
            // The top and bottom padding equal the status bar and navigation bar heights, which
            // keeps the content clear of both bars.
            binding.root.setPadding(
                0,
                AppUtils.getStatusBarHeight(this),
                0,
                AppUtils.getNavigationBarHeight(this)
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This undoes what start() set up in onResume; the catch lets the pause finish if, for
        // example, the receiver was never registered, which makes unregisterReceiver throw.
        with(batteryMonitor) {
            try {
                handler.removeCallbacks(updateTask)
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting on each resume pairs with the teardown in onPause.
        batteryMonitor.start()

        // Each pair holds a setting and whether it is on. Rebuilding them on every resume picks up
        // changes made in system settings while the fragment was away. NFC counts as off when the
        // device has no adapter. The screen timeout counts as on at 30000 ms or less, so 15000
        // gives true and 60000 gives false.
        val settings = arrayListOf<Pair<ConnectivityType, Boolean>>(
            Pair(
                ConnectivityType.GPS,
                (batteryMonitor.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            ),
            Pair(
                ConnectivityType.NFC,
                NfcAdapter.getDefaultAdapter(batteryMonitor.context).let { it != null && it.isEnabled }

            ),
            Pair(
                ConnectivityType.SCREEN_TIMEOUT,
                Settings.System.getInt(
                    batteryMonitor.context.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT
                ) <= 30000
            ),
            Pair(
                ConnectivityType.BLUETOOTH,
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // With the permission, a missing adapter counts as off; without the BLUETOOTH
                    // permission the else branch reports true.
                    BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
                } else true
            ),
            Pair(
                ConnectivityType.WIFI,
                (batteryMonitor.context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
            )
        )
        // A new adapter is built on each resume from that resume's settings.
        energyAdapter = EnergyAdapter(settings, this)
        binding.energyList.adapter = energyAdapter

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the four targets gets its own ClickListener, built with the fragment and a
        // distinct index from 0 to 3.
        binding.itemBinding.button.setOnClickListener(ClickListener(this, 0))

        binding.energySavingCard.setOnClickListener(ClickListener(this, 1))

        binding.energySavingButton.setOnClickListener(ClickListener(this, 2))

        binding.rateButton.setOnClickListener(ClickListener(this, 3))


        // The adapter wraps infoItems and must exist before any battery update is applied.
        adapter = BatteryInfoAdapter(infoItems)
        binding.infoList.adapter = adapter


        // mainViewModel was assigned in onCreateView, which runs before onViewCreated.
        binding.recommendationView.setup(mainViewModel.algorithmType,
            Feature.BATTERY_INFO,
            CallbackAction(this, 12)
        )

        // Also entered when there is no context
        if(context?.let { AppUtils.getLong(it, "WIDGET_BATTERY_LAST") } != -1L){
            // With no context the time falls back to 0, whose year is 1970, so the check below
            // passes; putLong is then skipped because the context is null.
            val lastTime = (context?.let { AppUtils.getLong(it, "WIDGET_BATTERY_LAST") } ?: 0L)
            // A later day of the year, or another year, is a new day: a last run on day 365 and
            // today on day 1 of the next year passes.
            val today = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastTime
            // Within one year, a last run on day 100 and today on day 101 gives a difference of 1
            // and passes, while a last run earlier on the same day gives 0 and fails.
            if(today - calendar[Calendar.DAY_OF_YEAR] >= 1 || Calendar.getInstance()[Calendar.YEAR] != calendar[Calendar.YEAR]) {
                // Storing the current time limits this branch to once per calendar day.
                context?.let { AppUtils.putLong(it, "WIDGET_BATTERY_LAST", Calendar.getInstance().timeInMillis) }
                // One of the two item types is chosen at random.
                val itemType = listOf(
                    BatteryItemType.BATTERY,
                    BatteryItemType.BATTERY_TIME
                ).random()
            }
        }


    }
}
