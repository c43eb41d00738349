package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.inmobi.media.Ej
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
import java.util.Locale
import java.util.concurrent.Callable

// Calibration kinds (6..20) save the sensor, then show an interstitial on the first three saves with nothing pending, or on every third save.
class CallbackDispatcher2(val target: Any, val kind: Int) : (Any?) -> Any? {
  /**
   * Any kind not listed falls to the else branch. That branch casts to ListConsumer and ArrayList,
   * so a mismatched target or argument throws ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // The identity check prints a placeholder when a collection contains itself, so toString does
    // not recurse without end.
    0 -> if (p1 === target) "(this Collection)" else p1.toString()
    1 -> { val writer = target as JsonFieldWriter; val p = p1 as kotlinx.serialization.json.b; writer.putElement(CollectionsKt.S(writer.tags) as String, p); Unit }
    // The key and the value are each checked by identity against the map, so a self-referencing
    // entry prints a placeholder instead of recursing.
    2 -> { val q = target as MapWrapper; val l = p1 as Map.Entry<*, *>; val m = MapWrapper.Companion; "${if (l.key === q) "(this Map)" else l.key.toString()}=${if (l.value === q) "(this Map)" else l.value.toString()}" }
    // Each key maps to the size of its list. The row order follows HashMap iteration, so it is
    // unordered. The adapter is stored on the fragment before it is attached to the RecyclerView.
    3 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(target as Locale, p1 as SupportSQLiteDatabase)
    4 -> { val callback = target as BooleanCallback; val flag = p1 as Boolean; callback.invoke(flag); Unit }
    5 -> { val activity = target as ActivityContext; activity.runOnUiThread(AnimationEndAction2(3)); Unit }
    // The counts are read after the add and the remove, so the new save is included. Example: with
    // nothing pending, saves 1 to 3 show the ad, save 4 does not, and save 6 does. If deviceData
    // holds null, the count falls back to 0, and 0 % 3 == 0 takes the ad path. A null model does
    // nothing.
    6 -> { target as CalibrationAccelerometerFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(4, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(5, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    // An empty list throws here, because only the first element is read. The same holds for every
    // currentItem branch below.
    7 -> { val viewModel = target as AccelerometerViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    // Same save and ad rule as the accelerometer branch. Only the fragment type and the
    // ActionDispatcher kinds differ.
    8 -> { target as CalibrationCompassFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(6, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(7, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    9 -> { val viewModel = target as CompassViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    10 -> { target as CalibrationGyroscopeFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(8, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(9, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    11 -> { val viewModel = target as GyroscopeViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    12 -> { target as CalibrationLightFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(10, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(11, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    13 -> { val viewModel = target as ThemeViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    14 -> { target as CalibrationPixelFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(12, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(13, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    15 -> { val state = target as PixelListState; val list = p1 as List<*>; state.currentItem.value = list[0] as SensorModel?; Unit }
    16 -> { target as CalibrationProxomityFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(14, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(15, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    17 -> { val viewModel = target as ProximityViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    18 -> { target as CalibrationStepFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(16, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(17, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    19 -> { val viewModel = target as StepViewModel; val list = p1 as List<*>; viewModel.currentItem.value = list[0] as SensorModel?; Unit }
    20 -> { target as CalibrationTouchScreenFragment; val c = (p1 as SensorResult).model as SensorModel?; if (c != null) { target.mainViewModel.deviceData.value?.add(c); target.mainViewModel.featureState.value?.removeIf { it.sensor == c.sensor }; val d = ActionDispatcher(18, target, c); val l = target.mainViewModel.deviceData.value?.size ?: 0; val g = target.mainViewModel.featureState.value?.size ?: 0; if (l in 1..3 && g == 0 || l % 3 == 0) { val x = target.mainViewModel.adProvider; if (x != null) x.showInterstitial(target.requireActivity()) { ActionDispatcher(19, target, d)() } else d.invoke() } else d.invoke() }; Unit }
    21 -> { val viewModel = target as TouchViewModel; val list = p1 as List<*>; viewModel.currentTouch.value = list[0] as SensorModel?; Unit }
    // A space becomes "%20", never "+". Unreserved and safe bytes pass through as single
    // characters, and every other byte is percent-encoded.
    22 -> { val builder = target as StringBuilder; val byteValue = p1 as Byte; if (byteValue == 32.toByte()) { builder.append("%20") } else if (UrlEncodingTable.unreservedBytes.contains(byteValue) || UrlEncodingTable.safeBytes.contains(byteValue)) { builder.append(byteValue.toInt().toChar()) } else { builder.append(UrlEncodingTable.percentEncode(byteValue)) }; Unit }
    // Pending paths are refreshed only when the flag is true. Every pending item must be a
    // FileDirItem, or the cast throws.
    23 -> { val hub = target as SubscriptionHub; if (p1 as Boolean) { for (item in hub.pendingItems) { StorageVolumeUtils.update(hub.context, (item as FileDirItem).path) } }; Unit }
    24 -> CoroutinesRoom.Companion.a(target as Callable<*>, p1 as SQLiteConnection)
    25 -> { val handler = target as com.moloco.sdk.internal.http.a; val response = p1 as HttpResponse; handler.invoke(response); Unit }
    // The throwable is not used. Every failure takes the same handling path.
    26 -> { val session = target as RequestSession; val e = p1 as Throwable; session.handleFailure(); Unit }
    27 -> Ej.a(target as Ej, p1 as Boolean)
    28 -> { val fragment = target as FileManagerFragment; val data = p1 as HashMap<*, *>; val list = data.map { entry -> Pair(entry.key, (entry.value as ArrayList<*>).size) }.sortedBy { (it.first as FileSection).ordinal }; fragment.adapter = FileManagerListener(list, fragment); fragment.binding.recyclerView.adapter = fragment.adapter; Unit }
    else -> { val consumer = target as ListConsumer; val list = p1 as ArrayList<*>; consumer.invoke(list); Unit }
  }
}
