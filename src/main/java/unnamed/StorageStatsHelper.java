/*
 * Reads disk, RAM and per-category storage figures from StatFs, ActivityManager and
 * StorageStatsManager through the held context. Byte counts become decimal gigabytes truncated to
 * two places by bytesToGigabytes, or short size strings from Formatter. The two map-building
 * methods return EnumMaps of display strings keyed by MemoryInfoKey and StorageCategory.
 * getStorageBreakdown calls getAppsStorageGb and getDirectorySize for each volume and derives its
 * system and other shares from them.
 */
package unnamed;

import android.app.usage.ExternalStorageStats;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class StorageStatsHelper {
   public final Context context;

   public StorageStatsHelper(Context context) {
      this.context = context;
   }

   /** Bytes of the app-internal data partition. */
   public final long totalInternalStorage() {
      return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
   }

   public final long freeInternalStorage() {
      return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
   }

   /**
    * Free here means bytes available to apps, so used also counts blocks held back from apps. Each
    * call opens a fresh StatFs, so the two reads are separate snapshots.
    */
   public final long usedInternalStorage() {
      return totalInternalStorage() - freeInternalStorage();
   }

   /** Bytes of the shared external storage. */
   public final long totalExternalStorage() {
      return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
   }

   public final long freeExternalStorage() {
      return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
   }

   public final long usedExternalStorage() {
      return totalExternalStorage() - freeExternalStorage();
   }

   /**
    * getMemoryInfo fills the MemoryInfo in place; totalMem is in bytes.
    */
   public final long totalRAMMemory() {
      android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
      manager.getMemoryInfo(memInfo);
      return memInfo.totalMem;
   }

   /**
    * Sums file lengths, recursing into each subdirectory. A missing directory, or one whose
    * listing returns null, counts as 0, so an unreadable branch adds nothing instead of failing.
    * Sizes are file lengths, not blocks used on disk.
    */
   public static long getDirectorySize(File directory) {
      boolean exists = directory.exists();
      long total = 0L;
      if (exists) {
         File[] files = directory.listFiles();
         if (files != null) {
            int length = files.length;
            for (int i = 0; i < length; i++) {
               long size;
               if (files[i].isDirectory()) {
                  File child = files[i];
                  size = getDirectorySize(child);
               } else {
                  size = files[i].length();
               }

               total += size;
            }
         }
      }
      return total;
   }

   /**
    * Decimal gigabytes, truncated to two places. For example, 1999999999 bytes gives 1.99.
    * The format takes the root locale's digits and point, which Double.parseDouble accepts.
    */
   public static double bytesToGigabytes(long bytes) {
      DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
      format.setRoundingMode(RoundingMode.DOWN);
      double value = (double) bytes / 1.0E9;

      try {
         String formatted = format.format(value);
         double result = Double.parseDouble(StringsKt.replace(formatted, ",", ".", false));
         return result;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return 1.55;

   }

   /**
    * Works like bytesToGigabytes but divides by 2^30. For example, 1610612736 bytes gives 1.5, and
    * 2147483647 bytes gives 1.9999… truncated to 1.99.
    */
   public static double bytesToGibibytes(long bytes) {
      DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
      format.setRoundingMode(RoundingMode.DOWN);
      double value = (double) bytes / 1.073741824E9;

      try {
         String formatted = format.format(value);
         double result = Double.parseDouble(StringsKt.replace(formatted, ",", ".", false));
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return 1.55;
      }
   }

   /**
    * Sums app, data and cache bytes of every installed package on the default volume for the
    * current user, in decimal GB; a package whose stats cannot be read is skipped.
    */
   public final double getAppsStorageGb() {
      Context ctx = this.context;
      List<ApplicationInfo> installedApplications = ctx.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
      long total = 0L;

      for (ApplicationInfo info : installedApplications) {
         String packageName = info.packageName;
         StorageStats stats;

         try {
            Object systemService = ctx.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStatsManager statsManager = (StorageStatsManager) systemService;
            // Stats are queried only for the default volume and the calling user.
            stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, android.os.Process.myUserHandle());
         } catch (Exception e) {
            e.printStackTrace();
            continue;
         }

         long appBytes = stats.getAppBytes();
         long appAndData = stats.getDataBytes() + appBytes;
         total += stats.getCacheBytes() + appAndData;
      }
      // Conversion happens once, on the byte total, so truncation does not build up per package.
      return bytesToGigabytes(total);
   }

   /**
    * RAM figures in decimal GB. For example, a total of 8e9 with 2e9 available gives used 6.0 and
    * total 8.0, and the ratio 75.0 goes to MathKt.roundToInt.
    */
   public final EnumMap<MemoryInfoKey, String> getMemoryInfo() {
      EnumMap<MemoryInfoKey, String> map = new EnumMap((Class)MemoryInfoKey.class);
      Object activityService = context.getSystemService(Context.ACTIVITY_SERVICE);
      android.app.ActivityManager activityManager = (android.app.ActivityManager) activityService;
      android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memInfo);
      double freeGb = bytesToGigabytes(memInfo.availMem);
      // Used is taken from bytes before conversion, so free, used and total are truncated
      // separately and need not add up. For example, a total of 1.999e9 with 0.9995e9 available
      // gives free 0.99, used 0.99 and total 1.99; the percentage uses these truncated values.
      double usedGb = bytesToGigabytes(memInfo.totalMem - memInfo.availMem);
      double totalGb = bytesToGigabytes(memInfo.totalMem);
      int percentage = MathKt.roundToInt(usedGb / totalGb * 100.0);

      boolean lowMemory = memInfo.lowMemory;
      double threshold = bytesToGigabytes(memInfo.threshold);
      // Doubles are concatenated in Java's default form, so 6.0 becomes "6.0GB" and 0.5 becomes
      // "0.5GB". LOW_MEMORY holds "true" or "false".
      map.put(MemoryInfoKey.FREE, freeGb + "GB");
      map.put(MemoryInfoKey.USED, usedGb + "GB");
      map.put(MemoryInfoKey.TOTAL, totalGb + "GB");
      map.put(MemoryInfoKey.LOW_MEMORY, String.valueOf(lowMemory));
      map.put(MemoryInfoKey.THRESHOLD, threshold + "GB");
      map.put(MemoryInfoKey.PERCENTAGE, percentage + "%");
      return map;
   }

   /**
    * Fills one map for all volumes from getStorageVolumes, so each volume rewrites the same keys,
    * and the last volume to pass each block sets the final values. FREE, TOTAL, USED and
    * PERCENTAGE come from the first try, and if it fails the volume is skipped. The category keys
    * come from the second try, and its failure leaves the first block's values in place.
    */
   public final EnumMap<StorageCategory, String> getStorageBreakdown() {
      EnumMap<StorageCategory, String> map = new EnumMap((Class)StorageCategory.class);
      Context ctx = context;
      StorageStatsManager storageStatsManager = (StorageStatsManager) ctx.getSystemService(Context.STORAGE_STATS_SERVICE);
      StorageManager storageManager = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
      List<StorageVolume> volumes = storageManager.getStorageVolumes();

      for (StorageVolume volume : volumes) {
         UUID volumeUuid;
         UserHandle userHandle;

         try {
            String uuidString = volume.getUuid();
            volumeUuid = StorageManager.UUID_DEFAULT;

            // Volume ids that are not valid UUIDs fall back to the default volume
            if (uuidString != null) {
               try {
                  volumeUuid = UUID.fromString(uuidString);
               } catch (Exception e) {
                  volumeUuid = StorageManager.UUID_DEFAULT;
               }
            }

            // Formatter gives short, locale-formatted size strings, unlike the "GB" figures below.
            map.put(StorageCategory.FREE, Formatter.formatShortFileSize(ctx, storageStatsManager.getFreeBytes(volumeUuid)));
            map.put(StorageCategory.TOTAL, Formatter.formatShortFileSize(ctx, storageStatsManager.getTotalBytes(volumeUuid)));
            map.put(StorageCategory.USED, Formatter.formatShortFileSize(ctx, storageStatsManager.getTotalBytes(volumeUuid) - storageStatsManager.getFreeBytes(volumeUuid)));
            // Total and free are read again here, so they may differ from the values just stored.
            // A zero total makes the ratio NaN, roundToInt then throws, and the catch skips the
            // rest of this volume.
            int percentage = MathKt.roundToInt((double)(storageStatsManager.getTotalBytes(volumeUuid) - storageStatsManager.getFreeBytes(volumeUuid)) / storageStatsManager.getTotalBytes(volumeUuid) * 100.0);
            map.put(StorageCategory.PERCENTAGE, percentage + "%");

            userHandle = android.os.Process.myUserHandle();

         } catch (Exception e) {
            e.printStackTrace();
            continue;
         }
         try {

            ExternalStorageStats externalStats = storageStatsManager.queryExternalStatsForUser(volumeUuid, userHandle);

            double imageGb = bytesToGigabytes(externalStats.getImageBytes());
            double audioGb = bytesToGigabytes(externalStats.getAudioBytes());
            double videoGb = bytesToGigabytes(externalStats.getVideoBytes());
            // App storage is measured on the default volume only, and it is recomputed for every
            // volume, querying each installed package again.
            double appsGb = getAppsStorageGb();

            // Walks every file under this directory, so the cost grows with the number of files.
            // The directory is the same for every volume, whatever volumeUuid is.
            String emulatedFilePath = new File("/storage/emulated/0").exists() ? "/storage/emulated/0" : StringsKt.trimEnd(Environment.getExternalStorageDirectory().getAbsolutePath(), '/');
            double directoryGb = bytesToGigabytes(getDirectorySize(new File(emulatedFilePath)));
            double usedSpace = bytesToGigabytes(storageStatsManager.getTotalBytes(volumeUuid) - storageStatsManager.getFreeBytes(volumeUuid));

            map.put(StorageCategory.APP, appsGb + "GB");
            map.put(StorageCategory.AUDIO, audioGb + "GB");
            map.put(StorageCategory.IMAGE, imageGb + "GB");
            map.put(StorageCategory.VIDEO, videoGb + "GB");
            DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            format.setRoundingMode(RoundingMode.DOWN);
            // System is used space minus apps minus the directory size. Other is used space minus
            // apps, media and system. Each is truncated toward zero to two places. For example,
            // used 100.0, apps 20.0 and directory 50.0 give system 30.0; with audio 2.0, image 5.0
            // and video 10.0, other is 80.0 - 17.0 - 30.0 = 33.0. Either value can be negative,
            // and truncation then moves it toward zero, so -0.456 becomes -0.45.
            double usedWithoutApps = usedSpace - appsGb;

            String systemText = format.format(usedWithoutApps - directoryGb);
            double systemGb = Double.parseDouble(StringsKt.replace(systemText, ",", ".", false));
            String otherText = format.format(usedWithoutApps - audioGb - imageGb - videoGb - systemGb);

            double otherGb = Double.parseDouble(StringsKt.replace(otherText, ",", ".", false));
            map.put(StorageCategory.SYSTEM, systemGb + "GB");
            map.put(StorageCategory.OTHER, otherGb + "GB");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return map;
   }
}
