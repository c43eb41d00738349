package unnamed

import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import java.io.File
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.inmobi.media.Nq
import com.inmobi.media.Oq
import com.inmobi.media.T5
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.descriptors.SerialDescriptor

/** Dispatches the call to the stored target using the selected dispatch strategy. */
class ActionDispatcher(
    val selector: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Fixes the selector at 3, so invoking the result binds and then loads the given builder on
     * this activity.
     */
    constructor(builder: ActivityBinder, activity: Activity) : this(3, activity, builder)

    /**
     * Each selector fixes the types of target and argument, and a mismatch throws
     * ClassCastException. Selectors 20, 23, 24, 26, 27, 28 and the fallback return a value; every
     * other branch returns Unit.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val activity = target as Activity
            val path = argument as String
            val itnet = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            itnet.putExtra("android.content.extra.SHOW_ADVANCED", true)
            val volumeId = FileUriUtils.getVolumeId(activity, path)
            val relativePath =
                PrefsUtils.getRelativePath(activity, StorageAccess.getAccessMode(activity, path), path)
            // The tree points at the volume root. Document ids take the form
            // "volumeId:relativePath", e.g. volume "V" and relative path "Download" give root id
            // "V:" and initial id "V:Download".
            val initialParentUri = DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "$volumeId:",
            )
            val deepUri = DocumentsContract.buildDocumentUriUsingTree(
                initialParentUri, "$volumeId:$relativePath",
            )
            itnet.putExtra(DocumentsContract.EXTRA_INITIAL_URI, deepUri)
            try {
                // The result arrives under request code 1003, while selector 1 uses 1002, so the
                // result handler can tell the two pickers apart.
                activity.startActivityForResult(itnet, 1003)
            } catch (e: Exception) {
                itnet.type = "*/*"
                try {
                    activity.startActivityForResult(itnet, 1003)
                } catch (fe: ActivityNotFoundException) {
                    // Only the retry decides the message: no picker activity gives a long toast,
                    // and any other failure gives a short one.
                    ToastUtils.show(activity, R.string.system_service_disabled, Toast.LENGTH_LONG)
                } catch (e1: Exception) {
                    ToastUtils.show(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                }
            }
            Unit
        }

        1 -> {
            val host = target as ActivityHost
            val path = argument as String
            val itnet = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            itnet.putExtra("android.content.extra.SHOW_ADVANCED", true)
            try {
                // pendingPath is set only after the launch returns without throwing, so a failed
                // launch leaves any earlier pendingPath unchanged.
                host.startActivityForResult(itnet, 1002)
                host.pendingPath = path
            } catch (e: Exception) {
                itnet.type = "*/*"
                try {
                    host.startActivityForResult(itnet, 1002)
                    host.pendingPath = path
                } catch (fe: ActivityNotFoundException) {
                    ToastUtils.show(host, R.string.system_service_disabled, Toast.LENGTH_LONG)
                } catch (e1: Exception) {
                    ToastUtils.show(host, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                }
            }
            Unit
        }

        2 -> {
            val activity = target as Activity
            // The cast is unchecked, so a callback of the wrong arity fails only when the runnable
            // runs, not here.
            @Suppress("UNCHECKED_CAST") val sidebarUpdate = argument as (Any?) -> Unit
            // Activity.runOnUiThread runs at once when already on the UI thread and otherwise
            // posts to the main looper.
            activity.runOnUiThread(CallbackRunnable(sidebarUpdate, 2))
            Unit
        }

        3 -> {
            val builder = argument as ActivityBinder
            val activity = target as Activity
            builder.bind(activity)
            builder.load(activity)
            Unit
        }

        4 -> {
            val frag = target as CalibrationAccelerometerFragment
            val sensorModel = argument as SensorModel
            // A null isOk counts as not OK, just like false.
            if (sensorModel.isOk != true) {
                // Only the first pending feature is used. A null state or an empty list falls
                // through to the result screen.
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    // valueOf throws IllegalArgumentException when the stored sensor string is not
                    // exactly a constant name.
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    frag.navigateOnResult()
                }
            } else {
                frag.navigateOnResult()
            }
            Unit
        }

        5 -> {
            val view = target as CalibrationAccelerometerFragment
            val function = argument as ActionDispatcher
            // viewLifecycleOwner exists only while the fragment has a view and throws
            // IllegalStateException when read before the view is created or after it is destroyed.
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 3))
            Unit
        }

        6 -> {
            val frag = target as CalibrationCompassFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        7 -> {
            val view = target as CalibrationCompassFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 4))
            Unit
        }

        8 -> {
            val frag = target as CalibrationGyroscopeFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        9 -> {
            val view = target as CalibrationGyroscopeFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 5))
            Unit
        }

        10 -> {
            val frag = target as CalibrationLightFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                // A null feature is passed on as is, so handling the empty case is up to
                // navigateToSensorCalibration.
                frag.navigateToSensorCalibration(act)
            } else {
                frag.navigateToSuccess()
            }
            Unit
        }

        11 -> {
            val view = target as CalibrationLightFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 6))
            Unit
        }

        12 -> {
            val frag = target as CalibrationPixelFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    // With nothing left to calibrate, this goes to the success screen, the same as
                    // a passing result.
                    frag.navigateToSuccess()
                }
            } else {
                frag.navigateToSuccess()
            }
            Unit
        }

        13 -> {
            val view = target as CalibrationPixelFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 7))
            Unit
        }

        14 -> {
            val frag = target as CalibrationProxomityFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        15 -> {
            val view = target as CalibrationProxomityFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 8))
            Unit
        }

        16 -> {
            val frag = target as CalibrationStepFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        17 -> {
            val view = target as CalibrationStepFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 9))
            Unit
        }

        18 -> {
            val frag = target as CalibrationTouchScreenFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val act = frag.mainViewModel.featureState.value?.firstOrNull()
                if (act != null) {
                    when (SensorType.valueOf(act.sensor)) {
                        SensorType.ACCELEROMETER ->
                            frag.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                        SensorType.GYROSCOPE ->
                            frag.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                        SensorType.COMPASS ->
                            frag.findNavController().navigate(R.id.calibrationCompassFragment)
                        SensorType.LIGHT ->
                            frag.findNavController().navigate(R.id.calibartionLightFragment)
                        SensorType.PROXIMITY ->
                            frag.findNavController().navigate(R.id.calibrationProxomityFragment)
                        SensorType.TOUCHSCREEN ->
                            frag.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                        SensorType.PIXEL ->
                            frag.findNavController().navigate(R.id.calibrationPixelFragment)
                        SensorType.STEP ->
                            frag.findNavController().navigate(R.id.calibrationStepFragment)
                    }
                } else {
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        19 -> {
            val view = target as CalibrationTouchScreenFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 10))
            Unit
        }

        20 -> {
            val ref = target as ValueHolder
            val serialClassName = argument as String
            // A non-null value that is not a SerialBuilder throws ClassCastException instead of
            // being rebuilt.
            ref.value as SerialBuilder? ?: run {
                val enumMembers = ref.enumValues
                // Sized to the enum, one entry per constant in array order. The new builder is
                // returned, not stored in ref, so each call with an empty ref builds another one.
                val b = SerialBuilder(serialClassName, enumMembers.size)
                var index = 0
                while (index < enumMembers.size) {
                    val type = enumMembers[index]
                    b.add(type.name, false)
                    ++index
                }
                b
            }
        }

        21 -> {
            val task = target as FileManagerAdapter
            val selectedPath = argument as FileManagerActions
            // Deletes the selected files (and their MediaStore rows), then runs the refresh action.
            for (entry in task.items) {
                File(entry.path).deleteRecursively()
                try {
                    task.context.contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data = ?", arrayOf(entry.path))
                } catch (ignored: Exception) {
                }
            }
            selectedPath.invoke()
            Unit
        }

        22 -> {
            val fragment = target as FileManagerDetailsFragment
            val function = argument as () -> Unit
            // Runs once the screen is started, so an action after an ad finds its view.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { function() }
            Unit
        }

        23 -> {
            val descriptor = target as View
            val token = argument as Gp
            Hp.a(descriptor, token)
        }

        24 -> {
            val ad = target as InMobiBanner
            val signals = argument as ByteArray
            InMobiBanner.a(ad, signals)
        }

        25 -> {
            val view = target as IntroProgressFragment
            val function = argument as ActionInvoker
            // The given invoker is wrapped in a new ActionInvoker with selector 20 rather than run
            // directly.
            runWithLifecycle(view.viewLifecycleOwner, ActionInvoker(function, 20))
            Unit
        }

        26 -> {
            val jsonInputData = target as SerialDescriptor
            val baseResult = argument as JsonDescriptorHolder
            // LinkedHashMap keeps names in the order elements and their annotations are visited,
            // which is also the order the duplicate check sees them.
            val result: MutableMap<String, Int> = LinkedHashMap()
            val schemaKey = baseResult.config
            inspectDescriptor(baseResult, jsonInputData)
            var i = 0
            while (i < jsonInputData.elementsCount) {
                val nameAnnotations = ArrayList<AlternativeNames>()
                // Only alternative names are collected. Each element's own serial name is not
                // added to the map and is not checked against it.
                for (annotation in jsonInputData.getElementAnnotations(i)) {
                    if (annotation is AlternativeNames) {
                        nameAnnotations.add(annotation)
                    }
                }
                // Only a single names annotation on the element is taken into account
                val names = (if (nameAnnotations.size == 1) nameAnnotations[0] else null)?.names
                if (names != null) {
                    for (name in names) {
                        val targetKind = if (jsonInputData.kind == EnumKind)
                            "enum value"
                        else
                            "property"
                        // A name already mapped throws, whether it came from an earlier element or
                        // earlier in the same element's list. For example, element 0 with names
                        // ["a", "b"] and element 1 with ["b"] fails on "b", naming element 1 and
                        // element 0.
                        if (result.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for $targetKind " +
                                    "${jsonInputData.getElementName(i)} is already one of the names for $targetKind " +
                                    "${jsonInputData.getElementName(result.getValue(name))} in $jsonInputData",
                            )
                        }
                        result[name] = i
                    }
                }
                ++i
            }
            // Returning the shared EmptyNameMap avoids keeping an empty map for every descriptor
            // with no alternative names.
            if (result.isEmpty()) EmptyNameMap else result
        }

        27 -> {
            val ypsList = target as View
            val holder = argument as Nq
            Oq.a(ypsList, holder)
        }

        28 -> {
            val chars = target as ArrayList<*>
            val frequency = argument as UrlParts
            val segmentsString = frequency.url
            // With no segments, the result is an empty string whatever the url holds.
            if (chars.isEmpty()) {
                ""
            } else {
                val segmentsStartIndex = frequency.scheme.name.length + 3
                // The first '/' after the host starts the path. In that example it is at index 12;
                // with no '/' the path is empty.
                val index = segmentsString.indexOf('/', segmentsStartIndex)
                if (index != -1) {
                    // The path ends at the first '?' or '#', so query and fragment are dropped. In
                    // the example, '?' at 16 gives substring(12, 16) = "/a/b".
                    val index2 = segmentsString.indexOfAny(charArrayOf('?', '#'), index)
                    if (index2 == -1) segmentsString.substring(index)
                    else segmentsString.substring(index, index2)
                } else {
                    ""
                }
            }
        }

        else -> com.inmobi.media.c.a(target as com.inmobi.media.c, argument as T5)
    }
}
