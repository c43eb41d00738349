/*
 * Lists every feature with the string resource of its title; a fixed subset makes up the dashboard
 * sections.
 */
package unnamed

import androidx.annotation.StringRes
import com.utils.antivirustoolkit.R

/**
 * The app's features: the dashboard sections (stored by name in the sections table) and the actions
 * that notifications, widgets and shortcuts put on the launch intent. [title] heads the feature's
 * screen.
 */
enum class Feature(@StringRes val title: Int) {
    ANTIVIRUS(R.string.section_antivirus),
    JUNK(R.string.section_junk),
    APP_MONITORING(R.string.section_app_monitoring),
    /**
     * FILE_MANGER is stored by name, so renaming it would no longer match rows already in the
     * sections table.
     */
    FILE_MANGER(R.string.section_file_manager),
    DEVICE_INFO(R.string.section_device_info),
    DEVICE_MEMORY(R.string.section_device_memory),
    BATTERY_INFO(R.string.section_battery_info),
    WIFI_INFO(R.string.section_wifi_info),
    SENSORS_CALIBRATION(R.string.section_sensors_calibration),
    ABOUT(R.string.section_about),
    /**
     * These six reuse the titles above but are separate constants, so name-based lookups treat
     * ANTI_VIRUS and ANTIVIRUS as different features.
     */
    ANTI_VIRUS(R.string.section_antivirus),
    CLEANER_SCAN(R.string.section_junk),
    BLOCK_APPS(R.string.section_app_monitoring),
    DEVICE_BATTERY(R.string.section_battery_info),
    DEVICE_WIFI(R.string.section_wifi_info),
    TEST_SENSORS(R.string.section_sensors_calibration);

    companion object {
        /** The dashboard sections, without the launch-intent actions. */
        val all: List<Feature> = listOf(
            ANTIVIRUS, JUNK, APP_MONITORING, FILE_MANGER, DEVICE_INFO, DEVICE_MEMORY, BATTERY_INFO, WIFI_INFO,
            SENSORS_CALIBRATION, ABOUT
        )
    }
}
