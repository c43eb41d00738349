package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

class RestartServiceWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    /**
     * A running NotificationService means there is nothing to do. A failed lookup falls through to
     * a start attempt.
     */
    override fun doWork(): Result {
        try {
            val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
                if (NotificationService::class.java.name == service.service.className) {
                    return Result.success()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val serviceIntent = Intent(
                applicationContext,
                NotificationService::class.java
            )
            // Started as a foreground service, as the boot receiver does, since a worker may run
            // while the app is in the background; a failure is printed, and the worker still
            // reports success so WorkManager does not retry.
            ContextCompat.startForegroundService(applicationContext, serviceIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }
}
