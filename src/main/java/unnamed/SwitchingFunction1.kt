/*
 * Runs one of several one-argument behaviours, picked by the case number fixed at construction,
 * with two captured values supplying the rest of the context. The cases handled turn a media-store
 * cursor row into junk-file entries, set up the dashboard from a section list, start sensor or
 * seeding work from a sensor list, chain two callbacks, and mark a verification action as executed
 * before passing its score on. Each case first casts its captured values and its input to the
 * types it expects, so a mismatched pairing throws ClassCastException before any work is done.
 * Every case returns Unit, and an unlisted case number returns Unit without doing anything.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Single-argument function whose behaviour is selected by [caseId];
 * [firstArg] and [secondArg] are the values captured for that case.
 */
class SwitchingFunction1(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * The when is used as a statement and each branch returns from invoke directly. What firstArg,
     * secondArg and input mean differs per case, as the casts at the top of each branch show.
     */
    override fun invoke(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (caseId) {
            0 -> return run {
                val type = firstArg as JunkType
                val fileList = secondArg as ArrayList<FileDirItem>
                val cursor = input as Cursor
                try {
                    // A row whose mime type is null ends this case at once with Unit. No other
                    // column is read and nothing is added.
                    val mimeType = cursor.getString(cursor.getColumnIndex("mime_type")) ?: return@run Unit
                    val mimeTypeLower = mimeType.lowercase(Locale.getDefault())
                    val name = cursor.getString(cursor.getColumnIndex("_display_name"))
                    val size = cursor.getLong(cursor.getColumnIndex("_size"))
                    val path = cursor.getString(cursor.getColumnIndex("_data"))
                    // MediaStore keeps date_modified in seconds, so multiplying by 1000 gives
                    // milliseconds; for example, 5 becomes 5000.
                    val modifiedDate = 1000L * cursor.getLong(cursor.getColumnIndex("date_modified"))
                    mimeTypeLower.substringBefore("/")
                    // Junk category: USAGE takes ANR traces, LOG logs, TEMP temporary files, APK APK files
                    when (type) {
                        JunkType.USAGE -> {
                            // The pattern is anchored at both ends, so the whole path must match,
                            // not just a substring of it.
                            // %s is the data folder, e.g. "/data" gives "^(?:\/data\/anr\/...)$".
                            val anrPattern = String.format("^(?:%s/anr/[\\W\\w]+)$", android.os.Environment.getDataDirectory().path).replace("/", "\\/")
                            val regex = Regex(anrPattern)
                            // Only a path that matches in full is added. Every other path in this
                            // category is skipped.
                            if (regex.matches(path)) {
                                    fileList.add(
                                        FileDirItem(
                                            0,
                                            path,
                                            size,
                                            false,
                                            64,
                                            modifiedDate,
                                            name
                                        )
                                    )
                                }
                        }
                        JunkType.LOG -> {
                            // endsWith with ignoreCase false is case-sensitive, so "a.log" matches
                            // but "a.LOG" does not. The TEMP and APK checks below behave the same
                            // way.
                            if (path.endsWith(".log", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        JunkType.TEMP -> {
                            val hasTmpExtension = path.endsWith("tmp", false)
                            // The row is added if either ending check passes.
                            if (hasTmpExtension || path.endsWith(".temp", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        JunkType.APK -> {
                            if (path.endsWith(".apk", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        else -> Unit
                    }
                } catch (ignore: Exception) {
                }
                // Any exception thrown while reading the columns or matching the path is
                // swallowed, so that row is silently skipped and Unit is still returned.
                Unit
            }
            3 -> return run {
                val dashboard = firstArg as DashboardFragment
                val recyclerView = secondArg as RecyclerView
                // A null list makes this case do nothing. An empty list still runs every step
                // below, including appending ABOUT and launching the task.
                val sectionList = input as List<AppSectionModel>?
                if (sectionList != null) {
                    run {
                        val mainViewModel = dashboard.mainViewModel
                        try {
                            // Candidates are sections other than ABOUT whose alert count is above
                            // zero, with a null count treated as 0.
                            val filtered = sectionList.filter {
                                it.section != "ABOUT" && (it.alertCount
                                    ?: 0) > 0
                            }
                            // Shuffling and then taking two picks up to two distinct random
                            // candidates. With three candidates, both fields get different
                            // sections. With one, only pendingFeature is set and pendingAction
                            // becomes null. With none, both become null.
                            val picked = filtered.shuffled().take(2)
                            mainViewModel.pendingFeature =
                                picked.getOrNull(0)?.let { Feature.valueOf(it.section) }
                            mainViewModel.pendingAction =
                                picked.getOrNull(1)?.let { Feature.valueOf(it.section) }
                        } catch (ignore: Exception) {
                            // A section name with no Feature constant makes valueOf throw. Both
                            // fields are then cleared together so they never disagree.
                            mainViewModel.pendingFeature = null
                            mainViewModel.pendingAction = null
                        }
                        // JUNK is left out of both the problem total and the displayed rows.
                        val list = sectionList.filter { it.section != Feature.JUNK.name }
                        val dashboardViewModel = dashboard.viewModel
                        // Alert counts are summed with null counted as 0; for example, counts 2,
                        // null and 3 give a total of 5.
                        dashboardViewModel.totalProblems.value = list.sumOf { it.alertCount ?: 0 }
                        val shownSections = ArrayList(list)
                        val sectionFilter = DispatchFunction(caseId = 16)
                        // Entries for which DispatchFunction case 16 returns true are removed from
                        // the copy, so sectionList itself is left unchanged.
                        shownSections.removeIf { sectionFilter(it) as Boolean }
                        // ABOUT is appended after filtering, so it is always the last row, even
                        // when no other section remains.
                        shownSections.add(
                            AppSectionModel(
                                "ABOUT",
                                0,
                                0L,
                                0L
                            )
                        )
                        recyclerView.adapter = DashboardSectionAdapter(shownSections, dashboard)
                        val context = dashboard.context
                        // With no attached context the flag counts as false and navigation is
                        // skipped. If the preference is missing, it defaults to true.
                        val firstCalibration =
                            if (context != null) AppUtils.getBooleanPref(
                                context,
                                "FIRST_CALIBRATION",
                                true
                            ) else false
                        val shouldShow = mainViewModel.firstLaunch && firstCalibration
                        // pendingRefresh is set before navigating, so a later call made while it
                        // is still true does not navigate again.
                        if (shouldShow && !dashboard.pendingRefresh) {
                            dashboard.pendingRefresh = true
                            // Once per run: coming back to the dashboard does not redirect again.
                            mainViewModel.firstLaunch = false
                            dashboard.findNavController()
                                .navigate(com.utils.antivirustoolkit.R.id.sensorCalibrationFragment)
                        }
                        // Each stored list is read before the block after it clears that key, so
                        // the names saved earlier are still used. Reversing the order would lose
                        // them.
                        val unprocessedSections = AppUtils.getStringListPref(
                            dashboard.requireContext(),
                            "UNPROCESSED_PROBLEMS"
                        ).toMutableList()
                        // The stored list is cleared only when at least one non-JUNK section
                        // arrived. With an empty list the saved names stay for a later call.
                        // commit writes synchronously.
                        if (list.isNotEmpty()) {
                            dashboard.requireContext().getSharedPreferences(
                                "settings_toolkit_av",
                                Context.MODE_MULTI_PROCESS
                            ).edit()
                                .putString(
                                    "UNPROCESSED_PROBLEMS",
                                    null
                                )
                                .commit()
                        }
                        val unprocessedSensors = AppUtils.getStringListPref(
                            dashboard.requireContext(),
                            "UNPROCESSED_SENSOR_PROBLEMS"
                        ).toMutableList()
                        if (list.isNotEmpty()) {
                            dashboard.requireContext().getSharedPreferences(
                                "settings_toolkit_av",
                                Context.MODE_MULTI_PROCESS
                            ).edit()
                                .putString(
                                    "UNPROCESSED_SENSOR_PROBLEMS",
                                    null
                                )
                                .commit()
                        }
                        // Each saved sensor name marks the first matching sensor in the view model
                        // as not OK. A name with no match, or a null sensor list, is ignored.
                        for (sensorName in unprocessedSensors) {
                            val sensors = dashboardViewModel.sensors.value
                            if (sensors != null) {
                                sensors.firstOrNull { it.sensor == sensorName }?.isOk = false
                            }
                        }
                        // Each saved section name sets the alert count of the first matching
                        // section in the view model's own list to 1.
                        for (sectionName in unprocessedSections) {
                            val sections = dashboardViewModel.sections.value
                            if (sections != null) {
                                sections.firstOrNull { it.section == sectionName }?.alertCount = 1
                            }
                        }
                        // Both name lists go to UnprocessedProblemsTask, which is launched in the
                        // view model's scope and is therefore cancelled along with the view model.
                        dashboardViewModel.viewModelScope.launch(
                            block = UnprocessedProblemsTask(unprocessedSections, dashboardViewModel, unprocessedSensors, null)
                        )
                        // The status is rebuilt only when saved names were found, and only after
                        // the flags above have been applied.
                        if (unprocessedSections.isNotEmpty() || unprocessedSensors.isNotEmpty()) {
                            dashboardViewModel.status.value = dashboardViewModel.buildStatus()
                        }
                    }
                }
                Unit
            }
            4 -> return run {
                val viewModel = firstArg as DashboardViewModel
                // The context may be null; it is passed to the seeding path unchecked.
                val context = secondArg as Context?
                val sensors = input as List<*>?
                if (sensors != null && sensors.isNotEmpty()) {
                    // A non-empty list goes to DashboardSensorsTask; a null or empty one starts the
                    // other task with the captured context instead.
                    viewModel.viewModelScope.launch(block = DashboardSensorsTask(viewModel, sensors, null, 2))
                } else {
                    // Kind 4 seeds the sensors; it launches its own database work.
                    SuspendTaskContinuation(viewModel, context, null, 4).invokeSuspend(Unit)
                }
                Unit
            }
            11 -> return run {
                val block = firstArg as Function1<Any?, Any?>?
                val onSuccess = secondArg as Function1<Any?, Any?>
                // block is optional. Both callbacks receive the same input, block first, and if
                // block throws, onSuccess is not called.
                block?.invoke(input)
                onSuccess.invoke(input)
                Unit
            }
            14 -> return run {
                val action = firstArg as String
                val onSuccess = secondArg as Function1<Any?, Any?>
                val score = input as Double
                try {
                    // If AppHolder holds no context, the safe calls skip the write without logging
                    // anything. For example, the action "login" sets the key action_executed_login
                    // to true; commit writes synchronously.
                    AppHolder.context?.getSharedPreferences(
                        "recaptcha_prefs",
                        Context.MODE_PRIVATE
                    )?.edit()?.putBoolean(
                        "action_executed_${action}",
                        true
                    )?.commit()
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error marking action as executed", e)
                }
                // The callback runs even if marking failed, and its exceptions are logged instead
                // of reaching the caller.
                try {
                    onSuccess.invoke(score)
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error in onSuccess callback", e)
                }
                Unit
            }
            else -> return Unit
        }
    }
}
