/*
 * Shows the permission checklist as a list, rebuilds it from the live grant state each time the
 * screen resumes, and moves to the dashboard once everything is on. onCreateView inflates the
 * layout and gets the activity-scoped MainViewModel. onViewCreated gives a PermissionIntroAAdapter
 * the same permissions list object, and onResume refills that list in place and redraws the
 * adapter. The result is written to readyState in the shared view model. The host activity must be
 * a MainActivity, because onResume casts to it.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import unnamed.AppUtils
import unnamed.AutostartChecker
import unnamed.ButtonClickListener
import unnamed.DialogType
import unnamed.MainViewModel
import unnamed.PermissionActionListener
import unnamed.PermissionIntroABinding
import unnamed.PermissionIntroAAdapter

/**
 * Also serves as the PermissionActionListener handed to its own adapter, so the list rows report
 * back to this fragment.
 */
class PermissionIntroAFragment : Fragment(), PermissionActionListener {

    // ==============================================================================================
    //
    //  LateInit
    //
    // ==============================================================================================

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: PermissionIntroABinding
    /**
     * Null until onViewCreated runs, so onResume reaches it with a safe call.
     */
    var adapter: PermissionIntroAAdapter? = null

    // ==============================================================================================
    //
    //  Instance
    //
    // ==============================================================================================

    val permissions: ArrayList<Pair<DialogType, Boolean>> = ArrayList()
    /**
     * Set to true when the autostart check passes and never reset by this class, so once true it
     * stays true for this fragment instance.
     */
    var autostartEnabled = false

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro_a, container, false)

        // 2. ViewModel
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // 3. LiveData Binding
        binding.lifecycleOwner = this

        // 4. AppEdge
        AppUtils.setupSystemBars(requireActivity())
        // Bottom padding equals the navigation bar height so the last content sits above the bar.
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))

        // 5. Return
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 1. Add Permission Tasks
        permissions.clear()
        permissions.add(Pair(DialogType.STORAGE, (activity as MainActivity).hasStoragePermission()))
        permissions.add(Pair(DialogType.USAGE, (activity as MainActivity).hasUsageStatsPermission()))
        requireContext().let {
            val autostartChecker = AutostartChecker(it, 3)
            val autostartPermissionEnabled = autostartChecker.isEnabled()
            // Autostart is listed only while it is off. In that case the list holds three pairs
            // and the last is false, so hasAllPermissions cannot be true. When autostart is on,
            // the list holds only storage and usage.
            if (!autostartPermissionEnabled) {
                permissions.add(Pair(DialogType.AUTOSTART, autostartPermissionEnabled))
            } else {
                autostartEnabled = true
            }
        }

        // 2. Update Adapter
        adapter?.notifyDataSetChanged()

        // 3. CTA Button
        val hasAllPermissions = permissions.all { it.second }
        // readyState is true while something is missing. For example, storage granted and usage
        // denied gives all() = false, so readyState = true.
        mainViewModel.readyState.value = !hasAllPermissions

        // 4. Auto Return to Home: Return home automatically when all permissions are enabled
        if (hasAllPermissions && autostartEnabled) {
            // hasAllPermissions can only be true when autostart was found on in this same call, so
            // autostartEnabled already holds whenever the first condition does.
            findNavController().navigate(R.id.dashboardFragment)
            Toast.makeText(requireActivity(), "Full protection is enabled.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Button
        binding.actionButton.setOnClickListener(ButtonClickListener(this, 13))

        // 2. Anchor Tag
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        // 3. RecyclerView
        adapter = PermissionIntroAAdapter(permissions, this)
        // The adapter wraps the exact list that onResume clears and refills, which is why
        // notifyDataSetChanged there is enough to show new grant states.
        binding.permissionList.adapter = adapter
    }


}
