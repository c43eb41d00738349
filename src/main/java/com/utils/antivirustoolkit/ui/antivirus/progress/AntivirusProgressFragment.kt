/*
 * Runs the scan-progress screen. On view creation it builds an ApiClient inside a ValueHolder,
 * uses the "type" argument to pick a timeout, and starts a ScanCountDownTimer with that timeout.
 * While the screen is resumed, step texts cycle through a chained animation; onPause stops the
 * timer and the loop, and onResume restarts them. When onScanFinished is called, it stores the
 * scan time under "LAST_AV_SCAN", which the antivirus screen turns into a risk level. It then, on
 * the main thread, hands on the results and opens the result screen, possibly after an
 * interstitial ad. The view model's isScanFinished and isResultShown flags survive pauses, so the
 * result screen opens once per view model.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AntivirusProgressBinding
import unnamed.AntivirusProgressViewModel
import unnamed.ApiClient
import unnamed.ApiClientBuilder
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.ValueHolder
import unnamed.ClickHandler
import unnamed.DispatchRunnable
import unnamed.MainViewModel
import unnamed.RiskLevel
import unnamed.ScanCountDownTimer
import unnamed.ScanProgressListener
import unnamed.ServerRegion
import unnamed.putLong

class AntivirusProgressFragment : BaseFragment(), ScanProgressListener {

    lateinit var binding: AntivirusProgressBinding
    lateinit var viewModel: AntivirusProgressViewModel

    lateinit var mainViewModel: MainViewModel


    /**
     * Holds the client built in onViewCreated so that onStop can reach it and mark it cancelled.
     */
    var scanClient: ValueHolder? = null

    /**
     * ARGB values that animateBackgroundColor blends between.
     */
    private var startColor: Int = 0
    private var endColor: Int = 0

    /**
     * Set by onPause and cleared by onResume. It stops the step-animation chain and postpones
     * showResult until the screen resumes.
     */
    private var isPaused: Boolean = false

    private var timer: ScanCountDownTimer? = null

    /**
     * Index in progress_steps_antivirus of the next step to show. It keeps growing past the end of
     * the array.
     */
    var stepIndex: Int = 0
    var stepsStarted: Boolean = false

    var isDone: Boolean = false

    /**
     * startScan overwrites this before the timer is built: 300000 ms for a deep scan, 15000 ms
     * otherwise.
     */
    private var timeoutMillis: Long = 15000L

    var elapsedSeconds = 0
    var totalSeconds = 0


    fun showNextStep() {
        val steps = resources.getStringArray(R.array.progress_steps_antivirus)
        // Past the last step a random one is shown
        binding.stepText.text = steps.getOrNull(stepIndex) ?: steps.random()
        stepIndex++
    }

    /**
     * startScan calls this from an IO coroutine, so the timestamp is written on the calling thread
     * while all view and navigation work is posted to the main looper.
     */
    fun onScanFinished(list: ArrayList<Any>) {
        context?.putLong("LAST_AV_SCAN", Calendar.getInstance().timeInMillis)
        Handler(Looper.getMainLooper()).post {
            // Hands the results on to MainViewModel.scanResults, which the result screen shows.
            DispatchRunnable(5, this, list).run()
            viewModel.isScanFinished = true
            // While paused, showing the result is left to onResume, which checks isScanFinished.
            if (!isPaused) {
                showResult()
            }
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately over the 500 ms run.
     */
    fun animateBackgroundColor(view: View) {
        val animator = ValueAnimator()
        animator.setIntValues(startColor, endColor)
        animator.setEvaluator(ArgbEvaluator())
        animator.addUpdateListener {
            view.setBackgroundColor(it.animatedValue as Int)
        }
        animator.duration = 500L
        animator.start()
    }

    fun showResult() {
        // The flag is set before the ad or the navigation. A second call, whether from onResume,
        // from the post in onScanFinished or during the ad, therefore does nothing.
        if (!viewModel.isResultShown) {
            viewModel.isResultShown = true
            val adManager = mainViewModel.adProvider
            if (adManager != null) {
                // With an ad provider, navigation happens only inside the callback passed to
                // showInterstitial.
                adManager.showInterstitial(requireActivity()) {
                    findNavController().navigate(R.id.antivirusResultFragment)
                }
                return
            }
            findNavController().navigate(R.id.antivirusResultFragment)
        }
    }

    /**
     * Each run's end action shows the next step and starts another run. Steps therefore change
     * about every 300 ms (100 ms delay plus 200 ms duration) until isPaused breaks the chain.
     */
    fun animateStepIn() {
        binding.stepText.alpha = 0.0f
        binding.stepText.translationY = 100.0f
        val animator = binding.stepText.animate()
        animator.translationY(0.0f)
        animator.alpha(1.0f)
        animator.duration = 200L
        animator.startDelay = 100L
        animator.withEndAction {
            if (!isPaused) {
                showNextStep()
                animateStepIn()
            }
        }
        animator.start()
    }

    /**
     * The two branches differ only in timeout. When MainViewModel is not ready, both finish at
     * once with an empty list on an IO coroutine.
     */
    fun startScan() {
        if (arguments?.getString("type") == "deep") {
            timeoutMillis = 300000L
            if (!mainViewModel.isReady()) {
                CoroutineScope(Dispatchers.IO).launch {
                    onScanFinished(ArrayList())
                }
            }
        } else {
            timeoutMillis = 15000L
            if (!mainViewModel.isReady()) {
                CoroutineScope(Dispatchers.IO).launch {
                    onScanFinished(ArrayList())
                }
            }
        }
    }

    fun updateWaitTime(seconds: Int) {
        binding.waitText.text =
            getString(R.string.please_wait_it_can_take_up_to_seconds, seconds.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate<AntivirusProgressBinding>(
                inflater,
                R.layout.fragment_antivirus_progress,
                container,
                false
            )

        viewModel = ViewModelProvider(this).get(AntivirusProgressViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)



        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)


        // valueOf throws IllegalArgumentException if "level" is not the name of a RiskLevel
        // constant.
        RiskLevel.valueOf(
            arguments?.getString("level") ?: RiskLevel.LOW.toString()
        )

        AppUtils.setupSystemBars(requireActivity())

        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        return binding.root
    }


    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client uses 30000 ms connect and read timeouts and is kept in the holder for onStop.
        val holder = ValueHolder(14)
        scanClient = holder
        val clientBuilder = ApiClientBuilder(requireContext())
        clientBuilder.region = ServerRegion.INTL
        clientBuilder.connectTimeout = 30000
        clientBuilder.readTimeout = 30000
        holder.value = clientBuilder.build()

        // startScan must run before the timer is constructed, because it sets the timeoutMillis
        // that the timer receives.
        startScan()
        timer = ScanCountDownTimer(this, timeoutMillis)
        timer?.start()



        binding.closeBtn.setOnClickListener(ClickHandler(this, 1))

    }



    override fun onResume() {
        super.onResume()

        // If the scan finished while the screen was paused, the result is shown now and the timer
        // and steps are not restarted.
        if (viewModel.isScanFinished) {
            if (!viewModel.isResultShown) {
                showResult()
                return
            }
        }
        // Cancels, then restarts the timer, clears isPaused and restarts the step chain, which
        // onPause ended.
        if (!stepsStarted) {
            timer?.cancel()
            timer?.start()
            isPaused = false
            showNextStep()
            animateStepIn()
        }


    }

    override fun onPause() {
        super.onPause()
        // Setting isPaused ends the step chain at its next end action and makes onScanFinished
        // leave the result for onResume.
        timer?.cancel()
        isPaused = true
    }

    override fun onStop() {
        super.onStop()
        // The cast relies on onViewCreated having stored an ApiClient in the holder. The flag is
        // set on every stop, and the code shown never clears it.
        scanClient?.let {
            (it.value as ApiClient).cancelled = true
        }
    }

}
