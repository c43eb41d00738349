/*
 * Checks that every listed layout, inflated through DataBindingUtil under Robolectric, comes back
 * as exactly the binding class paired with it. It also checks that every public View or
 * nested-binding field of that class, and of its superclasses in the "unnamed." package, holds a
 * value. A single test builds a bare AppCompatActivity only to get a themed Context, inflates each
 * layout against one detached FrameLayout parent, compares the runtime class with the expected
 * one, and then walks the class hierarchy by reflection. Every assertion carries the layout's
 * resource entry name, so a failure points at the layout and field concerned.
 */
package com.utils.antivirustoolkit

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityMainBinding
import unnamed.DialogAppsFilterBinding
import unnamed.DialogAppsSortBinding
import unnamed.DialogDeleteApprovingBinding
import unnamed.DialogNotificationTypeABinding
import unnamed.DialogNotificationTypeBBinding
import unnamed.DialogNotificationTypeCBinding
import unnamed.DialogNotificationTypeDBinding
import unnamed.DialogNotificationTypeEBinding
import unnamed.DialogNotificationTypeFBinding
import unnamed.DialogOnBackBinding
import unnamed.DialogPermissionBinding
import unnamed.DialogWidgetBinding
import unnamed.FragmentAboutBinding
import unnamed.FragmentAboutDataSettingsBindingImpl
import unnamed.FragmentAboutSdkBinding
import unnamed.FragmentAntivirusBinding
import unnamed.FragmentAntivirusProgressBinding
import unnamed.FragmentAntivirusResultBinding
import unnamed.FragmentAppsMonitoringBinding
import unnamed.FragmentAppsMonitoringDetailsBinding
import unnamed.FragmentCalibrationAccelerometerBindingImpl
import unnamed.FragmentCalibrationCompassBinding
import unnamed.FragmentCalibrationGyroscopeBinding
import unnamed.FragmentCalibrationLightBinding
import unnamed.FragmentCalibrationPixelScreenBinding
import unnamed.FragmentCalibrationProximityBindingImpl
import unnamed.FragmentCalibrationStepBindingImpl
import unnamed.FragmentCalibrationSuccessBinding
import unnamed.FragmentCalibrationSuccessLastBinding
import unnamed.FragmentCalibrationTouchScreenBinding
import unnamed.FragmentDashboardBindingImpl
import unnamed.FragmentFileManagerBindingImpl
import unnamed.FragmentFileManagerDetailsBinding
import unnamed.FragmentInfoBatteryBinding
import unnamed.FragmentInfoDeviceBindingImpl
import unnamed.FragmentInfoMemoryBindingImpl
import unnamed.FragmentInfoWifiBinding
import unnamed.FragmentIntroBinding
import unnamed.FragmentIntroProgressBinding
import unnamed.FragmentJunkBinding
import unnamed.FragmentJunkDetailsBinding
import unnamed.FragmentJunkSuccessBinding
import unnamed.FragmentPermissionBatteryBinding
import unnamed.FragmentPermissionIntroABinding
import unnamed.FragmentPermissionIntroBinding
import unnamed.FragmentPermissionRequestBinding
import unnamed.FragmentPolicyBindingImpl
import unnamed.FragmentProgressBinding
import unnamed.FragmentSensorCalibrationBindingImpl
import unnamed.FragmentSplashBinding
import unnamed.ItemAntivirusResultBinding
import unnamed.ItemAppAdsBinding
import unnamed.ItemAppBinding
import unnamed.ItemAppsFilterBinding
import unnamed.ItemBarBinding
import unnamed.ItemDashboardBinding
import unnamed.ItemDataSettingBinding
import unnamed.ItemEnergySwitchBinding
import unnamed.ItemFileManagerFileBinding
import unnamed.ItemFileManagerSectionBinding
import unnamed.ItemInfoBinding
import unnamed.ItemIntroBinding
import unnamed.ItemIntroProgressBinding
import unnamed.ItemIntroSmallBinding
import unnamed.ItemJunkDirBinding
import unnamed.ItemJunkFileBinding
import unnamed.ItemJunkResultBinding
import unnamed.ItemLinkBinding
import unnamed.ItemPermissionABindingImpl
import unnamed.ItemPermissionBinding
import unnamed.ItemRecommendationABinding
import unnamed.ItemRecommendationBBinding
import unnamed.ItemRecommendationBaseBinding
import unnamed.ItemRecommendationCBinding
import unnamed.ItemSensorBinding
import unnamed.ItemSensorResultBinding
import unnamed.ItemStorageUsageBinding
import unnamed.TitleBinding
import unnamed.ViewAnimationContainerBinding
import unnamed.ViewAppDetailsBinding
import unnamed.ViewDashboardBottomSheetBinding
import unnamed.ViewDashboardExtraActionBinding
import unnamed.ViewMemoryItemBinding
import unnamed.ViewToolbarBinding

