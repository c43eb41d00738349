/*
 * Builds the dashboard screen from a data-bound layout linked to a fragment-scoped
 * DashboardViewModel and an activity-scoped MainViewModel, then sends section taps to other
 * screens. Observers added in onResume are recorded in resumeObservers and removed in onPause,
 * while the observers set in onViewCreated are tied to the view lifecycle and end with the view.
 * onViewCreated may also show the policy dialog, runs a daily autostart check once calibration is
 * done, and sizes the bottom sheet. onSectionClicked picks a route by Feature, and
 * showPolicyDialog is the shared consent dialog that the ANTIVIRUS path can open.
 */
package com.utils.antivirustoolkit.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.MainActivity
import java.util.Calendar
import kotlin.math.roundToInt
import unnamed.ActionInvoker
import unnamed.AppUtils
import unnamed.AutostartChecker
import unnamed.BaseFragment
import unnamed.CloseClickListener
import unnamed.ConfirmDialogFragment
import unnamed.DashboardClickListener
import unnamed.DashboardContract
import unnamed.DashboardRefreshListener
import unnamed.DashboardTouchListener
import unnamed.DashboardViewModel
import unnamed.DialogType
import unnamed.DispatchFunction
import unnamed.DispatchRunnable
import unnamed.EmptyBottomSheetCallback
import unnamed.Event
import unnamed.FragmentDashboardBinding
import unnamed.InvalidationObserverFactory
import unnamed.ObserverWrapper
import unnamed.MainViewModel
import unnamed.PolicyCheckListener
import unnamed.PolicyOkClickListener
import unnamed.PolicyResultCallback
import unnamed.ScanType
import unnamed.Feature
import unnamed.SwitchingFunction1

class DashboardFragment : BaseFragment(), DashboardContract {
    /**
     * Set in onCreateView from a provider scoped to this fragment, so reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel
    /**
     * Scoped to the hosting activity, so every fragment that asks the activity's provider gets
     * this same instance.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentDashboardBinding
    /**
     * Set to false on every resume in this class.
     */
    var pendingRefresh: Boolean = false
    /** The database observers added at resume, removed at the matching pause. */
    private val resumeObservers = ArrayList<Pair<LiveData<*>, Observer<Any?>>>()

    /**
     * Everything else in the class reads binding, viewModel and mainViewModel, and all three are
     * assigned only here, so this must run before onViewCreated and onResume use them.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dashboard,
            group,
            false
        )
        this.viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        this.mainViewModel = ViewModelProvider(this.requireActivity())
            .get(MainViewModel::class.java)
        // Data binding needs a lifecycle owner to update the layout when the LiveData its
        // expressions read changes.
        binding.lifecycleOwner = this
        binding.setViewModel(this.viewModel)
        binding.setMainViewModel(this.mainViewModel)

        // Enable Light Status Bar (Make Icons Dark)
        val window = requireActivity().window
        // The new flag is ORed into the current visibility flags so that any flags already set on
        // the decor view stay in place.
        var flags = window.decorView.systemUiVisibility

        // Add the flag for Light Status Bar
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags

        return binding.root
    }

    /**
     * The two observers are added with observeForever, so they stay active regardless of lifecycle
     * until onPause removes them.
     */
    override fun onResume() {
        super.onResume()
        // Observe database changes
        // Room invalidates the stream when data changes
        viewModel.repository.database
            .sectionDao()
            .room
            .invalidationTracker
            .createLiveData(arrayOf("sections"), false, InvalidationObserverFactory(0))
            .observeUntilPause(
                ObserverWrapper(
                    DashboardRefreshListener(this.viewModel, 0),
                    2
                )
            )
        // Registered the same way as the sections stream, so it is also removed at the next pause.
        this.viewModel.repository.observeAlerts().observeUntilPause(
            ObserverWrapper(
                SwitchingFunction1(4, this.viewModel, context),
                2
            )
        )
        pendingRefresh = false
    }

