/*
 * Shows the antivirus home screen and links its buttons to a deep scan, a quick scan and safe
 * browsing. It binds a PlaceholderViewModel scoped to this fragment and a MainViewModel shared
 * across the activity. The risk level starts as a random RiskLevel. When a last-scan timestamp is
 * stored under "LAST_AV_SCAN", the level is replaced by one based on how many local calendar days
 * have passed since that scan. Both scan buttons send the scan type and the current level, as
 * strings, to the progress screen. If an "error" argument is present, an error dialog opens once
 * the view exists.
 */
package com.utils.antivirustoolkit.ui.antivirus

import android.app.AlertDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import java.util.Calendar
import unnamed.AntivirusFragmentBinding
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.MainViewModel
import unnamed.PlaceholderViewModel
import unnamed.RiskLevel
import unnamed.Feature
import unnamed.getLong

class AntivirusFragment : BaseFragment() {

    private lateinit var binding: AntivirusFragmentBinding
    private lateinit var viewModel: PlaceholderViewModel

    lateinit var mainViewModel: MainViewModel


    /**
     * A new random level is chosen for each fragment instance. onViewCreated replaces it only when
     * a timestamp comes back, so with no stored scan navigateToScan sends this random value.
     */
    private var riskLevel: RiskLevel = RiskLevel.values().random()


    /**
     * The progress screen reads "type" to choose its timeout and passes "level" to
     * RiskLevel.valueOf, so "level" must stay exactly the name of an enum constant.
     */
    fun navigateToScan(type: String) {
        val bundle = Bundle().apply {
            putString("type", type)
            putString("level", riskLevel.toString())
        }


        // Navigates only while this fragment is still the current destination. After a first tap
        // has already moved on, the action id would not resolve from the new destination.
        findNavController().currentDestination?.let {
            if (it.id == R.id.antivirusFragment) {
                findNavController().navigate(
                    R.id.action_antivirusFragment_to_antivirusProgressFragment,
                    bundle
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<AntivirusFragmentBinding>(
                inflater,
                R.layout.fragment_antivirus,
                container,
                false
            )

        // The first provider is scoped to this fragment; the second is scoped to the activity, so
        // the progress screen gets the same MainViewModel instance.
        viewModel = ViewModelProvider(this).get(PlaceholderViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        AppUtils.setupSystemBars(requireActivity())

        // Top and bottom padding equal to the status and navigation bar heights keep the content
        // clear of the bars configured just above.
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        binding.setProblemType(Feature.ANTIVIRUS)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mainViewModel.isReady()) {
            binding.deepScan.badge.visibility = View.VISIBLE
        }

        // The block runs only when a context is attached and a non-null timestamp comes back.
        context?.getLong("LAST_AV_SCAN")?.let { lastScanTimestamp ->

            // Whole local calendar days since the epoch, so a scan on 31 December is one day
            // before 1 January.
            val day = { calendar: Calendar ->
                (calendar.timeInMillis + calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET]) / DateUtils.DAY_IN_MILLIS
            }
            val currentDay = day(Calendar.getInstance())
            val previousDay = day(Calendar.getInstance().apply {
                timeInMillis = lastScanTimestamp
            })

            // Example: a scan at 23:00 yesterday and now 00:30 gives 1, so MEDIUM, even though
            // only 90 minutes have passed. A gap of two or more days gives HIGHT. A negative
            // difference, from a timestamp in the future, also falls to the else branch and gives
            // HIGHT.
            riskLevel = when ((currentDay - previousDay).toInt()) {
                0 -> {
                    RiskLevel.LOW
                }

                1 -> {
                    RiskLevel.MEDIUM
                }

                2 -> {
                    RiskLevel.HIGHT
                }

                else -> {
                    RiskLevel.HIGHT
                }
            }
            // This is the only place the code shown here passes the risk level to the binding.
            binding.setRiskLevel(riskLevel)


        }

        binding.deepScan.scanBtn.setOnClickListener {
            navigateToScan("deep")
        }


        binding.safeBrowsingBtn.setOnClickListener {
            findNavController().currentDestination?.let {
                if (it.id == R.id.antivirusFragment) {
                    findNavController().navigate(R.id.action_antivirusFragment_to_safBrowsingFragment)
                }
            }
        }

        binding.quickScanBtn.setOnClickListener {
            navigateToScan("quick")
        }

        // Any non-null string under "error" triggers the dialog; the text of the value is not
        // used.
        if (arguments?.getString("error", null) != null) {

            activity?.let {

                val dialog =
                    AlertDialog.Builder(it, R.style.CustomAlertDialog).create()
                // Inflated without a parent because setView below attaches it to the dialog.
                val view: View = layoutInflater.inflate(R.layout.dialog_error, null)


                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val okBtn = view.findViewById<View>(R.id.okBtn)
                val closeBtn = view.findViewById<View>(R.id.closeBtn)

                okBtn.setOnClickListener { dialog.dismiss() }

                closeBtn.setOnClickListener { dialog.dismiss() }


                dialog.window?.setGravity(Gravity.CENTER)
                dialog.setView(view)
                // Tapping outside, okBtn and closeBtn all simply dismiss the dialog.
                dialog.setCanceledOnTouchOutside(true)

                dialog.show()
            }

        }
    }
}