/**
 * Robolectric supplies the framework classes and compiled resources on the JVM, which
 * LayoutInflater, the R ids and getResourceEntryName all need; without it none of the inflation
 * below could run.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /** Every layout the mapper names gives the mapper's binding, with each view field it declares bound. */
    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        // create() runs only up to onCreate. The activity is never shown and serves only as a
        // Context with resources and a theme for the inflater.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The app's theme is set before the loop, so theme attributes a layout refers to resolve
        // against it when the inflater builds the views from the activity's context.
        activity.setTheme(R.style.Theme_AntivirusToolkit)
        // One parent serves every layout. It lets each root get layout params from a real
        // ViewGroup, and because attachToRoot is false below, nothing is ever added to it, so it
        // stays empty across iterations.
        val parent = FrameLayout(activity)
        // Each pair maps a layout id to the exact runtime class expected from inflation, so where
        // a *BindingImpl class is returned, that class and not its parent must be listed, because
        // the class check in the loop is an equality test, not an instanceof test. Pairs are
        // checked independently, so their order is free. A layout and its binding need not share a
        // name, as item_apps_filter_header and TitleBinding show.
        val expected = listOf(
            R.layout.activity_main to ActivityMainBinding::class.java,
            R.layout.dialog_apps_filter to DialogAppsFilterBinding::class.java,
            R.layout.dialog_apps_sort to DialogAppsSortBinding::class.java,
            R.layout.dialog_delete_approving to DialogDeleteApprovingBinding::class.java,
            R.layout.dialog_notification_type_a to DialogNotificationTypeABinding::class.java,
            R.layout.dialog_notification_type_b to DialogNotificationTypeBBinding::class.java,
            R.layout.dialog_notification_type_c to DialogNotificationTypeCBinding::class.java,
            R.layout.dialog_notification_type_d to DialogNotificationTypeDBinding::class.java,
            R.layout.dialog_notification_type_e to DialogNotificationTypeEBinding::class.java,
            R.layout.dialog_notification_type_f to DialogNotificationTypeFBinding::class.java,
            R.layout.dialog_on_back to DialogOnBackBinding::class.java,
            R.layout.dialog_permission to DialogPermissionBinding::class.java,
            R.layout.dialog_widget to DialogWidgetBinding::class.java,
            R.layout.fragment_about to FragmentAboutBinding::class.java,
            R.layout.fragment_about_data_settings to FragmentAboutDataSettingsBindingImpl::class.java,
            R.layout.fragment_about_sdk to FragmentAboutSdkBinding::class.java,
            R.layout.fragment_antivirus to FragmentAntivirusBinding::class.java,
            R.layout.fragment_antivirus_progress to FragmentAntivirusProgressBinding::class.java,
            R.layout.fragment_antivirus_result to FragmentAntivirusResultBinding::class.java,
            R.layout.fragment_apps_monitoring to FragmentAppsMonitoringBinding::class.java,
            R.layout.fragment_apps_monitoring_details to FragmentAppsMonitoringDetailsBinding::class.java,
            R.layout.fragment_calibration_accelerometer to FragmentCalibrationAccelerometerBindingImpl::class.java,
            R.layout.fragment_calibration_compass to FragmentCalibrationCompassBinding::class.java,
            R.layout.fragment_calibration_gyroscope to FragmentCalibrationGyroscopeBinding::class.java,
            R.layout.fragment_calibration_light to FragmentCalibrationLightBinding::class.java,
            R.layout.fragment_calibration_pixel_screen to FragmentCalibrationPixelScreenBinding::class.java,
            R.layout.fragment_calibration_proxomity to FragmentCalibrationProximityBindingImpl::class.java,
            R.layout.fragment_calibration_step to FragmentCalibrationStepBindingImpl::class.java,
            R.layout.fragment_calibration_success to FragmentCalibrationSuccessBinding::class.java,
            R.layout.fragment_calibration_success_last to FragmentCalibrationSuccessLastBinding::class.java,
            R.layout.fragment_calibration_touch_screen to FragmentCalibrationTouchScreenBinding::class.java,
            R.layout.fragment_dashboard to FragmentDashboardBindingImpl::class.java,
            R.layout.fragment_file_manager to FragmentFileManagerBindingImpl::class.java,
            R.layout.fragment_file_manager_details to FragmentFileManagerDetailsBinding::class.java,
            R.layout.fragment_info_battery to FragmentInfoBatteryBinding::class.java,
            R.layout.fragment_info_device to FragmentInfoDeviceBindingImpl::class.java,
            R.layout.fragment_info_memory to FragmentInfoMemoryBindingImpl::class.java,
            R.layout.fragment_info_wifi to FragmentInfoWifiBinding::class.java,
            R.layout.fragment_intro to FragmentIntroBinding::class.java,
            R.layout.fragment_intro_progress to FragmentIntroProgressBinding::class.java,
            R.layout.fragment_junk to FragmentJunkBinding::class.java,
            R.layout.fragment_junk_details to FragmentJunkDetailsBinding::class.java,
            R.layout.fragment_junk_success to FragmentJunkSuccessBinding::class.java,
            R.layout.fragment_permission_battery to FragmentPermissionBatteryBinding::class.java,
            R.layout.fragment_permission_intro to FragmentPermissionIntroBinding::class.java,
            R.layout.fragment_permission_intro_a to FragmentPermissionIntroABinding::class.java,
            R.layout.fragment_permission_request to FragmentPermissionRequestBinding::class.java,
            R.layout.fragment_policy to FragmentPolicyBindingImpl::class.java,
            R.layout.fragment_progress to FragmentProgressBinding::class.java,
            R.layout.fragment_sensor_calibration to FragmentSensorCalibrationBindingImpl::class.java,
            R.layout.fragment_splash to FragmentSplashBinding::class.java,
            R.layout.item_antivirus_result to ItemAntivirusResultBinding::class.java,
            R.layout.item_app to ItemAppBinding::class.java,
            R.layout.item_app_ads to ItemAppAdsBinding::class.java,
            R.layout.item_apps_filter to ItemAppsFilterBinding::class.java,
            R.layout.item_apps_filter_header to TitleBinding::class.java,
            R.layout.item_bar to ItemBarBinding::class.java,
            R.layout.item_dashboard to ItemDashboardBinding::class.java,
            R.layout.item_data_setting to ItemDataSettingBinding::class.java,
            R.layout.item_energy_switch to ItemEnergySwitchBinding::class.java,
            R.layout.item_file_manager_file to ItemFileManagerFileBinding::class.java,
            R.layout.item_file_manager_section to ItemFileManagerSectionBinding::class.java,
            R.layout.item_info to ItemInfoBinding::class.java,
            R.layout.item_intro to ItemIntroBinding::class.java,
            R.layout.item_intro_progress to ItemIntroProgressBinding::class.java,
            R.layout.item_intro_small to ItemIntroSmallBinding::class.java,
            R.layout.item_junk_dir to ItemJunkDirBinding::class.java,
            R.layout.item_junk_file to ItemJunkFileBinding::class.java,
            R.layout.item_junk_result to ItemJunkResultBinding::class.java,
            R.layout.item_link to ItemLinkBinding::class.java,
            R.layout.item_permission to ItemPermissionBinding::class.java,
            R.layout.item_permission_a to ItemPermissionABindingImpl::class.java,
            R.layout.item_recommendation_a to ItemRecommendationABinding::class.java,
            R.layout.item_recommendation_b to ItemRecommendationBBinding::class.java,
            R.layout.item_recommendation_base to ItemRecommendationBaseBinding::class.java,
            R.layout.item_recommendation_c to ItemRecommendationCBinding::class.java,
            R.layout.item_sensor to ItemSensorBinding::class.java,
            R.layout.item_sensor_result to ItemSensorResultBinding::class.java,
            R.layout.item_storage_usage to ItemStorageUsageBinding::class.java,
            R.layout.view_animation_container to ViewAnimationContainerBinding::class.java,
            R.layout.view_app_details to ViewAppDetailsBinding::class.java,
            R.layout.view_dashboard_bottomsheet to ViewDashboardBottomSheetBinding::class.java,
            R.layout.view_dashboard_extra_action to ViewDashboardExtraActionBinding::class.java,
            R.layout.view_memory_item to ViewMemoryItemBinding::class.java,
            R.layout.view_toolbar to ViewToolbarBinding::class.java
        )
        // Each pair is destructured into the layout id and the expected class. The first failing
        // assertion stops the test at that layout, so later layouts go unchecked until it passes.
        for ((layout, type) in expected) {
            // The entry name, such as "item_app" for R.layout.item_app, becomes the message of
            // every assertion about this layout.
            val name = activity.resources.getResourceEntryName(layout)
            // Inflation goes through DataBindingUtil rather than plain LayoutInflater, so the
            // result is whatever binding object is created for this layout id, typed only as the
            // common ViewDataBinding base.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), layout, parent, false)
            // Fails, naming the layout, when inflation produced no binding object.
            assertNotNull(name, binding)
            // This is an exact class comparison. A binding of a subclass or sibling type fails
            // even though it would be assignable to the expected type.
            assertEquals(name, type, binding.javaClass)
            // The walk starts from the expected class, which the previous assertion has shown to
            // be the runtime class of binding.
            var cls: Class<*>? = type
            // Only classes whose name starts with "unnamed." are inspected. The loop ends at the
            // first superclass outside that package, such as ViewDataBinding itself, or at null,
            // so fields of the library base are never checked.
            while (cls != null && cls.name.startsWith("unnamed.")) {
                // declaredFields lists only the fields this class itself declares, not inherited
                // ones, which is why the loop climbs through the superclasses.
                for (field in cls.declaredFields) {
                    // Non-public fields are skipped; only the public fields a caller can reach
                    // through the binding are required to be set.
                    if (!java.lang.reflect.Modifier.isPublic(field.modifiers)) continue
                    // Only fields typed as a View or as a nested binding are checked. Any other
                    // public field is ignored, so an unset value of another kind never fails the
                    // test.
                    if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                    // Reads the field reflectively from this inflated instance. A null means
                    // inflation left that view or included binding unset, and the message names
                    // both, as "layout.field".
                    assertNotNull("$name.${field.name}", field.get(binding))
                }
                // Moves one level up, so fields declared by a parent class in the package are
                // checked on the same instance.
                cls = cls.superclass
            }
        }
    }
}
