/*
 * Maps Feature constants to display resources and looks up stored names. of turns a saved name
 * back into a Feature, and color and description give a colour and a string resource id for it.
 * The class only holds static methods, so its constructor is private.
 */
package unnamed;

import com.utils.antivirustoolkit.R;

/** The colour of a section's icon and its one-line description, for the dashboard and recommendation rows. */
public final class SectionStyle {
    private SectionStyle() {
    }

    /** The section of a stored section name, or null for a name that is no section. */
    public static Feature of(String name) {
        // A linear scan rather than Feature.valueOf, so an unknown name, or null, returns null
        // instead of throwing; matching is case-sensitive.
        for (Feature type : Feature.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static int color(Feature type) {
        // The type must not be null, because a Java switch on a null enum throws
        // NullPointerException, and of can return null.
        switch (type) {
            // Paired constants, such as ANTIVIRUS and ANTI_VIRUS, share one colour.
            case ANTIVIRUS:
            case ANTI_VIRUS:
                return R.color.colorSectionAntivirus;
            case JUNK:
            case CLEANER_SCAN:
                return R.color.colorSectionJunk;
            case APP_MONITORING:
            case BLOCK_APPS:
                return R.color.colorSectionApps;
            case FILE_MANGER:
                return R.color.colorSectionFiles;
            case DEVICE_INFO:
                return R.color.colorSectionDevice;
            case DEVICE_MEMORY:
                return R.color.colorSectionMemory;
            case BATTERY_INFO:
            case DEVICE_BATTERY:
                return R.color.colorSectionBattery;
            case WIFI_INFO:
            case DEVICE_WIFI:
                return R.color.colorSectionWifi;
            case SENSORS_CALIBRATION:
            case TEST_SENSORS:
                return R.color.colorSectionSensors;
            // Every constant without a case, including any new one, falls back to the About
            // colour.
            default:
                return R.color.colorSectionAbout;
        }
    }

    /**
     * Uses the same grouping and fallback as color, so each pair of constants also shares one
     * description.
     */
    public static int description(Feature type) {
        switch (type) {
            case ANTIVIRUS:
            case ANTI_VIRUS:
                return R.string.section_description_antivirus;
            case JUNK:
            case CLEANER_SCAN:
                return R.string.section_description_junk;
            case APP_MONITORING:
            case BLOCK_APPS:
                return R.string.section_description_app_monitoring;
            case FILE_MANGER:
                return R.string.section_description_file_manager;
            case DEVICE_INFO:
                return R.string.section_description_device_info;
            case DEVICE_MEMORY:
                return R.string.section_description_device_memory;
            case BATTERY_INFO:
            case DEVICE_BATTERY:
                return R.string.section_description_battery_info;
            case WIFI_INFO:
            case DEVICE_WIFI:
                return R.string.section_description_wifi_info;
            case SENSORS_CALIBRATION:
            case TEST_SENSORS:
                return R.string.section_description_sensors_calibration;
            default:
                return R.string.section_description_about;
        }
    }
}
