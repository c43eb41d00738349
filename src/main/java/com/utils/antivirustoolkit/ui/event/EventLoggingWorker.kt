/*
 * Background work that reads exit_screen, exit_section and exit_counter from its input data and
 * logs one Firebase Analytics event, exit_event_type_2, with the counter as its quantity
 * parameter.
 */
package com.utils.antivirustoolkit.ui.event

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

class EventLoggingWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        val inputValues = inputData.keyValueMap
        val exitScreen = inputValues.getOrDefault("exit_screen", null) as String?
        val exitSection = inputValues.getOrDefault("exit_section", null) as String?
        val exitCounter = inputValues.getOrDefault("exit_counter", null) as Long?
        if (!exitScreen.isNullOrEmpty() && !exitSection.isNullOrEmpty() && exitCounter != null) {
            val builder = ParametersBuilder()
            builder.param("quantity", exitCounter)
            firebaseAnalytics.logEvent("exit_event_type_2", builder.bundle)
        }
        return Result.success()
    }
}
