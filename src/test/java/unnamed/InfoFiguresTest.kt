/*
 * Checks the figures that StorageStatsHelper and BatteryMonitor build, with the system services'
 * answers set through Robolectric shadows. Each test fills one service, calls the helper and
 * compares the exact strings or values it returns. This pins the formatting, rounding and units.
 */
package unnamed

import android.app.ActivityManager
import android.app.usage.ExternalStorageStats
import android.app.usage.IStorageStatsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Proxy
import java.util.UUID

/** The memory screen's RAM and storage figures and the battery screen's readings. */
@RunWith(RobolectricTestRunner::class)
class InfoFiguresTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun memoryFiguresAreTruncatedGigabytesAndRoundedLoad() {
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // Used memory is 3e9 − 1e9 = 2e9 bytes, which reads 2.0GB, so GB here means 10^9
            // bytes; 2/3 is 66.7%, shown as 67%.
            totalMem = 3_000_000_000L; availMem = 1_000_000_000L; threshold = 1_999_999_999L; lowMemory = true
        })
        val map = StorageStatsHelper(context).memoryInfo
        assertEquals("2.0GB", map[MemoryInfoKey.USED])
        assertEquals("67%", map[MemoryInfoKey.PERCENTAGE])
        // 1_999_999_999 shows as 1.99GB and not 2.00, so the threshold is cut off, not rounded.
        assertEquals("1.99GB", map[MemoryInfoKey.THRESHOLD])
        assertEquals("true", map[MemoryInfoKey.LOW_MEMORY])
        // 3 221 225 472 is 3 × 2^30, so this conversion divides by 2^30.
        assertEquals(3.0, StorageStatsHelper.bytesToGibibytes(3_221_225_472L), 0.0)
    }

    @Test
    fun batteryReadingScalesLevelAndNamesHealth() {
        val readings = ArrayList<BatteryInfo>()
        val monitor = BatteryMonitor(context, object : BatteryDataListener {
            override fun onBatteryInfoChanged(info: BatteryInfo) { readings.add(info) }
        })
        shadowOf(context.getSystemService(BatteryManager::class.java)).apply {
            // The charge counter is in microampere-hours, so 900 000 shows as 900. CURRENT_NOW is
            // set to Int.MIN_VALUE, the value BatteryManager reports for an unsupported property.
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 900_000)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, Int.MIN_VALUE)
        }
        // Level 90 on a scale of 200 gives 45%, and the temperature comes in tenths of a degree,
        // so 415 becomes 41.5.
        monitor.update(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 415)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        // One update gives exactly one reading to the listener.
        assertEquals(listOf(BatteryInfo(45, 2000, "Overheat", 900, 0, 41.5f, "", "Unknown", "USB", 0)), readings)
    }

    /** The storage breakdown in decimal GB, as the volume's own figures; a package whose stats cannot be read adds nothing. */
    @Test
    fun storageBreakdownInDecimalGigabytesSkipsUnreadablePackages() {
        val volume = StorageVolumeBuilder("primary", File("storage"), "Internal storage", Process.myUserHandle(),
            Environment.MEDIA_MOUNTED).build()
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        val stats = context.getSystemService(StorageStatsManager::class.java)
        // 64 GB total and 54 GB free leave 10 GB in use.
        shadowOf(stats).setStorageDeviceFreeAndTotalBytes(UUID.fromString(volume.uuid), 54_000_000_000L, 64_000_000_000L)
        // Apps: 2 GB of one package; the app's own package has no stats.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        // Code, data and cache come to 1.2 + 0.5 + 0.3 = 2.0 GB of apps.
        shadowOf(stats).addStorageStats(StorageManager.UUID_DEFAULT, "com.example.notes", Process.myUserHandle(),
            StorageStats().apply { codeBytes = 1_200_000_000L; dataBytes = 500_000_000L; cacheBytes = 300_000_000L })
        // The proxy takes the place of the manager's service, so every call to it answers with
        // these media sizes: 1 GB of audio, 1 GB of images and 2 GB of video.
        ReflectionHelpers.setField(stats, "mService", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStorageStatsManager::class.java)) { _, _, _ ->
            ExternalStorageStats().apply { audioBytes = 1_000_000_000L; imageBytes = 1_000_000_000L; videoBytes = 2_000_000_000L }
        })
        // 6 GB of files on the shared storage.
        RandomAccessFile(File(Environment.getExternalStorageDirectory(), "backup.bin"), "rw").use { it.setLength(6_000_000_000L) }
        val map = StorageStatsHelper(context).storageBreakdown
        // The six expected figures add up to the 10 GB in use: the 6 GB file less 4 GB of media
        // leaves 2 GB of other, and 10 − 2 − 6 leaves 2 GB of system.
        assertEquals(listOf("2.0GB", "1.0GB", "1.0GB", "2.0GB", "2.0GB", "2.0GB"), listOf(StorageCategory.APP,
            StorageCategory.AUDIO, StorageCategory.IMAGE, StorageCategory.VIDEO, StorageCategory.SYSTEM, StorageCategory.OTHER).map { map[it] })
    }
}