    /**
     * Keeps every LiveData paired with its observer so that onPause can remove the exact observer
     * instance; observeForever has no owner that would remove it automatically.
     */
    private fun LiveData<*>.observeUntilPause(observer: Observer<Any?>) {
        observeForever(observer)
        resumeObservers.add(this to observer)
    }

    override fun onPause() {
        super.onPause()
        // Clearing after removal leaves the list holding only the pairs from the current resumed
        // period.
        for ((liveData, observer) in resumeObservers) liveData.removeObserver(observer)
        resumeObservers.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The flag is cleared in the arguments bundle, which stays with the fragment, so a later
        // recreation of the view does not show the dialog again.
        if (arguments?.getBoolean("showPolicy", false) == true) {
            arguments?.putBoolean("showPolicy", false)
            this.showPolicyDialog(DispatchFunction(15))
        }
        // LinkMovementMethod lets taps on links in these texts be followed instead of being
        // ignored.
        binding.topBar.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.topBar.privacyText.movementMethod = LinkMovementMethod.getInstance()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, unlike
        // the observers added in onResume.
        this.viewModel.policyResult.observe(
            viewLifecycleOwner, ObserverWrapper(
                PolicyResultCallback(this, 2), 1
            )
        )
        binding.topBar.scanBtn.setOnClickListener(DashboardClickListener(this, 0))
        binding.bannerView.setOnClickListener(DashboardClickListener(this, 1))
        binding.bannerView.setOnTouchListener(DashboardTouchListener(this, 0))
        // The recycler view is passed to the observer together with the fragment whenever the
        // sections list emits.
        this.viewModel.sections
            //Setup main recyclerview logic
            .observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    SwitchingFunction1(
                        3,
                        this,
                        binding.sectionList.recyclerView
                    ), 1
                )
            )

        //check if needs autostart
        if (!AppUtils.getBooleanPref(this.requireContext(), "FIRST_CALIBRATION", true)) {
            // 0 is the default when AUTOSTART has never been stored.
            val lastAutostart: Long = this.requireContext().getSharedPreferences(
                "settings_toolkit_av",
                Context.MODE_PRIVATE
            ).getLong("AUTOSTART", 0)
            // The current time and the stored AUTOSTART time are both split into day-of-year and
            // year so that the two calendar dates can be compared.
            val calendar: Calendar = Calendar.getInstance()
            val dayOfYear: Int = calendar.get(Calendar.DAY_OF_YEAR)
            val year: Int = calendar.get(Calendar.YEAR)
            val lastCalendar: Calendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastAutostart
            val lastDayOfYear: Int = lastCalendar.get(Calendar.DAY_OF_YEAR)
            val lastYear: Int = lastCalendar.get(Calendar.YEAR)
            // This runs once the calendar day has moved on. For example, last run on day 40 and
            // today day 41 gives 1, so it runs.
            // The year test covers New Year, where day 1 minus day 365 is negative. A stored 0
            // reads as 1970, so a missing timestamp always triggers the check.
            if (dayOfYear - lastDayOfYear >= 1 || year != lastYear) {
                // A checker is built only when a day has passed since the stored time.
                val autostartChecker: AutostartChecker = AutostartChecker(
                    this.requireContext(), 3
                )
                // The entries are cleared before isEnabled is asked.
                autostartChecker.entries.clear()
                // When the checker reports enabled, nothing is stored and no dialog is shown, so
                // the day test passes again the next time the view is created.
                if (!autostartChecker.isEnabled()) {
                    // The time is recorded before the dialog is shown, so the stored value does
                    // not depend on how the dialog is answered.
                    AppUtils.putLong(
                        this.requireContext(),
                        "AUTOSTART",
                        System.currentTimeMillis()
                    )
                    ConfirmDialogFragment(
                        DialogType.AUTOSTART, ActionInvoker(
                            autostartChecker,
                            12
                        )
                    ).show(childFragmentManager, "TAG")
                }
            }
        }
        // If counter holds null, the safe call gives null and the value stays null; otherwise each
        // view creation adds one, for example 2 becomes 3.
        mainViewModel.counter.value = mainViewModel.counter.value?.plus(1)

        // BottomSheetBehavior.from needs a view whose layout params use this behavior; otherwise
        // it throws IllegalArgumentException.
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(binding.sectionList.bottomSheet)
        try {
            // post queues the runnable on the UI thread's message queue, so it runs after this
            // method returns rather than right away.
            binding.topBar.root.post(
                DispatchRunnable(
                    23,
                    this,
                    behavior
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set a maximum height (95% of screen height)
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        this.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The maximum is 95% of the display height. For example, 2000 px gives 1900 before
        // roundToInt is applied.
        behavior.maxHeight = (displayMetrics.heightPixels * 0.95).roundToInt()
        // With isHideable false, the sheet cannot be dragged down into the hidden state.
        behavior.isHideable = false
        // setBottomSheetCallback replaces any callback already set on this behavior.
        behavior.setBottomSheetCallback(EmptyBottomSheetCallback())
    }

    /**
     * ABOUT, ANTIVIRUS and SENSORS_CALIBRATION open their screens; the other sections open theirs
     * through the progress screen.
     */
    override fun onSectionClicked(model: AppSectionModel) {
        // The string must equal a Feature constant name, since it is passed to valueOf below.
        val section: String = model.section

        // valueOf throws IllegalArgumentException if the section string is not exactly the name of
        // a Feature constant.
        if (Feature.valueOf(section) == Feature.ABOUT) {
            // ABOUT navigates before the current-destination check, so it is the only section that
            // opens its screen no matter which destination is current.
            this.findNavController().navigate(R.id.aboutFragment)
            return
        }

        val bundle: Bundle = Bundle()
        // The other routes run only while the dashboard is the current destination, because the
        // action ids start from dashboardFragment and navigating with them from another
        // destination throws IllegalArgumentException.
        if (this.findNavController().currentDestination != null) {
            if (this.findNavController()
                    .currentDestination!!
                    .id == R.id.dashboardFragment
            ) {
                // Each branch ends in return, and sections without a branch fall through to else
                // and do nothing.
                when (Feature.valueOf(section)) {
                    Feature.WIFI_INFO -> {
                        // The progress screen gets the ScanType constant's toString under the
                        // "type" key, and the branches below reuse that key.
                        bundle.putString(
                            "type",
                            ScanType.WIFI_INFO.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }

                    Feature.SENSORS_CALIBRATION -> {
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_sensorCalibrationFragment
                        )
                        return
                    }

                    Feature.ANTIVIRUS -> {
                        // When ready: a toast, then the policy dialog with callback variant 0 if
                        // ALREADY_AGREED_1 is not stored, or the permission intro if it is. When
                        // not ready: the dialog with variant 1 if not agreed, or the antivirus
                        // screen.
                        if (mainViewModel.isReady()) {
                            Toast.makeText(
                                this.requireContext(),
                                "Not available in DEMO mode.",
                                Toast.LENGTH_LONG
                            ).show()
                            // If the context is null, the agreement check is skipped and control
                            // goes straight on to the permission intro.
                            if (this.getContext() != null) {
                                if (!AppUtils.getBooleanPref(
                                        this.getContext()!!,
                                        "ALREADY_AGREED_1"
                                    )
                                ) {
                                    this.showPolicyDialog(
                                        PolicyResultCallback(
                                            this,
                                            0
                                        )
                                    )
                                    return
                                }
                            }
                            (activity as MainActivity?)?.navigateToPermissionIntro()
                            return
                        }

                        // As above, a null context skips the agreement check, and navigation to
                        // the antivirus screen follows.
                        if (this.getContext() != null) {
                            if (!AppUtils.getBooleanPref(
                                    this.getContext()!!,
                                    "ALREADY_AGREED_1"
                                )
                            ) {

                                this.showPolicyDialog(
                                    PolicyResultCallback(
                                        this,
                                        1
                                    )
                                )
                                return
                            }
                        }

                        this.findNavController()
                            .navigate(R.id.action_dashboardFragment_to_antivirusFragment)
                        return
                    }
                    Feature.FILE_MANGER -> {
                        // setValue runs synchronously on the main thread, so observers of
                        // fileManagerRequested see the new Event before navigation begins.
                        this.mainViewModel.fileManagerRequested.value = Event(true)
                        bundle.putString(
                            "type",
                            ScanType.FILE_MANGER.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }
                    Feature.JUNK -> {
                        // Unlike the ANTIVIRUS branch, this ready path checks no agreement before
                        // sending the user to the permission intro.
                        if (mainViewModel.isReady()) {
                            Toast.makeText(
                                this.requireContext(),
                                "Not available in DEMO mode.",
                                Toast.LENGTH_LONG
                            ).show()
                            (activity as MainActivity?)?.navigateToPermissionIntro()
                            return
                        }

                        // Same ordering as above: the junk scan is asked for before the progress
                        // screen is opened.
                        mainViewModel.startJunkScan.value = Event(true)
                        bundle.putString(
                            "type",
                            ScanType.JUNK_SCAN.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }
                    Feature.DEVICE_INFO -> {
                        // DEVICE_INFO, DEVICE_MEMORY, BATTERY_INFO and APP_MONITORING differ only
                        // in the ScanType name they put in the bundle.
                        bundle.putString(
                            "type",
                            ScanType.DEVICE_INFO.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }
                    Feature.DEVICE_MEMORY -> {
                        bundle.putString(
                            "type",
                            ScanType.DEVICE_MEMORY.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }
                    Feature.BATTERY_INFO -> {
                        bundle.putString(
                            "type",
                            ScanType.BATTERY_INFO.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return
                    }
                    Feature.APP_MONITORING -> {
                        bundle.putString(
                            "type",
                            ScanType.APP_MONITORING.toString()
                        )
                        this.findNavController().navigate(
                            R.id.action_dashboardFragment_to_progressFragment,
                            bundle
                        )
                        return

                    }
                    else -> Unit
                }
            }
        }

    }

    /**
     * When the fragment has no activity, nothing is shown and callback is never passed on.
     * Otherwise callback goes, together with the dialog, to the OK listener.
     */
    fun showPolicyDialog(callback: ((Any?) -> Any?)?) {
        val activity = this.getActivity()
        if (activity != null) {
            // The dialog is created with create() rather than show(), so its view, listeners and
            // window options can be set before it appears.
            val dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
            val dialogView =
                layoutInflater.inflate(R.layout.dialog_policy, null)
            val window = dialog.window
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val okButton = dialogView.findViewById<View>(R.id.okBtn)
            val closeButton = dialogView.findViewById<View>(R.id.closeBtn)
            val checkBox = dialogView.findViewById<CheckBox>(R.id.policy_agreement)
            (dialogView.findViewById<View>(R.id.policy_text) as TextView).movementMethod =
                LinkMovementMethod.getInstance()
            // The OK button starts disabled at half opacity, and the checkbox listener receives
            // the button so that it can change it.
            okButton.isEnabled = false
            okButton.alpha = 0.5f
            checkBox.setOnCheckedChangeListener(PolicyCheckListener(okButton, 0))
            okButton.setOnClickListener(
                PolicyOkClickListener(
                    this,
                    callback,
                    0,
                    dialog
                )
            )
            // The close listener receives the fragment and the dialog, but not the callback.
            closeButton.setOnClickListener(CloseClickListener(2, this, dialog))
            if (window != null) {
                window.setGravity(Gravity.CENTER)
            }
            dialog.setView(dialogView)
            // Taps outside the dialog do not close it. Cancelling with Back is not turned off
            // here.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
