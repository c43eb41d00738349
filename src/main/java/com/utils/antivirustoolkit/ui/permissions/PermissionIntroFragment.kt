/*
 * Runs the first onboarding step: it counts up a storage figure and a guard figure read from the
 * shared view model, and shows a two-stage checklist. The look of that checklist depends on
 * whether storage and usage access are both granted. onViewCreated reads sensorState once, starts
 * two five-second animators that report to IntroAnimatorListener, and attaches IntroClickListener
 * to the action button, the permission row and the next-step row. onResume then recomputes the
 * grant state every time the screen returns and switches both rows between their waiting and
 * finished styles. It also sets their clickable flags, and its values are the ones that stay,
 * since setting the listeners earlier made the rows clickable. The host activity must be a
 * MainActivity.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import unnamed.AppUtils
import unnamed.DialogType
import unnamed.IntroAnimatorListener
import unnamed.IntroClickListener
import unnamed.MainViewModel
import unnamed.PermissionIntroBinding
import unnamed.PermissionIntroViewModel

class PermissionIntroFragment : Fragment() {

    // ==============================================================================================
    //
    //  LateInit
    //
    // ==============================================================================================

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: PermissionIntroBinding

    // ==============================================================================================
    //
    //  Instance
    //
    // ==============================================================================================

    val permissions: ArrayList<Pair<DialogType, Boolean>> = ArrayList()

    // ==============================================================================================
    //
    //  View
    //
    // ==============================================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 1. Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro, container, false)

        // 2. ViewModel
        val viewModel = ViewModelProvider(this)[PermissionIntroViewModel::class.java]
        // Scoped to the activity, so this readyState is the same instance the other permission
        // screens write.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // 3. LiveData Binding
        binding.lifecycleOwner = this

        // 4. AppEdge
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        // Only bottom padding is added, equal to the navigation bar height; the top stays at zero.
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))

        // 5. Return
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 1. Add Permission Tasks
        permissions.clear()
        // Unlike the list screens, only storage and usage are tracked here, so the list always
        // holds exactly two pairs.
        permissions.add(Pair(DialogType.STORAGE, (activity as MainActivity).hasStoragePermission()))
        permissions.add(Pair(DialogType.USAGE, (activity as MainActivity).hasUsageStatsPermission()))

        // 2. UI Update 및 CTA Button 활성화
        val hasAllPermissions = permissions.all { it.second }
        // Once both are granted the permission row stops taking taps. This runs after
        // onViewCreated, whose setOnClickListener call had made the row clickable.
        binding.permissionLayout.isClickable = !hasAllPermissions
        // postValue hands the value to the main thread to apply later instead of setting it at
        // once as the other screens do.
        mainViewModel.readyState.postValue(!hasAllPermissions)
        // Granted: grey outlined row, no indicator and the success icon. Otherwise: white row,
        // visible indicator and the request icon.
        if (hasAllPermissions) {
            binding.permissionLayout.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
            binding.permissionIndicator.visibility = View.GONE
            binding.permissionStateIcon.setImageResource(R.drawable.ic_permission_state_success)
        } else {
            binding.permissionLayout.setBackgroundResource(R.drawable.bg_corner_12_white)
            binding.permissionIndicator.visibility = View.VISIBLE
            binding.permissionStateIcon.setImageResource(R.drawable.ic_permission_state_request)
        }

        // 3. Next Step
        if (!hasAllPermissions) {
            // The next-step row mirrors the permission row the other way round. It is disabled and
            // greyed with the first title while anything is missing. Once both are granted it is
            // enabled, with the primary-colour connector line and the second title.
            binding.nextStepLayout.isClickable = false
            binding.nextStepLayout.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
            binding.nextStepIndicator.visibility = View.GONE
            binding.nextStepIcon.setImageResource(R.drawable.ic_permission_request)
            binding.nextStepLine.setBackgroundResource(R.color.colorInactive)
            // The safe call skips the colour change when the fragment has no context, instead of
            // throwing.
            context?.getColor(R.color.colorTextLight)?.let { binding.nextStepText.setTextColor(it) }
            binding.titleText.text = getString(R.string.permission_onboarding_title1)
        } else {
            binding.nextStepLayout.isClickable = true
            binding.nextStepLayout.setBackgroundResource(R.drawable.bg_corner_12_white)
            binding.nextStepIndicator.visibility = View.VISIBLE
            binding.nextStepIcon.setImageResource(R.drawable.ic_permission_success)
            binding.nextStepLine.setBackgroundResource(R.color.colorPrimary)
            // Same safe call as in the waiting branch, here applying the dark text colour.
            context?.getColor(R.color.colorTextDark)?.let { binding.nextStepText.setTextColor(it) }
            binding.titleText.text = getString(R.string.permission_onboarding_title2)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 0. Get Device Information
        @Suppress("UNCHECKED_CAST")
        val deviceInformation = mainViewModel.sensorState.value as Pair<String, String>?
        val storageState = deviceInformation?.first ?: "1 GB"
        // These defaults apply when sensorState holds null: storage "1 GB" and guard "10%".
        val guardState = deviceInformation?.second ?: "10%"

        // 1. Animation
        try {

            // (1) Extract Value
            val parsedStorageState = storageState.split(" ")
            // Parsing expects "number space unit" and "number percent". "1 GB" splits on the space
            // to "1" and gives 1.0f; "10%" splits on % to "10" and gives 10.
            val parsedGuardState = guardState.split("%")
            val storageCount = parsedStorageState[0].toFloat()
            // toInt throws on a decimal guard value such as "1.5%". Either conversion throws on
            // non-numeric text, which sends control to the catch block.
            val guardCount = parsedGuardState[0].toInt()

            // (2) Storage
            ValueAnimator.ofFloat(0f, storageCount).apply {
                // Both animators run for 5000 ms from zero to the parsed figure on a decelerating
                // curve.
                duration = 5000
                interpolator = LinearOutSlowInInterpolator()
                // Each animator gets its own listener: 0 is passed here and 1 for the guard
                // animator.
                addUpdateListener(IntroAnimatorListener(this@PermissionIntroFragment, 0))
                start()
            }

            // (3) Guard
            ValueAnimator.ofInt(0, guardCount).apply {
                duration = 5000
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener(IntroAnimatorListener(this@PermissionIntroFragment, 1))
                start()
            }
        } catch (e: Exception) {

            // (1) Update UI
            binding.storageText.text = deviceInformation?.first
            // Without animation, the strings are shown exactly as they came from sensorState.
            binding.guardText.text = deviceInformation?.second

            // (2) Error
            e.printStackTrace()
        }

        // 2. Button
        binding.actionButton.setOnClickListener(IntroClickListener(this, 0))
        // Each target gets its own IntroClickListener, told apart by the number passed. Whether
        // the two rows respond is later decided by the isClickable values set in onResume.
        binding.permissionLayout.setOnClickListener(IntroClickListener(this, 1))

        // 3. Next Step
        binding.nextStepLayout.setOnClickListener(IntroClickListener(this, 2))
    }


}
