/*
 * Finds which of a fixed set of vendor autostart screens exist on this phone by asking the package
 * manager to resolve each component, and keeps the matches in entries. isEnabled and execute both
 * read that cache. execute stores a boolean preference before it launches the first match, and
 * isEnabled reads the same key, so after one launch isEnabled reports true. The two traffic maps
 * and bytesToGb serve the other kind and are not used by the autostart methods.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * A merged helper, [kind] picks the role. Kind 3: the phone maker's autostart setting (the makers'
 * autostart screens that this phone has, whether it is still to be turned on, and opening it).
 * Kind 28: the Wi-Fi screen's daily traffic, in GB by the day's start time, for Wi-Fi and mobile data
 * (filled from NetworkStatsManager).
 */
class AutostartChecker(val context: Context, val kind: Int) {
    val wifiTraffic: MutableMap<Long, Float> = HashMap()
    val mobileTraffic: MutableMap<Long, Float> = HashMap()

    /** The autostart screens found on this phone, looked up once; cleared, they are looked up again. */
    val entries: MutableList<Intent> = ArrayList()

    /** The makers' autostart screens to look for on this phone. */
    private val screens = listOf(
        screen("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        screen("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        screen("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        screen("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        screen("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        screen("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    )

    private fun screen(pkg: String, cls: String) = Intent().setComponent(ComponentName(pkg, cls))

    private fun available(): List<Intent> {
        // The lookup runs only while the cache is empty. On a phone with no matching screen the
        // cache stays empty, so every call resolves all the candidates again.
        if (entries.isEmpty()) entries += screens.filter { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }
        return entries
    }

    /** True when the phone has no autostart screen, or the user has been sent to it. */
    fun isEnabled(): Boolean = AppUtils.getBooleanPref(context, KEY) || available().isEmpty()

    /** Opens the first autostart screen this phone has and remembers that the user was sent there. */
    fun execute() {
        // When no screen is found, this returns before the preference is stored, and isEnabled is
        // then true only because available() is empty.
        val intent = available().firstOrNull() ?: return
        AppUtils.putBooleanPref(context, KEY, true)
        // NEW_TASK is added because the context may not be an activity, and starting an activity
        // from a non-activity context requires that flag.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val KEY = "AUTOSTART_ENABLED"

        /** Decimal gigabytes, e.g. 1500000000 bytes give 1.5. */
        fun bytesToGb(bytes: Long): Float = bytes / 1.0E9f
    }
}
