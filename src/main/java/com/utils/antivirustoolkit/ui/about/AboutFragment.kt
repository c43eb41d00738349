/*
 * Shows an About screen of tappable rows, where four rows open a web address from a string
 * resource and one swaps in LicenseSdkFragment through the activity's fragment manager.
 * onCreateView inflates the binding and clears the light status bar flag. onViewCreated runs after
 * it and sets the flag again, so the flag ends up on once the view is built. It then pads the root
 * below the status bar and wires the header's back button and each row. The binding field is
 * assigned in onCreateView and is read only after that.
 */
package com.utils.antivirustoolkit.ui.about

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import unnamed.AboutBinding
import unnamed.MainViewModel
import unnamed.Feature

class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AboutBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        binding.headerBar.setItem(Feature.DEVICE_INFO)

        // Clear the light status bar flag
        val window = requireActivity().window
        // ANDing with the inverted flag clears just that one bit and keeps every other visibility
        // flag as it was.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the light status bar flag
        val window = requireActivity().window
        window.decorView.systemUiVisibility =
            (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        Handler(Looper.getMainLooper()).postDelayed({
        }, 100)
        // Pops the NavController's back stack, not the activity fragment manager's, so this screen
        // must sit inside a NavHost.
        binding.headerBar.button.setOnClickListener {
            findNavController().popBackStack()
        }
        // Pad the content below the status bar
        val context = requireActivity()
        // Looks up the platform dimension by name, and getIdentifier returns 0 when it is missing,
        // so the top padding falls back to 0. For example, a 24dp bar at density 2.75 gives 66 px
        // of top padding.
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.root.setPadding(
            0,
            if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else 0,
            0, 0
        )
        binding.privacyRow.icon.setImageResource(R.drawable.ic_about_policy)
        binding.privacyRow.title.text = getString(R.string.about_privacy_policy)
        // The subtitle shows the same address string that the click handler opens.
        binding.privacyRow.subtitle.text = getString(R.string.link_privacy_policy)
        binding.privacyRow.root.setOnClickListener {
            val privacyPolicyUrl = getString(R.string.link_privacy_policy)
            // If no installed app can handle the view intent, startActivity throws
            // ActivityNotFoundException.
            Intent(Intent.ACTION_VIEW, privacyPolicyUrl.toUri()).also { intent ->
                startActivity(intent)
            }
        }
        binding.termsRow.icon.setImageResource(R.drawable.ic_about_terms)
        binding.termsRow.title.text = getString(R.string.about_terms_of_use)
        binding.termsRow.subtitle.text = getString(R.string.link_terms_of_use)
        binding.termsRow.root.setOnClickListener {
            val termsOfUseUrl = getString(R.string.link_terms_of_use)
            Intent(Intent.ACTION_VIEW, termsOfUseUrl.toUri()).also { intent ->
                startActivity(intent)
            }
        }
        binding.sdkRow.icon.setImageResource(R.drawable.ic_about_dev)
        // This is the only row whose title is a fixed literal rather than a string resource.
        binding.sdkRow.title.text = "Trustlook SDK"
        binding.sdkRow.subtitle.text = getString(R.string.link_trust_look)
        binding.sdkRow.root.setOnClickListener {
            val trustLookUrl = getString(R.string.link_trust_look)
            Intent(Intent.ACTION_VIEW, trustLookUrl.toUri()).also { intent ->
                startActivity(intent)
            }
        }
        binding.sdksPolicyRow.icon.setImageResource(R.drawable.ic_about_dev)
        binding.sdksPolicyRow.title.text = getString(R.string.about_sdks_policy)
        binding.sdksPolicyRow.subtitle.text = getString(R.string.about_sdks_policy_subtitle)
        binding.sdksPolicyRow.root.setOnClickListener {
            // Replaces the nav_host_fragment container directly instead of navigating.
            // addToBackStack lets LicenseSdkFragment's back button pop this transaction.
            // commitAllowingStateLoss still commits after the activity has saved its state, but
            // the change can then be lost on restore.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                val fragment = LicenseSdkFragment()
                replace(R.id.nav_host_fragment, fragment)
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        }
        binding.dataSettingsRow.icon.setImageResource(R.drawable.ic_about_policy)
        binding.dataSettingsRow.title.text = getString(R.string.about_data_settings)
        binding.dataSettingsRow.subtitle.text = getString(R.string.about_data_settings_subtitle)
        binding.dataSettingsRow.root.setOnClickListener {
            // Unlike the other link rows, the opened address comes from a different resource than
            // the subtitle.
            val dataSettingsUrl = getString(R.string.about_data_settings_url)
            Intent(Intent.ACTION_VIEW, dataSettingsUrl.toUri()).also { intent ->
                startActivity(intent)
            }
        }
    }
}
