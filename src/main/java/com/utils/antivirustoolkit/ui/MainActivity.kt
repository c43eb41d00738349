package com.utils.antivirustoolkit.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.utils.antivirustoolkit.R
import unnamed.ActivityContext
import unnamed.AdLoadManager
import unnamed.MainViewModel
import unnamed.ViewModelFactories
import java.util.Locale

/** The one activity: hosts every screen in the navigation graph and holds the screens' shared state. */
class MainActivity : ActivityContext() {

    lateinit var mainViewModel: MainViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        if (mainViewModel.adProvider == null) {
            mainViewModel.adProvider = AdLoadManager().also { it.loadInterstitial(this) }
        }
    }

    fun navigateToDashboard() {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.navigate(R.id.dashboardFragment, null, NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build())
    }

    /** The native-ad slot: the ad stand-in answers no fill, so the slot stays empty and hidden. */
    fun bindNativeAd(owner: LifecycleOwner, container: ViewGroup) {
        container.visibility = View.GONE
    }

    /** Shows the app in the one language its texts are written in, whatever the device's. */
    @Suppress("DEPRECATION")
    fun applyForcedLanguage() {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
