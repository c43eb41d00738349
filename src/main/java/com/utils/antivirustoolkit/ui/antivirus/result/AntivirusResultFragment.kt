/*
 * Builds the result screen shown after a scan and animates its entry. onCreateView inflates the
 * layout and takes two view models: one scoped to this fragment, and one scoped to the activity
 * that carries the shared scan results. It then starts the entry animations, which all use a 700
 * ms duration and a 500 ms delay so they run together. onViewCreated, which runs after the binding
 * exists, wires the back button, observes the shared results, sets up the recommendation view and
 * asks the hosting activity for a native ad.
 */
package com.utils.antivirustoolkit.ui.antivirus.result

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import unnamed.AntivirusResultBinding
import unnamed.AntivirusResultViewModel
import unnamed.BaseFragment
import unnamed.BatteryInfoAdapter
import unnamed.ClickHandler
import unnamed.CompositeLoader
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.RecommendationListener
import unnamed.ResultObserverCallback
import unnamed.Feature

class AntivirusResultFragment : BaseFragment() {

    lateinit var binding: AntivirusResultBinding
    private lateinit var viewModel: AntivirusResultViewModel
    /**
     * Scoped to the activity, so this fragment reads the same scanResults and algorithmType
     * instances that other screens of that activity use.
     */
    private lateinit var mainViewModel: MainViewModel
    var adapter: BatteryInfoAdapter? = null
    val items = ArrayList<Any>()
    private var listener: RecommendationListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_antivirus_result, container, false
        )
        // Keyed to this fragment, so this instance is kept across configuration changes but not
        // shared with other screens.
        viewModel = ViewModelProvider(this)[AntivirusResultViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Lets LiveData expressions in the layout observe and update themselves.
        binding.lifecycleOwner = this

        // OR-ing keeps every flag already set on the decor view and adds only the light-status-bar
        // flag, which draws dark status-bar icons.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        slideInView(binding.summaryCard)
        slideInView(binding.resultsList)
        slideInView(binding.detailsList)



        // The icon starts at 130% size and shrinks to 100% on the same timing as the slide-ins.
        binding.resultIcon.apply {
            scaleX = 1.3f
            scaleY = 1.3f
            animate().scaleY(1f).scaleX(1f).setDuration(700).setStartDelay(500).start()
        }

        animateTextColor(
            binding.titleText,
            resources.getColor(R.color.white),
            resources.getColor(R.color.colorTextDark)
        )

        animateTextColor(
            binding.subtitleText,
            resources.getColor(R.color.white),
            resources.getColor(R.color.colorTextDark)
        )

        return binding.root
    }

    /**
     * The start colour is set at once so the text does not show its layout colour during the 500
     * ms delay. ArgbEvaluator interpolates each colour channel on its own rather than the packed
     * int, so halfway from white the text is an even grey step toward the end colour.
     */
    private fun animateTextColor(textView: TextView, start: Int, end: Int) {
        textView.setTextColor(start)

        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(start, end)
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            textView.setTextColor(color)
        }
        valueAnimator.duration = 700
        valueAnimator.startDelay = 500
        valueAnimator.start()
    }

    private fun slideInView(view: View) {
        // Translation is in pixels, so each view starts 1000 px below its laid-out position
        // whatever the screen density, then returns to 0.
        view.translationY = 1000f
        view.animate()
            .translationY(0f)
            .setDuration(700)
            .setStartDelay(500)
            .withEndAction {
            }
            .start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(ClickHandler(this, 2))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the fragment itself may live on.
        mainViewModel.scanResults.observe(viewLifecycleOwner, ObserverWrapper(ResultObserverCallback(this, 0), 0))

        binding.recommendationView.setup(
            mainViewModel.algorithmType,
            Feature.ANTIVIRUS,
            CompositeLoader(this, 9)
        )

        // The cast fails if the host is not MainActivity; the exception is printed and the screen
        // still shows, without an ad.
        try {
            (requireActivity() as MainActivity).bindNativeAd(
                viewLifecycleOwner,
                binding.adContainer
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
