/*
 * Starts the app from the intent that launched the activity. onCreate maps the intent action to a
 * Feature, and when that works it logs the click to Firebase Analytics. onViewCreated then shows
 * the version, starts the splash view model and, for the two device features, gathers storage
 * stats. It routes right away on a "restart" action, or else on a continue click.
 * routeByPushAction reads the Feature that onCreate stored, and the activity-scoped MainViewModel
 * is shared with the screens it opens.
 */
package com.utils.antivirustoolkit.ui.splash

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AppUtils
import unnamed.Event
import unnamed.MainViewModel
import unnamed.Feature
import unnamed.SplashBaseFragment
import unnamed.SplashBinding
import unnamed.SplashViewModel
import unnamed.StorageStatsHelper

class SplashFragment : SplashBaseFragment() {

    lateinit var binding: SplashBinding
    lateinit var viewModel: SplashViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Stays null when the intent has no action or its action is not a Feature name. It is set in
     * onCreate and read later by onViewCreated and routeByPushAction.
     */
    var pushAction: Feature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1) Поймать действие пуша/ярлыка
        try {
            // valueOf throws for any action that is not a Feature name, such as a launcher
            // action or "restart". pushAction then stays null.
            pushAction = activity?.intent?.action?.let { Feature.valueOf(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 2) Лог в Firebase
        val intent = activity?.intent
        val firebaseAnalytics = Firebase.analytics
        // The click is logged only when the action maps to a Feature.
        intent?.action?.let { action ->
            if (pushAction != null) {
                try {
                    val type = intent.getStringExtra("type")
                    val raw = intent.getStringExtra("raw")
                    // The name parameter is always the raw action string; type and raw are added
                    // only when the intent carries those extras.
                    val params = Bundle().apply {
                        putString("name", action)
                        if (type != null) putString("type", type)
                        if (raw != null) putString("raw", raw)
                    }
                    firebaseAnalytics.logEvent("at_push_clicked", params)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // routeByPushAction reads isReady from this activity-scoped model and writes scanResult to
        // it, so later destinations see the same instance.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this

        val window = requireActivity().window
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Если просто рестарт задачи — роутим сразу и уходим
        val action: String? = activity?.intent?.action
        // A restart skips the version text, the progress setup, viewModel.init and the
        // continue-button listener.
        if (action == "restart") {
            routeByPushAction()
            return
        }

        // Версия приложения
        var versionName: String? = "1.0"
        // The "1.0" default survives only when getPackageInfo throws NameNotFoundException. A null
        // context makes the safe-call chain assign null instead.
        try {
            val ctx = context
            versionName = ctx?.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        binding.versionText.text = "App version $versionName"
        // The progress view is set to a maximum of 100, so its progress counts out of 100.
        binding.progressView.progressMax = 100f

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. It
        // gets the fragment itself as its argument.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.init(this@SplashFragment) }

        // DEVICE_INFO and DEVICE_MEMORY both trigger the same collection.
        if (pushAction == Feature.DEVICE_INFO) collectDeviceInfo()
        if (pushAction == Feature.DEVICE_MEMORY) collectDeviceInfo()


        binding.continueButton.setOnClickListener {
            try {
                routeByPushAction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * The helper is built with the activity on the calling thread, and the queries run on the IO
     * dispatcher. The scope is not tied to any lifecycle, so the work goes on after the fragment
     * is gone. The returned values are not kept here.
     */
    fun collectDeviceInfo() {
        val stats = StorageStatsHelper(requireActivity())
        CoroutineScope(Dispatchers.IO).launch {
            stats.totalInternalStorage()
            stats.freeInternalStorage()
            stats.usedInternalStorage()
            stats.totalExternalStorage()
            stats.freeExternalStorage()
            stats.usedExternalStorage()
            stats.totalRAMMemory()
            stats.usedInternalStorage()
        }
    }

    /**
     * The guard returns without navigating unless the splash is the current destination, so a
     * second click or a late call does nothing. applyForcedLanguage runs before the guard, and a
     * host that is not MainActivity throws, which the catch below absorbs. The unmatched and null
     * actions post firstRouter through view, which does nothing once the view is null.
     */
    fun routeByPushAction() {
        try {
            (activity as MainActivity).applyForcedLanguage()
            val currentId = findNavController().currentDestination?.id ?: return
            if (currentId != R.id.splashFragment) return

            // Берём CTX один раз – он нужен во всех кейсах с проверкой соглашения
            val ctx = context

            when (pushAction) {
                Feature.ANTI_VIRUS -> {
                    // Goes straight to the antivirus screen only when the model is not ready and
                    // the agreement pref is true. For example, agreed true with isReady true falls
                    // through to firstRouter.
                    if (!mainViewModel.isReady() && ctx?.let { AppUtils.getBooleanPref(it, "ALREADY_AGREED_1") } == true) {
                        findNavController().navigate(R.id.antivirusFragment)
                    } else {
                        view?.post { viewModel.firstRouter(this) }
                    }
                }

                Feature.CLEANER_SCAN -> {
                    // Гейт: если не собрали согласие — пустим в пайплайн как обычно
                    val agreed = ctx?.let { AppUtils.getBooleanPref(it, "ALREADY_AGREED_1") } == true

                    if (agreed) {
                        // The shared event is set before navigating, so it is already present when
                        // the junk destination is reached.
                        mainViewModel.scanResult.value = Event(true)
                        findNavController().navigate(R.id.action_splashFragment_to_junkFragment)
                    } else {
                        view?.post { viewModel.firstRouter(this) }
                    }
                }

                // These features navigate directly with no agreement check.
                Feature.DEVICE_BATTERY   -> findNavController().navigate(R.id.action_splashFragment_to_infoBatteryFragment)
                Feature.DEVICE_INFO      -> findNavController().navigate(R.id.action_splashFragment_to_infoDeviceFragment)
                Feature.DEVICE_MEMORY    -> findNavController().navigate(R.id.action_splashFragment_to_infoMemoryFragment)
                Feature.BLOCK_APPS       -> findNavController().navigate(R.id.action_splashFragment_to_appsMonitoringFragment)
                Feature.DEVICE_WIFI      -> findNavController().navigate(R.id.action_splashFragment_to_infoWifiFragment)
                Feature.TEST_SENSORS     -> findNavController().navigate(R.id.action_splashFragment_to_sensorCalibrationFragment)
                else -> view?.post { viewModel.firstRouter(this) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
