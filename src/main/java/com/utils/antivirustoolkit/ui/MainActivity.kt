package com.utils.antivirustoolkit.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import unnamed.AdLoadManager
import unnamed.MainViewModel
import unnamed.ViewModelFactories
import java.util.Locale

/** The one activity: hosts every screen in the navigation graph and holds the screens' shared state. */
class MainActivity : AppCompatActivity() {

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

    /** Shows the app in the one language its texts are written in, whatever the device's. */
    @Suppress("DEPRECATION")
    fun applyForcedLanguage() {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Shows [container] only while the ad loader holds a native ad; with no fill the slot stays empty. */
    fun bindNativeAd(owner: LifecycleOwner, container: ViewGroup) {
        val ads = mainViewModel.adProvider ?: return
        ads.nativeLiveData.observe(owner) { loaded ->
            container.visibility = if (loaded == true && ads.nativeAd != null) View.VISIBLE else View.GONE
        }
        ads.loadNative(this)
    }
}
