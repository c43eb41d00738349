/*
 * Runs one of many one-argument behaviours, picked by the case number fixed at construction, with
 * two captured values providing that case's context. The cases cover junk-file matching from
 * cursor rows, opening a storage folder picker, dashboard setup from a section list, launching
 * scan or seeding coroutines, collecting file paths, inserts through DAO insert adapters, LiveData
 * transformation callbacks, building serializer descriptors, ad-event handling and tracking layout
 * size. Each case casts its captured values and its input to the types it expects, so a mismatched
 * pairing throws ClassCastException. Most cases return Unit; the delegating ones return whatever
 * the call they forward to returns, and any unlisted case number falls through to
 * com.inmobi.media.ub.a.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.util.Log
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.moloco.sdk.publisher.createAdInfo
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import java.util.Locale
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.serialization.KSerializer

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
     * Each branch returns from invoke directly. Branch 2 uses an inner return, so it also leaves
     * invoke, carrying the delegated value.
     */
    override fun invoke(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (caseId) {
            0 -> return run {
                val type = firstArg as JunkType
                val fileList = secondArg as ArrayList<FileDirItem>
                val cursor = input as Cursor
                try {
                    // A row whose mime type is null ends this case at once with Unit, and none of
                    // the later columns are read.
                    val mimeType = cursor.getString(cursor.getColumnIndex("mime_type")) ?: return@run Unit
                    val mimeTypeLower = mimeType.toLowerCase(Locale.getDefault())
                    val name = cursor.getString(cursor.getColumnIndex("_display_name"))
                    val size = cursor.getLong(cursor.getColumnIndex("_size"))
                    val path = cursor.getString(cursor.getColumnIndex("_data"))
                    // MediaStore stores date_modified in seconds, so multiplying by 1000 gives
                    // milliseconds; for example, 5 becomes 5000.
                    val modifiedDate = 1000L * cursor.getLong(cursor.getColumnIndex("date_modified"))
                    StringsKt.a0(mimeTypeLower, "/")
                    // Junk category by ordinal: 0 ANR traces, 1 logs, 2 temporary files, 6 APK files
                    when (type.ordinal) {
                        0 -> {
                            val anrPattern = kotlin.text.c.o("^(?:%s/anr/[\\W\\w]+)$", "/", "\\/", false)
                            val regex = Regex(anrPattern)
                            if (regex.c(path)) {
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
                        1 -> {
                            if (StringsKt.C(path, ".log", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        2 -> {
                            val hasTmpExtension = StringsKt.C(path, "tmp", false)
                            if (hasTmpExtension || StringsKt.C(path, ".temp", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        6 -> {
                            if (StringsKt.C(path, ".apk", false)) {
                                    fileList.add(FileDirItem(0, path, size, false, 64, modifiedDate, name))
                                }
                        }
                        else -> Unit
                    }
                } catch (ignore: Exception) {
                }
                // Any exception thrown while reading columns or checking the path is swallowed, so
                // that row is silently skipped and Unit is still returned.
                Unit
            }
            1 -> return run {
                val activity = firstArg as Activity
                val path = secondArg as String
                // When the input is false, nothing happens and Unit is returned.
                val shouldTakeOverCard = input as Boolean
                if (shouldTakeOverCard) {
                    // The folder picker opens with advanced storage shown and, through
                    // INITIAL_URI, starts at the tree of the volume that holds path.
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                    val extra = "android.content.extra.SHOW_ADVANCED"
                    intent.putExtra(extra, true)
                    val targetUri = StorageVolumeUtils.getInitialTreeUri(
                        activity,
                        StorageVolumeUtils.getVolumeId(activity, path)
                    )
                    intent.putExtra("android.provider.extra.INITIAL_URI", targetUri)
                    try {
                        // Request code 1000 is how the activity's onActivityResult tells this
                        // result apart.
                        activity.startActivityForResult(intent, 1000)
                    } catch (ignore: Exception) {
                        intent.setType("*/*")
                        try {
                            activity.startActivityForResult(intent, 1000)
                        } catch (e: ActivityNotFoundException) {
                            Coroutines.showToast(activity, com.utils.antivirustoolkit.R.string.system_service_disabled, 1)
                        } catch (e: Exception) {
                            Coroutines.showToast(activity, com.utils.antivirustoolkit.R.string.unknown_error_occurred, 0)
                        }
                    }
                }
                Unit
            }
            2 -> return run {
                // The inner return leaves invoke with the result of k, which receives the captured
                // string, the argument array and the database passed in.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(
                    firstArg as String,
                    secondArg as Array<Any?>,
                    input as SupportSQLiteDatabase
                )
            }
            3 -> return run {
                val section = firstArg as DashboardFragment
                val recyclerView = secondArg as RecyclerView
                // A null list makes this case do nothing. An empty list still runs every step
                // below, including appending ABOUT and launching the task.
                val truncatedList = input as List<AppSectionModel>?
                if (truncatedList != null) {
                    run {
                        val viewModel = section.mainViewModel
                        try {
                            // Candidates are sections other than ABOUT whose alert count is above
                            // zero, with a null count treated as 0.
                            val filtered = truncatedList.filter {
                                it.section != "ABOUT" && (it.alertCount
                                    ?: 0) > 0
                            }
                            // Positions 0 and 1 of this shortened list fill the two pending
                            // fields; when CollectionsKt.P gives null, that field is left null.
                            val truncated = CollectionsKt.f0(kotlin.collections.a.d(filtered), 2)
                            viewModel.pendingFeature =
                                (CollectionsKt.P(0, truncated) as AppSectionModel?)?.let { ScanType2.valueOf(it.section) }
                            viewModel.pendingAction =
                                (CollectionsKt.P(1, truncated) as AppSectionModel?)?.let { ScanType2.valueOf(it.section) }
                        } catch (ignore: Exception) {
                            // If valueOf finds no ScanType2 constant for a section name, it
                            // throws, and both fields are reset to null together so they never
                            // disagree.
                            viewModel.pendingFeature = null
                            viewModel.pendingAction = null
                        }
                        val list = truncatedList.filter { it.section != ScanType2.JUNK.name }
                        val viewModel2 = section.viewModel
                        // JUNK is excluded, and null counts are treated as 0; for example, counts
                        // 2, null and 3 give a total of 5.
                        viewModel2.totalProblems.value = list.sumOf { it.alertCount ?: 0 }
                        val mutable = ArrayList(list)
                        val sectionFilter = SwitchingLambda(16)
                        // SwitchingPredicate case 9 wraps SwitchingLambda case 16 as the removal
                        // test. Only the copy is changed.
                        mutable.removeIf(SwitchingPredicate(sectionFilter, 9))
                        // ABOUT is appended after filtering, so it is always the last row, even
                        // when nothing else remains.
                        mutable.add(
                            AppSectionModel(
                                "ABOUT",
                                0,
                                0L,
                                0L
                            )
                        )
                        recyclerView.adapter = DashboardSectionAdapter(mutable, section)
                        val context = section.context
                        // With no attached context the flag counts as false and navigation is
                        // skipped. A missing preference defaults to true.
                        val firstCalibration =
                            if (context != null) AppUtils.getBooleanPref(
                                context,
                                "FIRST_CALIBRATION",
                                true
                            ) else false
                        val shouldShow = viewModel.firstLaunch && firstCalibration
                        // pendingRefresh is set before navigating, so a later call made while it
                        // is still true does not navigate again.
                        if (shouldShow && !section.pendingRefresh) {
                            section.pendingRefresh = true
                            section.findNavController()
                                .navigate(com.utils.antivirustoolkit.R.id.sensorCalibrationFragment)
                        }
                        // Each stored list is read before the following block clears that key.
                        // Swapping the order would discard the saved names.
                        val unprocessedFeatureIds = CollectionsKt.o0(
                            AppUtils.getStringListPref(
                                section.requireContext(),
                                "UNPROCESSED_PROBLEMS"
                            ) as Collection<*>
                        )
                        // The key is cleared only when a non-JUNK section arrived, so an empty
                        // list keeps the saved names for a later call. commit writes
                        // synchronously.
                        if (list.isNotEmpty()) {
                            section.requireContext().getSharedPreferences(
                                "settings_toolkit_av",
                                4
                            ).edit()
                                .putString(
                                    "UNPROCESSED_PROBLEMS",
                                    null
                                )
                                .commit()
                        }
                        val sensorList = CollectionsKt.o0(
                            AppUtils.getStringListPref(
                                section.requireContext(),
                                "UNPROCESSED_SENSOR_PROBLEMS"
                            ) as Collection<*>
                        )
                        if (list.isNotEmpty()) {
                            section.requireContext().getSharedPreferences(
                                "settings_toolkit_av",
                                4
                            ).edit()
                                .putString(
                                    "UNPROCESSED_SENSOR_PROBLEMS",
                                    null
                                )
                                .commit()
                        }
                        // Each saved sensor name finds the first sensor with that name and sets
                        // its sensor field to false. Unmatched names and a null list are skipped.
                        for (item in sensorList) {
                            val sensorName = item as String
                            val sensors = viewModel2.sensors.value as List<SensorModel>?
                            if (sensors != null) {
                                sensors.firstOrNull { it.name == sensorName }?.sensor = false
                            }
                        }
                        // Each saved section name sets the alert count of the first matching
                        // section in the view model's list to 1.
                        for (item in unprocessedFeatureIds) {
                            val sectionName = item as String
                            val sections = viewModel2.sections.value as List<AppSectionModel>?
                            if (sections != null) {
                                sections.firstOrNull { it.section == sectionName }?.alertCount = 1
                            }
                        }
                        // Both name lists are handed to UnprocessedProblemsTask, launched through
                        // CoroutineLauncher in the view model's scope.
                        CoroutineLauncher.launch(
                            viewModel2.viewModelScope,
                            null,
                            null,
                            UnprocessedProblemsTask(unprocessedFeatureIds, viewModel2, sensorList, null),
                            3
                        )
                        // The status is rebuilt only when saved names were found, after the flags
                        // above have been applied.
                        if (unprocessedFeatureIds.isNotEmpty() || sensorList.isNotEmpty()) {
                            viewModel2.status.value = viewModel2.buildStatus()
                        }
                    }
                }
                Unit
            }
            4 -> return run {
                val viewModel = firstArg as DashboardViewModel
                val context = secondArg as Context?
                val scanResults = input as List<*>?
                if (scanResults != null && scanResults.isNotEmpty()) {
                    // A non-empty result list goes to ScanResultsTask. A null or empty one
                    // launches SuspendTaskContinuation with the captured context, which may be
                    // null. Both run in the view model's scope.
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ScanResultsTask(viewModel, scanResults, null, 2),
                        3
                    )
                } else {
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        SuspendTaskContinuation(viewModel, context, null, 4),
                        3
                    )
                }
                Unit
            }
            5 -> return run {
                val adapter = firstArg as FileManagerAdapter
                val fileManagerPath = secondArg as ArrayList<String>
                (input as ArrayList<FileDirItem>).forEach { fileDirItem ->
                    val absolutePath = StorageVolumeUtils.resolvePath(adapter.storageRoot, fileDirItem.path).toString()
                    // Each item's path is resolved against the adapter's storage root before being
                    // appended along with the shared path list. An empty input appends nothing.
                    adapter.appendPath(absolutePath, fileManagerPath)
                }
                Unit
            }
            6 -> return run {
                val holder = firstArg as FileActionHandler
                // Only a true input does anything. The selected path is stored on the handler
                // before ActionInvoker case 15 is executed, so the field is already set when that
                // action starts.
                if (input as Boolean) {
                    holder.selectedPath = (secondArg as FileDirItem).path
                    BuildVersionUtils.execute(ActionInvoker(holder, 15))
                }
                Unit
            }
            7 -> return run {
                val executor = firstArg as HandlerExecutor
                val task = secondArg as DelayedTask
                // removeCallbacks drops any posts of this task that have not run yet; a run
                // already in progress is not stopped.
                executor.handler.removeCallbacks(task)
                Unit
            }
            8 -> return run {
                val hd = firstArg as Hd
                val ad = secondArg as com.inmobi.media.tm
                // Cases 8 to 10 all forward to Hd.a with the captured Hd and the native ad input.
                // Only the second argument differs, and the call's result is returned.
                Hd.a(hd, ad, input as InMobiNative)
            }
            9 -> return run {
                val hd = firstArg as Hd
                val status = secondArg as InMobiAdRequestStatus
                Hd.a(hd, status, input as InMobiNative)
            }
            10 -> return run {
                val hd = firstArg as Hd
                val adMetaInfo = secondArg as AdMetaInfo
                Hd.a(hd, adMetaInfo, input as InMobiNative)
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
            12 -> return run {
                val keySerializer = firstArg as KSerializer<*>
                val valueSerializer = secondArg as KSerializer<*>
                val builder = input as SerialBuilder
                // The key element is added before the value element, each described by its own
                // serializer's descriptor.
                SerialBuilder.addElement(
                    builder,
                    "key",
                    keySerializer.descriptor,
                )
                SerialBuilder.addElement(
                    builder,
                    "value",
                    valueSerializer.descriptor,
                )
                Unit
            }
            13 -> return run {
                val locker = firstArg as CoroutineState
                val waiter = secondArg as LockWaiter
                // The owner recorded on the waiter is what gets unlocked on the captured locker.
                locker.unlock(waiter.owner)
                Unit
            }
            14 -> return run {
                val action = firstArg as String
                val onSuccess = secondArg as Function1<Any?, Any?>
                val score = input as Double
                try {
                    // If AppHolder holds no context, the safe calls skip the write without logging
                    // anything. For example, the action "login" sets action_executed_login to
                    // true; commit writes synchronously.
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
                try {
                    // The callback runs even if marking failed, and its exceptions are logged
                    // instead of reaching the caller.
                    onSuccess.invoke(score)
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error in onSuccess callback", e)
                }
                Unit
            }
            15 -> return run {
                val appSectionDao = firstArg as AppSectionDao
                val appSections = secondArg as List<AppSectionModel>
                val it = input as SQLiteConnection
                // Both section cases use the DAO's secondary field as the insert adapter on the
                // connection passed in: case 15 inserts the whole list in one call, and case 16
                // inserts a single model.
                val blockLocked = appSectionDao.secondary as InsertAdapter
                blockLocked.insert(
                    it,
                    appSections,
                )
                Unit
            }
            16 -> return run {
                val appSectionDao = firstArg as AppSectionDao
                val type = secondArg as AppSectionModel
                val it = input as SQLiteConnection
                val blockLocked = appSectionDao.secondary as InsertAdapter
                blockLocked.insert(
                    it,
                    type,
                )
                Unit
            }
            17 -> return run {
                val sensorDao = firstArg as KeyedLocker
                val type = secondArg as SensorModel
                val it = input as SQLiteConnection
                // The sensor cases use insertAdapter in the same way: case 17 inserts one model,
                // and case 18 inserts the list in one call.
                val blockLocked = sensorDao.insertAdapter as InsertAdapter
                blockLocked.insert(
                    it,
                    type,
                )
                Unit
            }
            18 -> return run {
                val sensorDao = firstArg as KeyedLocker
                val sensors = secondArg as List<SensorModel>
                val it = input as SQLiteConnection
                val blockLocked = sensorDao.insertAdapter as InsertAdapter
                blockLocked.insert(
                    it,
                    sensors,
                )
                Unit
            }
            19 -> return run {
                val source = firstArg as MediatorLiveData<*>
                val onChanged = secondArg as Function1<Any?, Any?>
                // Cases 19 to 21 forward the mediator, the captured callback or flag, and the new
                // value to Transformations, and return its result.
                Transformations.a(source, onChanged, input)
            }
            20 -> return run {
                val source = firstArg as MediatorLiveData<*>
                val needsNewData = secondArg as Ref.BooleanRef
                Transformations.d(source, needsNewData, input)
            }
            21 -> return run {
                val source = firstArg as MediatorLiveData<*>
                val onChanged = secondArg as Function<Any?, Any?>
                Transformations.b(source, onChanged, input)
            }
            22 -> return run {
                val listener = firstArg as com.moloco.sdk.internal.publisher.h
                val ad = secondArg as com.moloco.sdk.internal.publisher.g
                // The rewarded-completion callback receives ad info built by createAdInfo from
                // ad.b.
                listener.onRewardedVideoCompleted(createAdInfo(ad.b))
                Unit
            }
            23 -> return run {
                val renderer = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r
                val state = renderer.h
                val onLoadWasCalled = secondArg as com.moloco.sdk.internal.publisher.d1
                val event = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // The events e, a and c update the state with (null, true). Event g calls a(true),
                // b calls a(false), and h calls b(). Event a.a calls c(), and a value of type c
                // passes its own a field. Events f and d do nothing, and any other value throws
                // NoWhenBranchMatchedException.
                when (event) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e -> {
                        state.updateState(null, true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a -> {
                        state.updateState(null, true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c -> {
                        state.updateState(null, true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g -> {
                        onLoadWasCalled.a(true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h -> {
                        onLoadWasCalled.b()
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b -> {
                        onLoadWasCalled.a(false)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a -> {
                        onLoadWasCalled.c()
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c -> {
                        onLoadWasCalled.a(event.a)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f -> {
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            24 -> return run {
                val onSuccess = firstArg as Function0<Unit>
                val listener = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k?
                val badgeTitle = input as String
                // onSuccess always runs first; the listener, when present, then receives the
                // title.
                onSuccess()
                listener?.a(badgeTitle)
                Unit
            }
            25 -> return run {
                val onValueChanged = firstArg as Function1<Any?, Any?>
                val svmState = secondArg as MutableState<Any?>
                val dpSize = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                // The state is updated before the callback runs, so a callback that reads the
                // state sees the new size.
                svmState.setValue(dpSize)
                onValueChanged.invoke(dpSize)
                Unit
            }
            26 -> return run {
                val currentSize = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val onSizeUpdated = secondArg as Function1<Any?, Any?>
                val it = input as LayoutCoordinates
                // The first component is copied unchanged from currentSize into the new value.
                val scaleX = currentSize.a
                // Position and size are converted from pixels to dp
                val dpLeft = it.positionInRoot().x.toInt() / Resources.getSystem().displayMetrics.density
                val dpTop = it.positionInRoot().y.toInt() / Resources.getSystem().displayMetrics.density
                val coordinates = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(dpLeft, dpTop)
                // The size is already in whole pixels; for example, a height of 200 px at density
                // 2.0 gives 100 dp.
                val dpHeight = it.size.height / Resources.getSystem().displayMetrics.density
                val dpWidth = it.size.width / Resources.getSystem().displayMetrics.density
                val dpResult = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(dpWidth, dpHeight)
                val newSize = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(scaleX, coordinates, dpResult)
                // The callback fires only when both sizes are positive and the new value does not
                // equal the current one, so a zero-size layout or an unchanged measurement is
                // ignored.
                if (dpHeight > 0.0f && dpWidth > 0.0f && newSize != currentSize) {
                    onSizeUpdated.invoke(newSize)
                }
                Unit
            }
            27 -> return run {
                val creator = firstArg as Function2<Any?, Any?, Any?>
                val gRenderConfig = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p
                val it = input as Context
                // The created object is cast to View and returned; any other result throws
                // ClassCastException.
                creator.invoke(it, gRenderConfig) as View
            }
            else -> return com.inmobi.media.ub.a(
                firstArg as com.inmobi.media.ub,
                secondArg as Jg,
                input as Ej
            )
        }
    }
}
