/*
 * Reacts to broadcasts only when NotificationService is not already running. After a
 * package-replaced action it makes sure the default Firebase app exists, then starts a Remote
 * Config fetch whose completion goes to RemoteConfigFetchListener along with this receiver, the
 * context and the intent. Any other action starts NotificationService in the foreground, with the
 * broadcast's action copied onto the service intent.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import unnamed.DispatchFunction
import unnamed.RemoteConfigFetchListener
import unnamed.SearchCloseListener

class BootReceiver : BroadcastReceiver() {

    private val logTag = "BootReceiver"

    companion object {
        const val _UPDATE = 0

        @JvmStatic
        fun isNotificationServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches by class name; on Android 8 and later getRunningServices lists only the
            // caller's own services, which is enough here because NotificationService belongs to
            // this app.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (NotificationService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            // A null intent gives a null action, which takes the else branch and starts the
            // service with no action set.
            val action = intent?.action

            if ((action == Intent.ACTION_MY_PACKAGE_REPLACED || action == Intent.ACTION_PACKAGE_REPLACED)) {
                if (!isNotificationServiceRunning(context)) {
                    try {
                        // getInstance throws IllegalStateException when the default app has not
                        // been initialized, so the catch works as a lazy initializer.
                        FirebaseApp.getInstance()
                    } catch (e: IllegalStateException) {
                        Log.e(logTag, "Firebase not initialized. Initializing now.")
                        FirebaseApp.initializeApp(context)
                    }

                    try {
                        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                        val configSettings = remoteConfigSettings { DispatchFunction(8).invoke(this) }
                        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(RemoteConfigFetchListener(firebaseRemoteConfig, this, context, intent))
                            .addOnFailureListener(SearchCloseListener(this, 4))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (!isNotificationServiceRunning(context)) {
                    val serviceIntent = Intent(context, NotificationService::class.java)
                    if (action != null) {
                        serviceIntent.action = action
                    }
                    try {
                        // On newer Android versions this start can throw while the app is in the
                        // background; the error is only printed and the broadcast still completes.
                        ContextCompat.startForegroundService(context, serviceIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
