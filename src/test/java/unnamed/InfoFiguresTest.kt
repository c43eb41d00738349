package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The memory screen's RAM figures and the battery screen's readings. */
@RunWith(RobolectricTestRunner::class)
class InfoFiguresTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun memoryFiguresAreTruncatedGigabytesAndRoundedLoad() {
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 3_000_000_000L; availMem = 1_000_000_000L; threshold = 1_999_999_999L; lowMemory = true
        })
        val map = StorageStatsHelper(context).memoryInfo
        assertEquals("2.0GB", map[MemoryInfoKey.USED])
        assertEquals("67%", map[MemoryInfoKey.PERCENTAGE])
        assertEquals("1.99GB", map[MemoryInfoKey.THRESHOLD])
        assertEquals("true", map[MemoryInfoKey.LOW_MEMORY])
        assertEquals(3.0, StorageStatsHelper.bytesToGibibytes(3_221_225_472L), 0.0)
    }

    @Test
    fun batteryReadingScalesLevelAndNamesHealth() {
        val readings = ArrayList<BatteryInfo>()
        val monitor = BatteryMonitor(context, object : BatteryDataListener {
            override fun onBatteryInfoChanged(info: BatteryInfo) { readings.add(info) }
        })
        shadowOf(context.getSystemService(BatteryManager::class.java)).apply {
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 900_000)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, Int.MIN_VALUE)
        }
        monitor.update(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 415)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        assertEquals(listOf(BatteryInfo(45, 2000, "Overheat", 900, 0, 41.5f, "", "Unknown", "USB", 0)), readings)
    }
}
