/*
 * Lists the permissions that still need action, with a title counting how many are ungranted. It
 * leaves the screen by popping the back stack once everything is granted. onViewCreated wires the
 * action button and a PermissionRequestAdapter over the shared permissions list. onResume clears
 * and refills that list from the host MainActivity and the autostart check, updates the title and
 * the activity-scoped readyState, and only then redraws the adapter. The host activity must be a
 * MainActivity.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import unnamed.PermissionRequestAdapter
import unnamed.PermissionRequestBinding
import unnamed.PermissionRequestListener

/**
 * Acts as the PermissionRequestListener passed to its own adapter, so list rows call back into
 * this fragment.
 */
class PermissionRequestFragment : Fragment(), PermissionRequestListener {

    // ==============================================================================================
    //
    //  LateInit
    //
    // ==============================================================================================

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: PermissionRequestBinding
    /**
     * Null until onViewCreated creates it, wrapping the same list that onResume refills.
     */
    var adapter: PermissionRequestAdapter? = null

    // ==============================================================================================
    //
    //  Instance
    //
    // ==============================================================================================

    val permissions = ArrayList<Pair<DialogType, Boolean>>()
    /**
     * Set to true when the autostart check passes and not set back to false anywhere in this
     * class.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_request, container, false)

        // 2. ViewModel
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // 3. LiveData Binding
        binding.lifecycleOwner = this

        // 4. AppEdge
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        // Top padding uses the status bar height and bottom padding the navigation bar height.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        // 5. Return
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 1. Add Permission Tasks
        permissions.clear()
        permissions.add(Pair(DialogType.STORAGE, (activity as MainActivity).hasStoragePermission()))
        permissions.add(Pair(DialogType.USAGE, (activity as MainActivity).hasUsageStatsPermission()))
        val autostartChecker = AutostartChecker(requireContext(), 3)
        val autostartPermissionEnabled = autostartChecker.isEnabled()
        // Autostart is listed only while it is off, giving three entries in that case and two when
        // it is on.
        if (!autostartPermissionEnabled) {
            permissions.add(Pair(DialogType.AUTOSTART, autostartPermissionEnabled))
        } else {
            autostartEnabled = true
        }

        // 2. UI Update
        val ungrantedPermissions = permissions.filter { !it.second }
        // Counts ungranted entries for the title. For example, storage granted, usage denied and
        // autostart off gives a count of 2, passed into permission_title as the string "2".
        binding.titleText.text = getString(R.string.permission_title, ungrantedPermissions.size.toString())

        // 3. Apply or Fix Permissions
        val hasAllPermissions = permissions.all { it.second }
        mainViewModel.readyState.value = !hasAllPermissions

        // 3. Auto Return to Home: Return home automatically when all permissions are enabled
        if (hasAllPermissions && autostartEnabled) {
            // Pops this screen rather than navigating forward, returning to whatever screen opened
            // it. hasAllPermissions can only hold here when autostart was found on in this same
            // call.
            findNavController().popBackStack()
        }

        // 4. Update Adapter
        adapter?.notifyDataSetChanged()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Button
        binding.actionButton.setOnClickListener(ButtonClickListener(this, 14))

        // 2. RecyclerView
        adapter = PermissionRequestAdapter(permissions, this)
        // The adapter shares the permissions list object and gets this fragment as its listener.
        binding.permissionList.adapter = adapter
    }


}
