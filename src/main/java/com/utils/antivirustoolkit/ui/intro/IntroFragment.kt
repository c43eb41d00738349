/*
 * Drives the first intro screen, which holds a two-row horizontal list of Feature.all items, a
 * checkbox next to a link text, and a next button whose look depends on two flags. The checkbox
 * writes the second flag of buttonStates and calls updateButtonState, which enables the button
 * only when both flags are true. onResume hides coverView and posts pendingTask to the handler;
 * onStop shows the cover again and removes the task so it cannot run while the screen is stopped.
 * proceedToNext picks the next destination from MainViewModel.isReady().
 */
package com.utils.antivirustoolkit.ui.intro

import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CallbackDispatcher
import unnamed.CenterSmoothScroller
import unnamed.ClickHandler
import unnamed.IntroAdapter
import unnamed.IntroBinding
import unnamed.IntroViewModel
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.ProblemSelectionListener
import unnamed.Feature
import unnamed.TouchInterceptor
import unnamed.UpdateButtonTask

class IntroFragment : BaseFragment(), ProblemSelectionListener {
    lateinit var viewModel: IntroViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: IntroBinding
    lateinit var adapter: IntroAdapter
    /**
     * Flags that gate the next button. This class writes only second, from the checkbox, and both
     * must be true for the button to be enabled.
     */
    var buttonStates = Pair(false, false)
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, which
     * for fragments is the main thread.
     */
    val handler = Handler()

    val pendingTask = UpdateButtonTask(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false)
        // The intro view model is scoped to this fragment, while MainViewModel is scoped to the
        // activity and is shared with other screens of that activity.
        viewModel = ViewModelProvider(this)[IntroViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        AppUtils.setupSystemBars(requireActivity())
        // Pads the top by the status bar height and the bottom by the navigation bar height, as
        // AppUtils reports them, so the content stays clear of both bars.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        binding.lifecycleOwner = this
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        binding.coverView.visibility = View.GONE
        // A zero delay still defers pendingTask to a later pass of the message queue instead of
        // running it inside onResume.
        handler.postDelayed(pendingTask, 0)
    }

    override fun onStop() {
        super.onStop()
        binding.coverView.visibility = View.VISIBLE
        // Removing the task here keeps a post from an earlier resume from touching the views once
        // the fragment is stopped.
        handler.removeCallbacks(pendingTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod, link spans in linkText are drawn but do not react to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            buttonStates = buttonStates.copy(second = isChecked)
            updateButtonState()
        }

        val problems = Feature.all
        adapter = IntroAdapter(problems, this)
        val layoutManager =
            object : GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView,
                    state: RecyclerView.State,
                    position: Int
                ) {
                    // Smooth scrolls requested through the layout manager use CenterSmoothScroller
                    // instead of the default scroller.
                    val smoothScroller = CenterSmoothScroller(requireContext())
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
        binding.recyclerView.addOnItemTouchListener(TouchInterceptor(this))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        mainViewModel.premiumState.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(this, 7), 18))
        binding.nextButton.setOnClickListener(ClickHandler(this, 29))
    }

    /**
     * Sets the enabled state, background, alpha and hint for each of the four flag combinations.
     * Worked case: checkbox ticked but first false gives (false, true), so the button is disabled,
     * drawn blue at alpha 0.35, and the hint is shown.
     */
    fun updateButtonState() {
        binding.nextButton.isEnabled = buttonStates.first && buttonStates.second

        when {
            !buttonStates.first && !buttonStates.second -> {
                binding.nextButton.setBackgroundResource(R.drawable.bg_btn_gray)
                binding.hintView.visibility = View.GONE
            }

            buttonStates.first && !buttonStates.second -> {
                binding.nextButton.setBackgroundResource(R.drawable.bg_btn_gray)
                binding.hintView.visibility = View.GONE
            }

            // Only this branch shows the hint: the box is ticked but the first flag is still
            // missing.
            !buttonStates.first && buttonStates.second -> {
                binding.nextButton.setBackgroundResource(R.drawable.bg_btn_blue)
                binding.nextButton.alpha = 0.35f
                binding.hintView.visibility = View.VISIBLE
            }

            else -> {
                binding.nextButton.setBackgroundResource(R.drawable.bg_btn_blue)
                binding.nextButton.alpha = 1f
                binding.hintView.visibility = View.GONE
            }
        }
    }

    /**
     * Goes to the permission intro through MainActivity when MainViewModel reports ready, and
     * otherwise to the dashboard through the navigation action.
     */
    fun proceedToNext() {
        try {
            if (mainViewModel.isReady()) {
                (activity as MainActivity?)?.navigateToPermissionIntro()
            } else {
                findNavController().navigate(R.id.action_introFragment_to_dashboardFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
