/*
 * Lets the user switch analytics and ad consent options on or off. onViewCreated pads the root for
 * the system bars and restores five switches from boolean preferences that default to true. It
 * then labels each row and attaches a CheckChangeListener with indices 0 to 4.
 * applyConsentSettings reads all five switches, sends four of them to Firebase Analytics as
 * consent statuses, and enables or disables collection with the fifth. It writes all five back
 * under the same preference keys, so the screen reopens in the state last applied.
 */
package com.utils.antivirustoolkit.ui.about

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.analytics
import com.utils.antivirustoolkit.R
import unnamed.AppUtils
import unnamed.BatteryUpdateTask
import unnamed.CheckChangeListener
import unnamed.ClickHandler
import unnamed.FragmentAboutDataSettingsBinding
import unnamed.MainViewModel
import unnamed.Feature

class AboutDataSettingsFragment : Fragment() {

    /**
     * Set in onCreateView and read by both onViewCreated and applyConsentSettings, so both need
     * the view to be created first.
     */
    lateinit var binding: FragmentAboutDataSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_data_settings, container, false)

        val mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.toolbar.setItem(Feature.DEVICE_INFO)

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.setupSystemBars(requireActivity())

        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        // These switches are restored before their listeners are attached below, so these
        // assignments fire no check-change callback. A missing key reads as true, so every option
        // starts enabled on first run.
        binding.firebaseAnalyticsItem.switchView.isChecked =  AppUtils.getBooleanPref(requireContext(), "analyticsFirebase", true)
        binding.analyticsStorageItem.switchView.isChecked =  AppUtils.getBooleanPref(requireContext(), "analyticsStorage", true)
        binding.adStorageItem.switchView.isChecked =  AppUtils.getBooleanPref(requireContext(), "adStorage", true)
        binding.adUserDataItem.switchView.isChecked =  AppUtils.getBooleanPref(requireContext(), "adUserData", true)
        binding.adPersonalizationItem.switchView.isChecked =  AppUtils.getBooleanPref(requireContext(), "adPersonalization", true)

        // Posted to the main looper with a 100 ms delay, so it runs after this method returns
        // rather than during view setup.
        Handler(Looper.getMainLooper()).postDelayed(BatteryUpdateTask(this, 1), 100)
        binding.toolbar.subtitleView.visibility = View.GONE
        binding.toolbar.button.setOnClickListener(ClickHandler(this, 0))

        binding.firebaseAnalyticsItem.title.text = getString(R.string.about_firebase_analytics_collection)
        binding.firebaseAnalyticsItem.description.text = getString(R.string.about_firebase_analytics_collection_desc)
        // Each row's listener gets its own index, 0 to 4, in the same order as the preference keys
        // restored above.
        binding.firebaseAnalyticsItem.switchView.setOnCheckedChangeListener(CheckChangeListener(this, 0))

        binding.analyticsStorageItem.title.text = getString(R.string.about_analytics_storage)
        binding.analyticsStorageItem.description.text = getString(R.string.about_analytics_storage_desc)
        binding.analyticsStorageItem.switchView.setOnCheckedChangeListener(CheckChangeListener(this, 1))

        binding.adStorageItem.title.text = getString(R.string.about_ad_storage)
        binding.adStorageItem.description.text = getString(R.string.about_ad_storage_desc)
        binding.adStorageItem.switchView.setOnCheckedChangeListener(CheckChangeListener(this, 2))

        binding.adUserDataItem.title.text = getString(R.string.about_ad_user_data)
        binding.adUserDataItem.description.text = getString(R.string.about_ad_user_data_desc)
        binding.adUserDataItem.switchView.setOnCheckedChangeListener(CheckChangeListener(this, 3))

        binding.adPersonalizationItem.title.text = getString(R.string.about_ad_personalization_signals)
        binding.adPersonalizationItem.description.text = getString(R.string.about_ad_personalization_signals_desc)
        binding.adPersonalizationItem.switchView.setOnCheckedChangeListener(CheckChangeListener(this, 4))

    }

    /**
     * Uses the live switch states rather than the stored preferences. For example, with every
     * switch on, all four consent types are granted and collection is enabled. The binding must
     * already be set.
     */
    fun applyConsentSettings() {
        val isAnalyticsFirebaseEnabled = binding.firebaseAnalyticsItem.switchView.isChecked
        val isAnalyticsStorageEnabled = binding.analyticsStorageItem.switchView.isChecked
        val isAdStorageEnabled = binding.adStorageItem.switchView.isChecked
        val isAdUserDataEnabled = binding.adUserDataItem.switchView.isChecked
        val isAdPersonalizationEnabled = binding.adPersonalizationItem.switchView.isChecked

        // The Firebase collection switch has no ConsentType here and is applied separately below.
        // For example, ad storage off and the rest on gives AD_STORAGE DENIED and the other three
        // GRANTED.
        val consentSettings = mapOf(
            ConsentType.ANALYTICS_STORAGE to if (isAnalyticsStorageEnabled)
                ConsentStatus.GRANTED
            else
                ConsentStatus.DENIED,
            ConsentType.AD_STORAGE to if (isAdStorageEnabled)
                ConsentStatus.GRANTED
            else
                ConsentStatus.DENIED,
            ConsentType.AD_USER_DATA to if (isAdUserDataEnabled)
                ConsentStatus.GRANTED
            else
                ConsentStatus.DENIED,
            ConsentType.AD_PERSONALIZATION to if (isAdPersonalizationEnabled)
                ConsentStatus.GRANTED
            else
                ConsentStatus.DENIED
        )

        Firebase.analytics.setConsent(consentSettings)
        Firebase.analytics.setAnalyticsCollectionEnabled(isAnalyticsFirebaseEnabled)

        // These keys match the ones read in onViewCreated, so the saved values become the switch
        // states next time. Renaming a key here requires the same change there.
        AppUtils.putBooleanPref(requireContext(), "analyticsFirebase", isAnalyticsFirebaseEnabled)
        AppUtils.putBooleanPref(requireContext(), "analyticsStorage", isAnalyticsStorageEnabled)
        AppUtils.putBooleanPref(requireContext(), "adStorage", isAdStorageEnabled)
        AppUtils.putBooleanPref(requireContext(), "adUserData", isAdUserDataEnabled)
        AppUtils.putBooleanPref(requireContext(), "adPersonalization", isAdPersonalizationEnabled)
    }

}
