package unnamed

import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment

// Calibration kinds (6..20) save the sensor, then show an interstitial on the first three saves with nothing pending, or on every third save.
class CallbackDispatcher2(val target: Any, val kind: Int) : (Any?) -> Any? {
  /** A kind not listed throws; a mismatched target or argument throws ClassCastException. */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // The identity check prints a placeholder when a collection contains itself, so toString does
    // not recurse without end.
    0 -> if (p1 === target) "(this Collection)" else p1.toString()
    // The counts are read after the add and the remove, so the new save is included. Example: with
    // nothing pending, saves 1 to 3 show the ad, save 4 does not, and save 6 does. If calibratedSensors
    // holds null, the count falls back to 0, and 0 % 3 == 0 takes the ad path. A null model does
    // nothing.
    6 -> { target as CalibrationAccelerometerFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(4, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(5, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    // An empty list throws here, because only the first element is read. The same holds for every
    // currentItem branch below.
    7 -> { val viewModel = target as AccelerometerViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    // Same save and ad rule as the accelerometer branch. Only the fragment type and the
    // ActionDispatcher kinds differ.
    8 -> { target as CalibrationCompassFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(6, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(7, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    9 -> { val viewModel = target as CompassViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    10 -> { target as CalibrationGyroscopeFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(8, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(9, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    11 -> { val viewModel = target as GyroscopeViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    12 -> { target as CalibrationLightFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(10, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(11, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    13 -> { val viewModel = target as LightViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    14 -> { target as CalibrationPixelFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(12, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(13, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    15 -> { val state = target as PixelViewModel; val list = p1 as List<*>; state.currentItem.value = list[0] as SensorModel?; Unit }
    16 -> { target as CalibrationProxomityFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(14, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(15, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    17 -> { val viewModel = target as ProximityViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    18 -> { target as CalibrationStepFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(16, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(17, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    19 -> { val viewModel = target as StepViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    20 -> { target as CalibrationTouchScreenFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.calibratedSensors.value?.add(c); target.mainViewModel.pendingSensors.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(18, target, c); val l = target.mainViewModel.calibratedSensors.value?.size ?: 0; val g = target.mainViewModel.pendingSensors.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(19, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    21 -> { val viewModel = target as TouchViewModel; val list = p1 as List<*>; viewModel.currentTouch.value = list[0] as SensorModel?; Unit }
    28 -> { val fragment = target as FileManagerFragment; val data = p1 as HashMap<*, *>; val list = data.map { entry -> Pair(entry.key, (entry.value as ArrayList<*>).size) }.sortedBy { (it.first as FileSection).ordinal }; fragment.adapter = FileManagerListener(list, fragment); fragment.binding.recyclerView.adapter = fragment.adapter; Unit }
    else -> error("CallbackDispatcher2 has no kind $kind")
  }
}
