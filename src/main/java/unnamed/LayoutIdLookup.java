/*
 * Maps the tag string on a bound layout's root to that layout's resource id, with one entry per
 * layout. Every key has the form "layout/" + resource name + "_0", so a renamed layout needs its
 * key and its R reference changed together. Lookup is an exact string match, and get returns null
 * for a tag that is not listed. The map is filled once in the static block, and the class cannot
 * be instantiated.
 */
package unnamed;

import com.utils.antivirustoolkit.R;

import java.util.HashMap;

/** The data-binding mapper's reverse table: root tag to layout id, for every layout it binds. */
public final class LayoutIdLookup {
    /**
     * 85 entries are put below. HashMap rounds the capacity 85 up to a table of 128, whose
     * threshold at the default 0.75 load factor is 96, so filling it never rehashes; more than 11
     * further entries would trigger one resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(85);

    static {
        // Keys are added in alphabetical order of layout name, but the order has no effect on
        // lookup.
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/dialog_apps_filter_0", R.layout.dialog_apps_filter);
        layoutIds.put("layout/dialog_apps_sort_0", R.layout.dialog_apps_sort);
        layoutIds.put("layout/dialog_delete_approving_0", R.layout.dialog_delete_approving);
        layoutIds.put("layout/dialog_notification_type_a_0", R.layout.dialog_notification_type_a);
        layoutIds.put("layout/dialog_notification_type_b_0", R.layout.dialog_notification_type_b);
        layoutIds.put("layout/dialog_notification_type_c_0", R.layout.dialog_notification_type_c);
        layoutIds.put("layout/dialog_notification_type_d_0", R.layout.dialog_notification_type_d);
        layoutIds.put("layout/dialog_notification_type_e_0", R.layout.dialog_notification_type_e);
        layoutIds.put("layout/dialog_notification_type_f_0", R.layout.dialog_notification_type_f);
        layoutIds.put("layout/dialog_on_back_0", R.layout.dialog_on_back);
        layoutIds.put("layout/dialog_permission_0", R.layout.dialog_permission);
        layoutIds.put("layout/dialog_widget_0", R.layout.dialog_widget);
        layoutIds.put("layout/fragment_about_0", R.layout.fragment_about);
        layoutIds.put("layout/fragment_about_data_settings_0", R.layout.fragment_about_data_settings);
        layoutIds.put("layout/fragment_about_sdk_0", R.layout.fragment_about_sdk);
        layoutIds.put("layout/fragment_antivirus_0", R.layout.fragment_antivirus);
        layoutIds.put("layout/fragment_antivirus_progress_0", R.layout.fragment_antivirus_progress);
        layoutIds.put("layout/fragment_antivirus_result_0", R.layout.fragment_antivirus_result);
        layoutIds.put("layout/fragment_apps_monitoring_0", R.layout.fragment_apps_monitoring);
        layoutIds.put("layout/fragment_apps_monitoring_details_0", R.layout.fragment_apps_monitoring_details);
        // Keys use the resource names exactly as they stand, including
        // fragment_calibration_proxomity, and must keep that spelling to match the tag.
        layoutIds.put("layout/fragment_calibration_accelerometer_0", R.layout.fragment_calibration_accelerometer);
        layoutIds.put("layout/fragment_calibration_compass_0", R.layout.fragment_calibration_compass);
        layoutIds.put("layout/fragment_calibration_gyroscope_0", R.layout.fragment_calibration_gyroscope);
        layoutIds.put("layout/fragment_calibration_light_0", R.layout.fragment_calibration_light);
        layoutIds.put("layout/fragment_calibration_pixel_screen_0", R.layout.fragment_calibration_pixel_screen);
        layoutIds.put("layout/fragment_calibration_proxomity_0", R.layout.fragment_calibration_proxomity);
        layoutIds.put("layout/fragment_calibration_step_0", R.layout.fragment_calibration_step);
        layoutIds.put("layout/fragment_calibration_success_0", R.layout.fragment_calibration_success);
        layoutIds.put("layout/fragment_calibration_success_last_0", R.layout.fragment_calibration_success_last);
        layoutIds.put("layout/fragment_calibration_touch_screen_0", R.layout.fragment_calibration_touch_screen);
        layoutIds.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
        layoutIds.put("layout/fragment_file_manager_0", R.layout.fragment_file_manager);
        layoutIds.put("layout/fragment_file_manager_details_0", R.layout.fragment_file_manager_details);
        layoutIds.put("layout/fragment_info_battery_0", R.layout.fragment_info_battery);
        layoutIds.put("layout/fragment_info_device_0", R.layout.fragment_info_device);
        layoutIds.put("layout/fragment_info_memory_0", R.layout.fragment_info_memory);
        layoutIds.put("layout/fragment_info_wifi_0", R.layout.fragment_info_wifi);
        layoutIds.put("layout/fragment_intro_0", R.layout.fragment_intro);
        layoutIds.put("layout/fragment_intro_progress_0", R.layout.fragment_intro_progress);
        layoutIds.put("layout/fragment_junk_0", R.layout.fragment_junk);
        layoutIds.put("layout/fragment_junk_details_0", R.layout.fragment_junk_details);
        layoutIds.put("layout/fragment_junk_success_0", R.layout.fragment_junk_success);
        layoutIds.put("layout/fragment_permission_battery_0", R.layout.fragment_permission_battery);
        layoutIds.put("layout/fragment_permission_intro_0", R.layout.fragment_permission_intro);
        layoutIds.put("layout/fragment_permission_intro_a_0", R.layout.fragment_permission_intro_a);
        layoutIds.put("layout/fragment_permission_request_0", R.layout.fragment_permission_request);
        layoutIds.put("layout/fragment_policy_0", R.layout.fragment_policy);
        layoutIds.put("layout/fragment_progress_0", R.layout.fragment_progress);
        layoutIds.put("layout/fragment_sensor_calibration_0", R.layout.fragment_sensor_calibration);
        layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
        layoutIds.put("layout/item_antivirus_result_0", R.layout.item_antivirus_result);
        layoutIds.put("layout/item_app_0", R.layout.item_app);
        layoutIds.put("layout/item_app_ads_0", R.layout.item_app_ads);
        layoutIds.put("layout/item_apps_filter_0", R.layout.item_apps_filter);
        layoutIds.put("layout/item_apps_filter_header_0", R.layout.item_apps_filter_header);
        layoutIds.put("layout/item_bar_0", R.layout.item_bar);
        layoutIds.put("layout/item_dashboard_0", R.layout.item_dashboard);
        layoutIds.put("layout/item_data_setting_0", R.layout.item_data_setting);
        layoutIds.put("layout/item_energy_switch_0", R.layout.item_energy_switch);
        layoutIds.put("layout/item_file_manager_file_0", R.layout.item_file_manager_file);
        layoutIds.put("layout/item_file_manager_section_0", R.layout.item_file_manager_section);
        layoutIds.put("layout/item_info_0", R.layout.item_info);
        layoutIds.put("layout/item_intro_0", R.layout.item_intro);
        layoutIds.put("layout/item_intro_progress_0", R.layout.item_intro_progress);
        layoutIds.put("layout/item_intro_small_0", R.layout.item_intro_small);
        // item_junk_dir, item_junk_file and item_junk_result are inflated by JunkObserver's
        // category list, JunkDetailsAdapter and JunkResultAdapter respectively.
        layoutIds.put("layout/item_junk_dir_0", R.layout.item_junk_dir);
        layoutIds.put("layout/item_junk_file_0", R.layout.item_junk_file);
        layoutIds.put("layout/item_junk_result_0", R.layout.item_junk_result);
        // item_link is bound by ItemLinkBinding, and item_permission and item_permission_a by
        // ItemPermissionBinding and ItemPermissionABindingImpl.
        layoutIds.put("layout/item_link_0", R.layout.item_link);
        layoutIds.put("layout/item_permission_0", R.layout.item_permission);
        layoutIds.put("layout/item_permission_a_0", R.layout.item_permission_a);
        // The four recommendation rows all bind through ItemRecommendationBinding, each subclass
        // with its own viewsWithIds.
        layoutIds.put("layout/item_recommendation_a_0", R.layout.item_recommendation_a);
        layoutIds.put("layout/item_recommendation_b_0", R.layout.item_recommendation_b);
        layoutIds.put("layout/item_recommendation_base_0", R.layout.item_recommendation_base);
        layoutIds.put("layout/item_recommendation_c_0", R.layout.item_recommendation_c);
        // item_sensor and item_sensor_result share ItemSensorBinding's icon, name and status
        // lookups, so both rows show a sensor the same way.
        layoutIds.put("layout/item_sensor_0", R.layout.item_sensor);
        layoutIds.put("layout/item_sensor_result_0", R.layout.item_sensor_result);
        // item_storage_usage is bound by ItemStorageUsageBinding, which has no views of its own.
        layoutIds.put("layout/item_storage_usage_0", R.layout.item_storage_usage);
        // Each key must appear only once, since a second put with the same key would overwrite the
        // first entry's layout id.
        layoutIds.put("layout/view_animation_container_0", R.layout.view_animation_container);
        layoutIds.put("layout/view_app_details_0", R.layout.view_app_details);
        layoutIds.put("layout/view_dashboard_bottomsheet_0", R.layout.view_dashboard_bottomsheet);
        layoutIds.put("layout/view_dashboard_extra_action_0", R.layout.view_dashboard_extra_action);
        layoutIds.put("layout/view_memory_item_0", R.layout.view_memory_item);
        layoutIds.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }

    /**
     * Private and empty, so the class exists only for its static map.
     */
    private LayoutIdLookup() {
    }
}
