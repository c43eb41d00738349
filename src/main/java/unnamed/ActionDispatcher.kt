/*
 * Runs one of several fixed UI actions, picked by the integer selector, against the stored target
 * and argument: sensor-calibration screens decide where to navigate after a sensor check, a
 * file-manager adapter deletes files, and other screens defer work to their view lifecycle. Each
 * selector casts target and argument to the types it expects, so the creator must pair them
 * correctly. Calibration selectors come in pairs: the even one does the routing, and the odd one
 * wraps another ActionDispatcher in an ActionInvoker and hands it to runWithLifecycle with the
 * fragment's view lifecycle owner. Any selector without a branch does nothing and returns Unit.
 */
package unnamed

import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import java.io.File
import androidx.navigation.fragment.findNavController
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

/** Dispatches the call to the stored target using the selected dispatch strategy. */
class ActionDispatcher(
    val selector: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Each selector fixes the types of target and argument, and a mismatch throws
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(): Any? = when (selector) {
        // Accelerometer routing: a sensor that did not pass sends the user to the first
        // still-pending sensor's screen, and otherwise to the result.
        4 -> {
            val frag = target as CalibrationAccelerometerFragment
            val sensorModel = argument as SensorModel
            // The test is written as != true so that an isOk of null counts the same as false and
            // takes the pending-sensor path.
            if (sensorModel.isOk != true) {
                // next is null both when the pending list itself is null and when it is empty, so
                // both cases fall through to navigateOnResult.
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    // SensorType.valueOf matches the stored sensor name exactly, and any other
                    // string throws IllegalArgumentException. For example, isOk = false with a
                    // pending head named "GYROSCOPE" navigates to
                    // R.id.calibrationGyroscopeFragment.
                    when (SensorType.valueOf(next.sensor)) {
                        // A pending head named ACCELEROMETER navigates to this same screen's
                        // destination again, which adds a new copy of it.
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
                    // The sensor failed but nothing is pending, so navigation goes to the result
                    // screen, the same as on success.
                    frag.navigateOnResult()
                }
            } else {
                // isOk is exactly true, so the pending list is not consulted at all.
                frag.navigateOnResult()
            }
            Unit
        }

        // Pairs with selector 4: the nested dispatcher runs through ActionInvoker under the
        // fragment's view lifecycle. Reading viewLifecycleOwner throws IllegalStateException if
        // the fragment currently has no view.
        5 -> {
            val fragment = target as CalibrationAccelerometerFragment
            val function = argument as ActionDispatcher
            // From selector 5 through 19, the number given to ActionInvoker follows (selector + 1)
            // / 2, so 5 gives 3 and 19 gives 10. Selector 25 breaks this pattern with 20.
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 3))
            Unit
        }

        // Compass routing, with the same choice as selector 4 but ending in navigateToResult
        // instead of navigateOnResult.
        6 -> {
            val frag = target as CalibrationCompassFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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
                    // An empty or null pending list leads to the same call as a passed sensor.
                    frag.navigateToResult()
                }
            } else {
                frag.navigateToResult()
            }
            Unit
        }

        // Pairs with selector 6, passing 4 to ActionInvoker and running under the compass
        // fragment's view lifecycle.
        7 -> {
            val fragment = target as CalibrationCompassFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 4))
            Unit
        }

        // Gyroscope routing. Its order matches the compass branch: isOk, then the head of the
        // pending list, then navigateToResult.
        8 -> {
            val frag = target as CalibrationGyroscopeFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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

        // Pairs with selector 8, passing 5 to ActionInvoker.
        9 -> {
            val fragment = target as CalibrationGyroscopeFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 5))
            Unit
        }

        // The light screen chooses its next destination itself. The head of the pending list,
        // which may be null, goes straight to navigateToSensorCalibration instead of through a
        // SensorType switch.
        10 -> {
            val frag = target as CalibrationLightFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                // A null next is passed on unchanged, so navigateToSensorCalibration must cope
                // with an empty or missing pending list.
                frag.navigateToSensorCalibration(next)
            } else {
                // Only here, and in the pixel branch, does a passed sensor lead to
                // navigateToSuccess rather than to a result navigation.
                frag.navigateToSuccess()
            }
            Unit
        }

        // Pairs with selector 10, passing 6 to ActionInvoker.
        11 -> {
            val fragment = target as CalibrationLightFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 6))
            Unit
        }

        // Pixel routing. Unlike the other sensors, both the empty-queue case and the passed case
        // end in navigateToSuccess.
        12 -> {
            val frag = target as CalibrationPixelFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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
                    frag.navigateToSuccess()
                }
            } else {
                frag.navigateToSuccess()
            }
            Unit
        }

        // Pairs with selector 12, passing 7 to ActionInvoker.
        13 -> {
            val fragment = target as CalibrationPixelFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 7))
            Unit
        }

        // Proximity routing, with the same structure as the gyroscope branch and ending in
        // navigateToResult.
        14 -> {
            val frag = target as CalibrationProxomityFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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

        // Pairs with selector 14, passing 8 to ActionInvoker.
        15 -> {
            val fragment = target as CalibrationProxomityFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 8))
            Unit
        }

        // Step-counter routing, with the same structure as the gyroscope branch.
        16 -> {
            val frag = target as CalibrationStepFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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

        // Pairs with selector 16, passing 9 to ActionInvoker.
        17 -> {
            val fragment = target as CalibrationStepFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 9))
            Unit
        }

        // Touch-screen routing, with the same structure as the gyroscope branch.
        18 -> {
            val frag = target as CalibrationTouchScreenFragment
            val sensorModel = argument as SensorModel
            if (sensorModel.isOk != true) {
                val next = frag.mainViewModel.pendingSensors.value?.firstOrNull()
                if (next != null) {
                    when (SensorType.valueOf(next.sensor)) {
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

        // Pairs with selector 18, passing 10 to ActionInvoker.
        19 -> {
            val fragment = target as CalibrationTouchScreenFragment
            val function = argument as ActionDispatcher
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 10))
            Unit
        }

        // Selector 21 walks every entry in adapter.items in order. An empty list deletes nothing
        // but still runs the callback.
        21 -> {
            val adapter = target as FileManagerAdapter
            val onDeleted = argument as FileManagerActions
            // Deletes the selected files (and their MediaStore rows), then runs the refresh action.
            for (entry in adapter.items) {
                // deleteRecursively also removes directory contents. Its Boolean result, which is
                // false after a partial failure, is ignored, so a failed path does not stop the
                // loop.
                File(entry.path).deleteRecursively()
                try {
                    // This removes the matching row from the external MediaStore files table by
                    // comparing the _data column with the same path. Any exception is swallowed,
                    // so one failed row does not keep later entries from being deleted.
                    adapter.context.contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data = ?", arrayOf(entry.path))
                } catch (ignored: Exception) {
                }
            }
            // The callback runs once, after the whole loop, whether or not each file and row was
            // actually removed.
            onDeleted.invoke()
            Unit
        }

        // The cast to () -> Unit only checks that argument is a zero-argument function, because
        // the return type is erased at runtime.
        22 -> {
            val fragment = target as FileManagerDetailsFragment
            val function = argument as () -> Unit
            // Runs once the screen is started, so an action after an ad finds its view.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { function() }
            Unit
        }

        // Selector 25 wraps an ActionInvoker rather than an ActionDispatcher, so here argument
        // must already be an ActionInvoker.
        25 -> {
            val fragment = target as IntroProgressFragment
            val function = argument as ActionInvoker
            // Passes the number 20, which is outside the pattern used by the calibration wrappers.
            runWithLifecycle(fragment.viewLifecycleOwner, ActionInvoker(function, 20))
            Unit
        }

        else -> Unit
    }
}
