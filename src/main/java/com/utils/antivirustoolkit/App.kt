/*
 * Sets up the application process: it supplies WorkManager's configuration on demand and starts
 * AppsFlyer in every process. Only in the main process does it store the application in AppHolder
 * and start the reCAPTCHA client on AppHolder's coroutine scope.
 */
package com.utils.antivirustoolkit

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log

import androidx.work.Configuration

import com.appsflyer.AppsFlyerLib

import kotlinx.coroutines.launch

import unnamed.AppHolder

class App : unnamed.BaseApplication(), Configuration.Provider {

    /**
     * WorkManager reads this getter when it initializes on demand, and only INFO and higher
     * messages are logged.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onCreate() {
        super.onCreate()

        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_key), null, this)
        AppsFlyerLib.getInstance().start(this)

        // This is null if the process list is null or no entry has this pid, and either case makes
        // the main-process check below false.
        val currentProcessName =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses?.find { it.pid == Process.myPid() }?.processName
        // Initialize only in the main process
        if (packageName == currentProcessName) {
            val recaptchaKey = getString(R.string.recaptcha)
            AppHolder.context = this
            // onCreate returns without waiting for the reCAPTCHA client to finish setting up.
            AppHolder.scope.launch {
                AppHolder.initRecaptchaClient(this@App, recaptchaKey)
            }
        }
    }
}
