/*
 * Builds data binding objects for the app's screens, dialogs, list items and reusable views from
 * their layout ids and root-view tags. The static layoutCodes table turns each R.layout value into
 * a small code from 1 to 85. getDataBinder looks that code up, reads the root view's tag, and
 * sends codes 1 to 50 to createBindingForLayout while handling codes 51 to 85 in its own inner
 * switch. Each case accepts exactly one tag string of the form "layout/<name>_0" and builds the
 * matching binding; any other tag goes to Errors.raise and gives null. getLayoutId works in the
 * reverse direction, and collectDependencies and convertBrIdToString supply a dependency mapper
 * and binding-id names.
 */
package com.utils.antivirustoolkit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.modulbase.sensorcontrol.utils.DrawingView;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;
import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;
import com.utils.antivirustoolkit.ui.progress.PercentView;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogNotificationTypeCBinding;
import unnamed.ItemAppAdsBinding;
import unnamed.MemoryStatBinding;
import unnamed.ItemIntroSmallBinding;
import unnamed.FragmentJunkDetailsBinding;
import unnamed.ViewMemoryItemBinding;
import unnamed.ItemJunkDirBinding;
import unnamed.FragmentAntivirusBinding;
import unnamed.FragmentCalibrationSuccessLastBinding;
import unnamed.BindingIds;
import unnamed.DialogNotificationTypeDBinding;
import unnamed.ItemAppBinding;
import unnamed.ItemJunkFileBinding;
import unnamed.FragmentJunkSuccessBinding;
import unnamed.LayoutIdLookup;
import unnamed.ItemJunkResultBinding;
import unnamed.FragmentAntivirusProgressBinding;
import unnamed.FragmentCalibrationTouchScreenBinding;
import unnamed.DialogNotificationTypeEBinding;
import unnamed.ItemAppsFilterBinding;
import unnamed.ItemLinkBinding;
import unnamed.FragmentAntivirusResultBinding;
import unnamed.Errors;
import unnamed.DialogNotificationTypeFBinding;
import unnamed.TitleBinding;
import unnamed.FragmentDashboardBindingImpl;
import unnamed.ItemBinding;
import unnamed.ItemPermissionABindingImpl;
import unnamed.FragmentAppsMonitoringBinding;
import unnamed.FragmentPermissionBatteryBinding;
import unnamed.DialogOnBackBinding;
import unnamed.ItemBarBinding;
import unnamed.ViewToolbarBinding;
import unnamed.FragmentFileManagerBindingImpl;
import unnamed.ItemPermissionBinding;
import unnamed.FragmentAppsMonitoringDetailsBinding;
import unnamed.FragmentPermissionIntroABinding;
import unnamed.DialogPermissionBinding;
import unnamed.CalibrationHeaderBinding;
import unnamed.ItemDashboardBinding;
import unnamed.FragmentFileManagerDetailsBinding;
import unnamed.ViewAnimationContainerBinding;
import unnamed.ItemRecommendationABinding;
import unnamed.FragmentCalibrationAccelerometerBindingImpl;
import unnamed.FragmentPermissionIntroBinding;
import unnamed.DialogWidgetBinding;
import unnamed.InfoRowBinding;
import unnamed.ItemDataSettingBinding;
import unnamed.ViewTagErrors;
import unnamed.ViewAppDetailsBinding;
import unnamed.ItemRecommendationBBinding;
import unnamed.FragmentCalibrationCompassBinding;
import unnamed.FragmentInfoBatteryBinding;
import unnamed.FragmentPermissionRequestBinding;
import unnamed.ItemEnergySwitchBinding;
import unnamed.ActivityMainBinding;
import unnamed.DialogAppsFilterBinding;
import unnamed.ItemRecommendationBaseBinding;
import unnamed.MessageFormatter;
import unnamed.FragmentCalibrationGyroscopeBinding;
import unnamed.FragmentInfoDeviceBindingImpl;
import unnamed.FragmentPolicyBindingImpl;
import unnamed.ItemFileManagerFileBinding;
import unnamed.DialogAppsSortBinding;
import unnamed.ItemRecommendationCBinding;
import unnamed.FragmentCalibrationLightBinding;
import unnamed.FragmentInfoMemoryBindingImpl;
import unnamed.FragmentProgressBinding;
import unnamed.ItemFileManagerSectionBinding;
import unnamed.DialogDeleteApprovingBinding;
import unnamed.DashboardCardBinding;
import unnamed.ItemSensorBinding;
import unnamed.FragmentCalibrationPixelScreenBinding;
import unnamed.FragmentInfoWifiBinding;
import unnamed.FragmentSensorCalibrationBindingImpl;
import unnamed.ViewDashboardBottomSheetBinding;
import unnamed.ItemInfoBinding;
import unnamed.FragmentAboutBinding;
import unnamed.DashboardHeaderBinding;
import unnamed.ItemSensorResultBinding;
import unnamed.FragmentCalibrationProximityBindingImpl;
import unnamed.FragmentIntroBinding;
import unnamed.FragmentSplashBinding;
import unnamed.DialogNotificationTypeABinding;
import unnamed.ViewDashboardExtraActionBinding;
import unnamed.ItemIntroBinding;
import unnamed.FragmentAboutDataSettingsBindingImpl;
import unnamed.ItemStorageUsageBinding;
import unnamed.FragmentCalibrationStepBindingImpl;
import unnamed.FragmentIntroProgressBinding;
import unnamed.DialogNotificationTypeBBinding;
import unnamed.ItemAntivirusResultBinding;
import unnamed.ItemIntroProgressBinding;
import unnamed.FragmentAboutSdkBinding;
import unnamed.FragmentCalibrationSuccessBinding;
import unnamed.FragmentJunkBinding;

/**
 * The data binding runtime calls getDataBinder, getLayoutId, convertBrIdToString and
 * collectDependencies on a DataBinderMapper subclass. This one has no instance fields, and every
 * lookup goes through static tables, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The CODE_ constants (14 to 85) share one number space with the LAYOUT_ constants (1 to 13),
     * and together they run from 1 to 85 without gaps or repeats. Both sets are used as case
     * labels in the same switches, and Java rejects duplicate case labels, so two constants with
     * one value would not compile. The value also decides the dispatch band in getDataBinder: 1 to
     * 50 go to createBindingForLayout and 51 and above stay inline.
     */
    private static final int CODE_FRAGMENT_ABOUT = 14;
    private static final int CODE_FRAGMENT_ABOUT_DATA_SETTINGS = 15;
    private static final int CODE_FRAGMENT_ABOUT_SDK = 16;
    /**
     * The codes follow the alphabetical order of the layout names: activity, then dialog,
     * fragment, item and view. That is why the fragment codes continue straight after the dialog
     * codes.
     */
    private static final int CODE_FRAGMENT_ANTIVIRUS = 17;
    private static final int CODE_FRAGMENT_ANTIVIRUS_PROGRESS = 18;
    private static final int CODE_FRAGMENT_ANTIVIRUS_RESULT = 19;
    private static final int CODE_FRAGMENT_APPSMONITORING = 20;
    private static final int CODE_FRAGMENT_APPSMONITORINGDETAILS = 21;
    private static final int CODE_FRAGMENT_CALIBRATION_ACCELEROMETER = 22;
    private static final int CODE_FRAGMENT_CALIBRATION_COMPASS = 23;
    private static final int CODE_FRAGMENT_CALIBRATION_GYROSCOPE = 24;
    private static final int CODE_FRAGMENT_CALIBRATION_LIGHT = 25;
    private static final int CODE_FRAGMENT_CALIBRATION_PIXEL_SCREEN = 26;
    private static final int CODE_FRAGMENT_CALIBRATION_PROXOMITY = 27;
    private static final int CODE_FRAGMENT_CALIBRATION_STEP = 28;
    private static final int CODE_FRAGMENT_CALIBRATION_SUCCESS = 29;
    private static final int CODE_FRAGMENT_CALIBRATION_SUCCESS_LAST = 30;
    private static final int CODE_FRAGMENT_CALIBRATION_TOUCH_SCREEN = 31;
    private static final int CODE_FRAGMENT_DASHBOARD = 32;
    private static final int CODE_FRAGMENT_FILE_MANAGER = 33;
    private static final int CODE_FRAGMENT_FILE_MANAGER_DETAILS = 34;
    private static final int CODE_FRAGMENT_INFO_BATTERY = 35;
    private static final int CODE_FRAGMENT_INFO_DEVICE = 36;
    private static final int CODE_FRAGMENT_INFO_MEMORY = 37;
    private static final int CODE_FRAGMENT_INFO_WIFI = 38;
    private static final int CODE_FRAGMENT_INTRO = 39;
    private static final int CODE_FRAGMENT_INTRO_PROGRESS = 40;
    private static final int CODE_FRAGMENT_JUNK = 41;
    private static final int CODE_FRAGMENT_JUNK_DETAILS = 42;
    private static final int CODE_FRAGMENT_JUNK_SUCCESS = 43;
    private static final int CODE_FRAGMENT_PERMISSION_BATTERY = 44;
    private static final int CODE_FRAGMENT_PERMISSION_INTRO = 45;
    private static final int CODE_FRAGMENT_PERMISSION_INTRO_A = 46;
    private static final int CODE_FRAGMENT_PERMISSION_REQUEST = 47;
    private static final int CODE_FRAGMENT_POLICY = 48;
    private static final int CODE_FRAGMENT_PROGRESS = 49;
    /**
     * Code 50 is the highest code handled by createBindingForLayout, because (50 - 1) / 50 is 0.
     * Code 51 on the next line is the first code handled inside getDataBinder's own switch.
     */
    private static final int CODE_FRAGMENT_SENSOR_CALIBRATION = 50;
    private static final int CODE_FRAGMENT_SPLASH = 51;
    private static final int CODE_ITEM_ANTIVIRUS_RESULT = 52;
    private static final int CODE_ITEM_APP = 53;
    private static final int CODE_ITEM_APP_ADS = 54;
    private static final int CODE_ITEM_APPS_FILTER = 55;
    private static final int CODE_ITEM_APPS_FILTER_HEADER = 56;
    private static final int CODE_ITEM_BAR = 57;
    private static final int CODE_ITEM_DASHBOARD = 58;
    private static final int CODE_ITEM_DATA_SETTING = 59;
    private static final int CODE_ITEM_ENERGY_SWITCH = 60;
    private static final int CODE_ITEM_FILE_MANAGER_FILE = 61;
    private static final int CODE_ITEM_FILE_MANAGER_SECTION = 62;
    private static final int CODE_ITEM_INFO = 63;
    private static final int CODE_ITEM_INTRO = 64;
    private static final int CODE_ITEM_INTRO_PROGRESS = 65;
    private static final int CODE_ITEM_INTRO_SMALL = 66;
    private static final int CODE_ITEM_JUNK_DIR = 67;
    private static final int CODE_ITEM_JUNK_FILE = 68;
    private static final int CODE_ITEM_JUNK_RESULT = 69;
    private static final int CODE_ITEM_LINK = 70;
    private static final int CODE_ITEM_PERMISSION = 71;
    private static final int CODE_ITEM_PERMISSION_A = 72;
    private static final int CODE_ITEM_RECOMMENDATION_A = 73;
    private static final int CODE_ITEM_RECOMMENDATION_B = 74;
    private static final int CODE_ITEM_RECOMMENDATION_BASE = 75;
    private static final int CODE_ITEM_RECOMMENDATION_C = 76;
    private static final int CODE_ITEM_SENSOR = 77;
    private static final int CODE_ITEM_SENSOR_RESULT = 78;
    private static final int CODE_ITEM_STORAGE_USAGE = 79;
    private static final int CODE_VIEW_ANIMATION_CONTAINER = 80;
    private static final int CODE_VIEW_APP_DETAILS = 81;
    private static final int CODE_VIEW_DASHBOARD_BOTTOMSHEET = 82;
    private static final int CODE_VIEW_DASHBOARD_EXTRA_ACTION = 83;
    private static final int CODE_VIEW_MEMORY_ITEM = 84;
    private static final int CODE_VIEW_TOOLBAR = 85;
    /**
     * The activity and dialog layouts take the lowest codes, 1 to 13. All of them fall in band 0
     * and are therefore handled by createBindingForLayout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_DIALOGAPPSFILTER = 2;
    private static final int LAYOUT_DIALOGAPPSSORT = 3;
    private static final int LAYOUT_DIALOGDELETEAPPROVING = 4;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPEA = 5;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPEB = 6;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPEC = 7;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPED = 8;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPEE = 9;
    private static final int LAYOUT_DIALOGNOTIFICATIONTYPEF = 10;
    private static final int LAYOUT_DIALOGONBACK = 11;
    private static final int LAYOUT_DIALOGPERMISSION = 12;
    private static final int LAYOUT_DIALOGWIDGET = 13;

    /**
     * The keys are R.layout values and the values are codes. SparseIntArray.get returns 0 for a
     * missing key, and no constant here is 0, so a result of 0 always means the layout has no
     * binding in this mapper. Both getDataBinder overloads rely on that, testing for a code
     * greater than 0.
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The capacity of 85 equals the number of put calls below, one per code from 1 to 85, so
        // the table is sized for all entries up front.
        SparseIntArray sparseIntArray = new SparseIntArray(85);
        // The field is assigned before the puts run. It refers to the same object, so every entry
        // added afterwards is visible through layoutCodes once class initialization ends.
        layoutCodes = sparseIntArray;
        // Each put ties one layout to its code. A layout left out of this block gets 0 from get
        // and is never bound by this mapper, even if a case for its code exists below.
        sparseIntArray.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        sparseIntArray.put(R.layout.dialog_apps_filter, LAYOUT_DIALOGAPPSFILTER);
        sparseIntArray.put(R.layout.dialog_apps_sort, LAYOUT_DIALOGAPPSSORT);
        sparseIntArray.put(R.layout.dialog_delete_approving, LAYOUT_DIALOGDELETEAPPROVING);
        sparseIntArray.put(R.layout.dialog_notification_type_a, LAYOUT_DIALOGNOTIFICATIONTYPEA);
        sparseIntArray.put(R.layout.dialog_notification_type_b, LAYOUT_DIALOGNOTIFICATIONTYPEB);
        sparseIntArray.put(R.layout.dialog_notification_type_c, LAYOUT_DIALOGNOTIFICATIONTYPEC);
        sparseIntArray.put(R.layout.dialog_notification_type_d, LAYOUT_DIALOGNOTIFICATIONTYPED);
        sparseIntArray.put(R.layout.dialog_notification_type_e, LAYOUT_DIALOGNOTIFICATIONTYPEE);
        sparseIntArray.put(R.layout.dialog_notification_type_f, LAYOUT_DIALOGNOTIFICATIONTYPEF);
        sparseIntArray.put(R.layout.dialog_on_back, LAYOUT_DIALOGONBACK);
        sparseIntArray.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
        sparseIntArray.put(R.layout.dialog_widget, LAYOUT_DIALOGWIDGET);
        // The CODE_ constants start here at 14, directly after LAYOUT_DIALOGWIDGET at 13.
        // fragment_about therefore lands in band 0: (14 - 1) / 50 = 0.
        sparseIntArray.put(R.layout.fragment_about, CODE_FRAGMENT_ABOUT);
        sparseIntArray.put(R.layout.fragment_about_data_settings, CODE_FRAGMENT_ABOUT_DATA_SETTINGS);
        sparseIntArray.put(R.layout.fragment_about_sdk, CODE_FRAGMENT_ABOUT_SDK);
        sparseIntArray.put(R.layout.fragment_antivirus, CODE_FRAGMENT_ANTIVIRUS);
        sparseIntArray.put(R.layout.fragment_antivirus_progress, CODE_FRAGMENT_ANTIVIRUS_PROGRESS);
        sparseIntArray.put(R.layout.fragment_antivirus_result, CODE_FRAGMENT_ANTIVIRUS_RESULT);
        sparseIntArray.put(R.layout.fragment_apps_monitoring, CODE_FRAGMENT_APPSMONITORING);
        sparseIntArray.put(R.layout.fragment_apps_monitoring_details, CODE_FRAGMENT_APPSMONITORINGDETAILS);
        sparseIntArray.put(R.layout.fragment_calibration_accelerometer, CODE_FRAGMENT_CALIBRATION_ACCELEROMETER);
        sparseIntArray.put(R.layout.fragment_calibration_compass, CODE_FRAGMENT_CALIBRATION_COMPASS);
        sparseIntArray.put(R.layout.fragment_calibration_gyroscope, CODE_FRAGMENT_CALIBRATION_GYROSCOPE);
        sparseIntArray.put(R.layout.fragment_calibration_light, CODE_FRAGMENT_CALIBRATION_LIGHT);
        sparseIntArray.put(R.layout.fragment_calibration_pixel_screen, CODE_FRAGMENT_CALIBRATION_PIXEL_SCREEN);
        sparseIntArray.put(R.layout.fragment_calibration_proxomity, CODE_FRAGMENT_CALIBRATION_PROXOMITY);
        sparseIntArray.put(R.layout.fragment_calibration_step, CODE_FRAGMENT_CALIBRATION_STEP);
        sparseIntArray.put(R.layout.fragment_calibration_success, CODE_FRAGMENT_CALIBRATION_SUCCESS);
        sparseIntArray.put(R.layout.fragment_calibration_success_last, CODE_FRAGMENT_CALIBRATION_SUCCESS_LAST);
        sparseIntArray.put(R.layout.fragment_calibration_touch_screen, CODE_FRAGMENT_CALIBRATION_TOUCH_SCREEN);
        sparseIntArray.put(R.layout.fragment_dashboard, CODE_FRAGMENT_DASHBOARD);
        sparseIntArray.put(R.layout.fragment_file_manager, CODE_FRAGMENT_FILE_MANAGER);
        sparseIntArray.put(R.layout.fragment_file_manager_details, CODE_FRAGMENT_FILE_MANAGER_DETAILS);
        sparseIntArray.put(R.layout.fragment_info_battery, CODE_FRAGMENT_INFO_BATTERY);
        sparseIntArray.put(R.layout.fragment_info_device, CODE_FRAGMENT_INFO_DEVICE);
        sparseIntArray.put(R.layout.fragment_info_memory, CODE_FRAGMENT_INFO_MEMORY);
        sparseIntArray.put(R.layout.fragment_info_wifi, CODE_FRAGMENT_INFO_WIFI);
        sparseIntArray.put(R.layout.fragment_intro, CODE_FRAGMENT_INTRO);
        sparseIntArray.put(R.layout.fragment_intro_progress, CODE_FRAGMENT_INTRO_PROGRESS);
        sparseIntArray.put(R.layout.fragment_junk, CODE_FRAGMENT_JUNK);
        sparseIntArray.put(R.layout.fragment_junk_details, CODE_FRAGMENT_JUNK_DETAILS);
        sparseIntArray.put(R.layout.fragment_junk_success, CODE_FRAGMENT_JUNK_SUCCESS);
        sparseIntArray.put(R.layout.fragment_permission_battery, CODE_FRAGMENT_PERMISSION_BATTERY);
        sparseIntArray.put(R.layout.fragment_permission_intro, CODE_FRAGMENT_PERMISSION_INTRO);
        sparseIntArray.put(R.layout.fragment_permission_intro_a, CODE_FRAGMENT_PERMISSION_INTRO_A);
        sparseIntArray.put(R.layout.fragment_permission_request, CODE_FRAGMENT_PERMISSION_REQUEST);
        sparseIntArray.put(R.layout.fragment_policy, CODE_FRAGMENT_POLICY);
        sparseIntArray.put(R.layout.fragment_progress, CODE_FRAGMENT_PROGRESS);
        // fragment_sensor_calibration takes code 50, the last one in band 0. fragment_splash on
        // the next line takes 51, the first one in band 1, so the two neighbouring layouts are
        // built by different methods.
        sparseIntArray.put(R.layout.fragment_sensor_calibration, CODE_FRAGMENT_SENSOR_CALIBRATION);
        sparseIntArray.put(R.layout.fragment_splash, CODE_FRAGMENT_SPLASH);
        sparseIntArray.put(R.layout.item_antivirus_result, CODE_ITEM_ANTIVIRUS_RESULT);
        sparseIntArray.put(R.layout.item_app, CODE_ITEM_APP);
        sparseIntArray.put(R.layout.item_app_ads, CODE_ITEM_APP_ADS);
        sparseIntArray.put(R.layout.item_apps_filter, CODE_ITEM_APPS_FILTER);
        sparseIntArray.put(R.layout.item_apps_filter_header, CODE_ITEM_APPS_FILTER_HEADER);
        sparseIntArray.put(R.layout.item_bar, CODE_ITEM_BAR);
        sparseIntArray.put(R.layout.item_dashboard, CODE_ITEM_DASHBOARD);
        sparseIntArray.put(R.layout.item_data_setting, CODE_ITEM_DATA_SETTING);
        sparseIntArray.put(R.layout.item_energy_switch, CODE_ITEM_ENERGY_SWITCH);
        sparseIntArray.put(R.layout.item_file_manager_file, CODE_ITEM_FILE_MANAGER_FILE);
        sparseIntArray.put(R.layout.item_file_manager_section, CODE_ITEM_FILE_MANAGER_SECTION);
        sparseIntArray.put(R.layout.item_info, CODE_ITEM_INFO);
        sparseIntArray.put(R.layout.item_intro, CODE_ITEM_INTRO);
        sparseIntArray.put(R.layout.item_intro_progress, CODE_ITEM_INTRO_PROGRESS);
        sparseIntArray.put(R.layout.item_intro_small, CODE_ITEM_INTRO_SMALL);
        sparseIntArray.put(R.layout.item_junk_dir, CODE_ITEM_JUNK_DIR);
        sparseIntArray.put(R.layout.item_junk_file, CODE_ITEM_JUNK_FILE);
        sparseIntArray.put(R.layout.item_junk_result, CODE_ITEM_JUNK_RESULT);
        sparseIntArray.put(R.layout.item_link, CODE_ITEM_LINK);
        sparseIntArray.put(R.layout.item_permission, CODE_ITEM_PERMISSION);
        sparseIntArray.put(R.layout.item_permission_a, CODE_ITEM_PERMISSION_A);
        sparseIntArray.put(R.layout.item_recommendation_a, CODE_ITEM_RECOMMENDATION_A);
        sparseIntArray.put(R.layout.item_recommendation_b, CODE_ITEM_RECOMMENDATION_B);
        sparseIntArray.put(R.layout.item_recommendation_base, CODE_ITEM_RECOMMENDATION_BASE);
        sparseIntArray.put(R.layout.item_recommendation_c, CODE_ITEM_RECOMMENDATION_C);
        sparseIntArray.put(R.layout.item_sensor, CODE_ITEM_SENSOR);
        sparseIntArray.put(R.layout.item_sensor_result, CODE_ITEM_SENSOR_RESULT);
        sparseIntArray.put(R.layout.item_storage_usage, CODE_ITEM_STORAGE_USAGE);
        sparseIntArray.put(R.layout.view_animation_container, CODE_VIEW_ANIMATION_CONTAINER);
        sparseIntArray.put(R.layout.view_app_details, CODE_VIEW_APP_DETAILS);
        sparseIntArray.put(R.layout.view_dashboard_bottomsheet, CODE_VIEW_DASHBOARD_BOTTOMSHEET);
        sparseIntArray.put(R.layout.view_dashboard_extra_action, CODE_VIEW_DASHBOARD_EXTRA_ACTION);
        sparseIntArray.put(R.layout.view_memory_item, CODE_VIEW_MEMORY_ITEM);
        // view_toolbar closes the table at code 85: (85 - 1) / 50 = 1, which puts it in band 1.
        // Band 1 has room for codes up to 100 before another band would be needed.
        sparseIntArray.put(R.layout.view_toolbar, CODE_VIEW_TOOLBAR);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Looks the binding id up in BindingIds.bindingNames and casts the value to String. A
        // value at that key that is not a String would make the cast throw ClassCastException.
        return (String) BindingIds.bindingNames.get(id);
    }

    /**
     * This is the form of the lookup that takes several root views. It only checks that the first
     * view carries a tag when the layout is known to layoutCodes, and it returns null in every
     * case, so no binding is ever produced through this overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // The conditions short-circuit from left to right: views is tested for null before its
        // length is read, and the length is tested before views[0] is touched. A null array, an
        // empty array, or a layout with code 0 all skip the tag check.
        if (views != null && views.length != 0 && DataBinderMapperImpl.layoutCodes.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                // Only the first view's tag is examined here; the other views in the array are not
                // inspected.
                ViewTagErrors.fail("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds the binding for codes 1 to 50. layoutId here is the code taken from layoutCodes, not
     * an R.layout value, and tag is the root view's tag as the caller read it. Each case compares
     * tag with one exact string and returns a new binding on a match. On a mismatch the case
     * passes a message naming the layout and the received tag to Errors.raise, then returns null
     * if that call comes back. A null tag fails every equals test and so takes the error branch.
     */
    public static ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent,
            View view, int layoutId, Object tag) {
        // The case order follows the code values from 1 to 50. getDataBinder only calls this
        // method for codes where (code - 1) / 50 is 0.
        switch(layoutId) {
            case LAYOUT_ACTIVITYMAIN: {
                // The string literal is the receiver of equals, so a null tag yields false instead
                // of a NullPointerException. mapBindings is asked for 2 slots, and this case reads
                // indices 0 and 1. In every case the slot count must stay above the highest index
                // read, or the array access throws.
                if ("layout/activity_main_0".equals(tag)) {
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 2, null,
                            ActivityMainBinding.viewsWithIds);
                    FragmentContainerView fragmentContainerView1 = (FragmentContainerView) bindings[1];
                    // The FrameLayout at slot 0 is handed to the constructor and comes back as the
                    // binding's container field, whose tag is cleared a few steps below.
                    FrameLayout frameLayout0 = (FrameLayout) bindings[0];
                    ActivityMainBinding binding = new ActivityMainBinding(bindingComponent, view, frameLayout0);
                    // -1L has all 64 bits set, so every flag bit the binding keeps reads as dirty
                    // before invalidateAll runs. Every case that goes through mapBindings does
                    // this same step.
                    binding.dirtyFlags = -1L;
                    // The container's tag is cleared only after mapBindings has returned and after
                    // tag has already been compared. Neither of those steps therefore sees the
                    // change.
                    binding.container.setTag(null);
                    // setRootTag stores this binding on the root view, so code that starts from
                    // the view can get back to its binding. In every case it comes after the
                    // fields and tags are set up.
                    binding.setRootTag(view);
                    // invalidateAll comes last, once every field, tag and contained link is in
                    // place. The rebinding it requests therefore starts from a fully wired
                    // binding.
                    binding.invalidateAll();
                    return binding;
                }
                // This line is reached only when the tag differs from "layout/activity_main_0". If
                // Errors.raise returns rather than throwing, the caller gets null.
                Errors.raise(MessageFormatter.concat(tag, "The tag for activity_main is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGAPPSFILTER: {
                if ("layout/dialog_apps_filter_0".equals(tag)) {
                    // The simplest cases pass only the root view and the component, view first, to
                    // the binding's constructor. These cases make no mapBindings call, set no
                    // flags and clear no tags.
                    return new DialogAppsFilterBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_apps_filter is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGAPPSSORT: {
                if ("layout/dialog_apps_sort_0".equals(tag)) {
                    // Code 3 is built the same way as code 2: a tag match hands the root view and
                    // the component to the class's constructor.
                    return new DialogAppsSortBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_apps_sort is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGDELETEAPPROVING: {
                if ("layout/dialog_delete_approving_0".equals(tag)) {
                    // Code 4 is built from just the view and the component. Any tag other than the
                    // exact string on the line above leads to the error branch.
                    return new DialogDeleteApprovingBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_delete_approving is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPEA: {
                // The six notification dialogs, a to f, take consecutive codes 5 to 10. Each is
                // built the same way by its own class, and each tag ends in its own letter
                // followed by "_0".
                if ("layout/dialog_notification_type_a_0".equals(tag)) {
                    return new DialogNotificationTypeABinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_a is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPEB: {
                if ("layout/dialog_notification_type_b_0".equals(tag)) {
                    return new DialogNotificationTypeBBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_b is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPEC: {
                if ("layout/dialog_notification_type_c_0".equals(tag)) {
                    return new DialogNotificationTypeCBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_c is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPED: {
                // Code 8. The tag differs from the neighbouring notification cases only in the
                // letter d, so a layout whose name is changed needs its tag string changed here as
                // well.
                if ("layout/dialog_notification_type_d_0".equals(tag)) {
                    return new DialogNotificationTypeDBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_d is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPEE: {
                if ("layout/dialog_notification_type_e_0".equals(tag)) {
                    return new DialogNotificationTypeEBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_e is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGNOTIFICATIONTYPEF: {
                if ("layout/dialog_notification_type_f_0".equals(tag)) {
                    return new DialogNotificationTypeFBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_notification_type_f is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGONBACK: {
                if ("layout/dialog_on_back_0".equals(tag)) {
                    // The class name DialogOnBackBinding follows the layout name; the
                    // case label and the tag string are what tie it to dialog_on_back.
                    return new DialogOnBackBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_on_back is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGPERMISSION: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    // This case asks for 6 slots and reads indices 0 to 5. The constructor
                    // receives slots 3, 5 and 4 in that order. That parameter order, not the slot
                    // order, decides which field each button lands in, so swapping the two button
                    // arguments would silently swap the fields.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                            DialogPermissionBinding.viewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    AppCompatButton appCompatButton4 = (AppCompatButton) bindings[4];
                    TextView textView2 = (TextView) bindings[2];
                    DialogPermissionBinding binding = new DialogPermissionBinding(bindingComponent, view, textView3,
                            appCompatButton5, appCompatButton4);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_permission is invalid. Received: "));
                return null;
            }
            case LAYOUT_DIALOGWIDGET: {
                if ("layout/dialog_widget_0".equals(tag)) {
                    // Code 13 is the last of the LAYOUT_ constants. The next case starts the CODE_
                    // range at 14.
                    return new DialogWidgetBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for dialog_widget is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ABOUT: {
                if ("layout/fragment_about_0".equals(tag)) {
                    // fragment_about, code 14, is built directly from the view and the component,
                    // with no mapBindings call.
                    return new FragmentAboutBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_about is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ABOUT_DATA_SETTINGS: {
                if ("layout/fragment_about_data_settings_0".equals(tag)) {
                    // Despite the Impl suffix, FragmentAboutDataSettingsBindingImpl is built the
                    // same way as the plain classes, from only the view and the component.
                    return new FragmentAboutDataSettingsBindingImpl(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_about_data_settings is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ABOUT_SDK: {
                if ("layout/fragment_about_sdk_0".equals(tag)) {
                    // This layout contains an included binding, so the includes table from
                    // FragmentAboutSdkBinding is passed as well as viewsWithIds. Slot 1 then holds
                    // an ItemBinding rather than a view, while slots 2 and 3 hold the SearchView
                    // and the RecyclerView.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4,
                            FragmentAboutSdkBinding.includes, FragmentAboutSdkBinding.viewsWithIds);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    SearchView searchView2 = (SearchView) bindings[2];
                    ItemBinding itemBinding1 = (ItemBinding) bindings[1];
                    FragmentAboutSdkBinding binding = new FragmentAboutSdkBinding(bindingComponent, view, recyclerView3,
                            searchView2, itemBinding1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // setContainedBinding links the included ItemBinding to this binding as its
                    // container. The ItemBinding is read back through the itemBinding field, which
                    // the constructor filled from slot 1.
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_about_sdk is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ANTIVIRUS: {
                if ("layout/fragment_antivirus_0".equals(tag)) {
                    return new FragmentAntivirusBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_antivirus is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ANTIVIRUS_PROGRESS: {
                if ("layout/fragment_antivirus_progress_0".equals(tag)) {
                    // This case uses 8 slots, indices 0 to 7. The ConstraintLayout at slot 0 is
                    // passed to the constructor and comes back as rootLayout, whose tag is cleared
                    // below; the custom ScanningView at slot 3 is passed along with the TextViews.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8, null,
                            FragmentAntivirusProgressBinding.viewsWithIds);
                    FrameLayout frameLayout7 = (FrameLayout) bindings[7];
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    LottieAnimationView lottieAnimationView1 = (LottieAnimationView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    ScanningView scanningView3 = (ScanningView) bindings[3];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView4 = (TextView) bindings[4];
                    FragmentAntivirusProgressBinding binding = new FragmentAntivirusProgressBinding(bindingComponent,
                            view, frameLayout7, constraintLayout0, textView2, textView5, scanningView3, textView4);
                    binding.dirtyFlags = -1L;
                    // Because rootLayout is a field on this binding, its tag is cleared through
                    // the field rather than through a cast on the array entry.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_antivirus_progress is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_ANTIVIRUS_RESULT: {
                if ("layout/fragment_antivirus_result_0".equals(tag)) {
                    // This case uses 14 slots and reads indices 0 to 13. Slots 2 and 3 are cast
                    // only to View, so any view type placed at those positions in the layout
                    // passes the cast.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 14, null,
                            FragmentAntivirusResultBinding.viewsWithIds);
                    FrameLayout frameLayout11 = (FrameLayout) bindings[11];
                    View childView2 = (View) bindings[2];
                    AppCompatButton appCompatButton12 = (AppCompatButton) bindings[12];
                    View childView3 = (View) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    CardView cardView10 = (CardView) bindings[10];
                    RecommendationView recommendationView13 = (RecommendationView) bindings[13];
                    RecyclerView recyclerView9 = (RecyclerView) bindings[9];
                    ImageView imageView1 = (ImageView) bindings[1];
                    RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView6 = (TextView) bindings[6];
                    FragmentAntivirusResultBinding binding = new FragmentAntivirusResultBinding(bindingComponent, view,
                            frameLayout11, childView2, appCompatButton12, childView3, imageView4, cardView10,
                            recommendationView13, recyclerView9, recyclerView8, textView7, textView6);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_antivirus_result is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_APPSMONITORING: {
                if ("layout/fragment_apps_monitoring_0".equals(tag)) {
                    // This case uses 11 slots plus the includes table, and the included
                    // ItemBinding sits at slot 2. Slot 1 is an ImageButton, so the positions come
                    // from this layout's own tables and differ from fragment_about_sdk.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 11,
                            FragmentAppsMonitoringBinding.includes, FragmentAppsMonitoringBinding.viewsWithIds);
                    RecyclerView recyclerView9 = (RecyclerView) bindings[9];
                    ImageButton imageButton1 = (ImageButton) bindings[1];
                    ImageButton imageButton8 = (ImageButton) bindings[8];
                    TextView textView5 = (TextView) bindings[5];
                    HorizontalScrollView horizontalScrollView3 = (HorizontalScrollView) bindings[3];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    ProgressBar progressBar10 = (ProgressBar) bindings[10];
                    LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                    TextView textView7 = (TextView) bindings[7];
                    ItemBinding itemBinding2 = (ItemBinding) bindings[2];
                    FragmentAppsMonitoringBinding binding = new FragmentAppsMonitoringBinding(bindingComponent, view,
                            recyclerView9, imageButton1, textView5, linearLayout4, progressBar10, linearLayout6,
                            textView7, itemBinding2);
                    binding.dirtyFlags = -1L;
                    // Two tags are cleared here, one through the imageButton field and one on the
                    // top ConstraintLayout through a cast. Only then is the ItemBinding linked.
                    binding.imageButton.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_apps_monitoring is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_APPSMONITORINGDETAILS: {
                if ("layout/fragment_apps_monitoring_details_0".equals(tag)) {
                    // This case uses 18 slots and reads indices 0 to 17. Slots 2, 3 and 4 are
                    // three InfoRowBinding objects, so the same included layout is used three
                    // times, and each copy is a separate binding.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 18,
                            FragmentAppsMonitoringDetailsBinding.includes,
                            FragmentAppsMonitoringDetailsBinding.viewsWithIds);
                    ImageView imageView9 = (ImageView) bindings[9];
                    ImageView imageView7 = (ImageView) bindings[7];
                    FrameLayout frameLayout6 = (FrameLayout) bindings[6];
                    TextView textView11 = (TextView) bindings[11];
                    FrameLayout frameLayout12 = (FrameLayout) bindings[12];
                    ImageButton imageButton5 = (ImageButton) bindings[5];
                    BlurView blurView8 = (BlurView) bindings[8];
                    FrameLayout frameLayout13 = (FrameLayout) bindings[13];
                    FrameLayout frameLayout14 = (FrameLayout) bindings[14];
                    ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
                    InfoRowBinding infoRowBinding3 = (InfoRowBinding) bindings[3];
                    ChipGroup chipGroup17 = (ChipGroup) bindings[17];
                    TextView textView16 = (TextView) bindings[16];
                    ScrollView scrollView15 = (ScrollView) bindings[15];
                    InfoRowBinding infoRowBinding4 = (InfoRowBinding) bindings[4];
                    InfoRowBinding infoRowBinding2 = (InfoRowBinding) bindings[2];
                    FragmentAppsMonitoringDetailsBinding binding = new FragmentAppsMonitoringDetailsBinding(
                            bindingComponent, view, imageView9, imageView7, frameLayout6, textView11, frameLayout12,
                            imageButton5, frameLayout13, frameLayout14, infoRowBinding3, chipGroup17, textView16,
                            infoRowBinding4, infoRowBinding2);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ((LinearLayout) bindings[1]).setTag(null);
                    // Each included binding needs its own setContainedBinding call, so the three
                    // info rows are linked one by one. A fourth row would need a fourth call.
                    binding.setContainedBinding(binding.firstInfoRow);
                    binding.setContainedBinding(binding.secondInfoRow);
                    binding.setContainedBinding(binding.thirdInfoRow);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_apps_monitoring_details is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_ACCELEROMETER: {
                if ("layout/fragment_calibration_accelerometer_0".equals(tag)) {
                    // This case uses 5 slots: slot 1 is the included CalibrationHeaderBinding and
                    // slot 2 the button. The gyroscope, light and proximity cases below have the
                    // same 5-slot shape, but each uses its own class tables.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5,
                            FragmentCalibrationAccelerometerBindingImpl.includes,
                            FragmentCalibrationAccelerometerBindingImpl.viewsWithIds);
                    CalibrationHeaderBinding calibrationHeaderBinding1 = (CalibrationHeaderBinding) bindings[1];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView4 = (TextView) bindings[4];
                    FragmentCalibrationAccelerometerBindingImpl binding = new FragmentCalibrationAccelerometerBindingImpl(
                            bindingComponent, view, calibrationHeaderBinding1, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    // The calibrationHeader field holds the binding from slot 1. It is linked
                    // here, before the root's tag is cleared and before setRootTag.
                    binding.setContainedBinding(binding.calibrationHeader);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_accelerometer is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_COMPASS: {
                if ("layout/fragment_calibration_compass_0".equals(tag)) {
                    // This case uses 7 slots and no includes. The constructor receives the
                    // ImageView, the CircularProgressBar and the button, from slots 4, 5 and 1 in
                    // that order.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 7, null,
                            FragmentCalibrationCompassBinding.viewsWithIds);
                    CardView cardView3 = (CardView) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    CircularProgressBar circularProgressBar5 = (CircularProgressBar) bindings[5];
                    AppCompatButton appCompatButton1 = (AppCompatButton) bindings[1];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView2 = (TextView) bindings[2];
                    FragmentCalibrationCompassBinding binding = new FragmentCalibrationCompassBinding(bindingComponent,
                            view, imageView4, circularProgressBar5, appCompatButton1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_compass is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_GYROSCOPE: {
                if ("layout/fragment_calibration_gyroscope_0".equals(tag)) {
                    // The gyroscope case has the same shape as the accelerometer case, but
                    // FragmentCalibrationGyroscopeBinding supplies its own includes and
                    // viewsWithIds tables. Those tables must agree with this case's slot count of
                    // 5.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5,
                            FragmentCalibrationGyroscopeBinding.includes,
                            FragmentCalibrationGyroscopeBinding.viewsWithIds);
                    CalibrationHeaderBinding calibrationHeaderBinding1 = (CalibrationHeaderBinding) bindings[1];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentCalibrationGyroscopeBinding binding = new FragmentCalibrationGyroscopeBinding(
                            bindingComponent, view, calibrationHeaderBinding1, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    binding.setContainedBinding(binding.calibrationHeader);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_gyroscope is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_LIGHT: {
                if ("layout/fragment_calibration_light_0".equals(tag)) {
                    // The light sensor case repeats the 5-slot, header-plus-button shape and links
                    // calibrationHeader before clearing the root tag.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5,
                            FragmentCalibrationLightBinding.includes, FragmentCalibrationLightBinding.viewsWithIds);
                    CalibrationHeaderBinding calibrationHeaderBinding1 = (CalibrationHeaderBinding) bindings[1];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentCalibrationLightBinding binding = new FragmentCalibrationLightBinding(bindingComponent, view,
                            calibrationHeaderBinding1, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    binding.setContainedBinding(binding.calibrationHeader);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_light is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_PIXEL_SCREEN: {
                if ("layout/fragment_calibration_pixel_screen_0".equals(tag)) {
                    // This case uses 7 slots. The constructor receives the plain View at slot 1
                    // and then three buttons from slots 6, 5 and 2, so the order of the button
                    // fields is fixed by this argument order.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 7, null,
                            FragmentCalibrationPixelScreenBinding.viewsWithIds);
                    View childView1 = (View) bindings[1];
                    TextView textView4 = (TextView) bindings[4];
                    AppCompatButton appCompatButton6 = (AppCompatButton) bindings[6];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentCalibrationPixelScreenBinding binding = new FragmentCalibrationPixelScreenBinding(
                            bindingComponent, view, childView1, appCompatButton6, appCompatButton5, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_pixel_screen is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_PROXOMITY: {
                // The resource name keeps the spelling "proxomity", while the class is
                // FragmentCalibrationProximityBindingImpl. The tag string must follow the resource
                // name.
                if ("layout/fragment_calibration_proxomity_0".equals(tag)) {
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5,
                            FragmentCalibrationProximityBindingImpl.includes,
                            FragmentCalibrationProximityBindingImpl.viewsWithIds);
                    // As in the other header-based calibration screens, slot 1 holds a
                    // CalibrationHeaderBinding and slot 2 the AppCompatButton.
                    CalibrationHeaderBinding calibrationHeaderBinding1 = (CalibrationHeaderBinding) bindings[1];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentCalibrationProximityBindingImpl binding = new FragmentCalibrationProximityBindingImpl(
                            bindingComponent, view, calibrationHeaderBinding1, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    binding.setContainedBinding(binding.calibrationHeader);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                // The error message uses the same resource spelling as the tag, so it shows the
                // name that a maintainer will find in the layout.
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_proxomity is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_STEP: {
                if ("layout/fragment_calibration_step_0".equals(tag)) {
                    // This case uses 6 slots, one more than the other header-based calibration
                    // screens. The extra slot is the TextView at index 4, which the constructor
                    // takes between the header and the button.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6,
                            FragmentCalibrationStepBindingImpl.includes, FragmentCalibrationStepBindingImpl.viewsWithIds);
                    CalibrationHeaderBinding calibrationHeaderBinding1 = (CalibrationHeaderBinding) bindings[1];
                    TextView textView4 = (TextView) bindings[4];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentCalibrationStepBindingImpl binding = new FragmentCalibrationStepBindingImpl(bindingComponent,
                            view, calibrationHeaderBinding1, textView4, appCompatButton2);
                    binding.dirtyFlags = -1L;
                    binding.setContainedBinding(binding.calibrationHeader);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_step is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_SUCCESS: {
                if ("layout/fragment_calibration_success_0".equals(tag)) {
                    // fragment_calibration_success is built directly from the view and the
                    // component. fragment_calibration_success_last, the next case, uses
                    // mapBindings with 13 slots instead.
                    return new FragmentCalibrationSuccessBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_success is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_SUCCESS_LAST: {
                if ("layout/fragment_calibration_success_last_0".equals(tag)) {
                    // This case uses 13 slots and reads indices 0 to 12. The constructor receives
                    // ten views, among them the RecommendationView at slot 12 and the RecyclerView
                    // at slot 8.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 13, null,
                            FragmentCalibrationSuccessLastBinding.viewsWithIds);
                    FrameLayout frameLayout10 = (FrameLayout) bindings[10];
                    View childView5 = (View) bindings[5];
                    AppCompatButton appCompatButton3 = (AppCompatButton) bindings[3];
                    AppCompatButton appCompatButton11 = (AppCompatButton) bindings[11];
                    TextView textView2 = (TextView) bindings[2];
                    ImageView imageView6 = (ImageView) bindings[6];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ImageView imageView7 = (ImageView) bindings[7];
                    CardView cardView9 = (CardView) bindings[9];
                    RecommendationView recommendationView12 = (RecommendationView) bindings[12];
                    RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                    TextView textView1 = (TextView) bindings[1];
                    FragmentCalibrationSuccessLastBinding binding = new FragmentCalibrationSuccessLastBinding(
                            bindingComponent, view, frameLayout10, childView5, appCompatButton3, appCompatButton11,
                            textView2, imageView6, cardView9, recommendationView12, recyclerView8, textView1);
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on three binding fields and on the ScrollView at slot 0.
                    // Which slot each field came from is fixed by the constructor's parameter
                    // order, not by the field names.
                    binding.button.setTag(null);
                    binding.textView.setTag(null);
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.secondTextView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_success_last is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_CALIBRATION_TOUCH_SCREEN: {
                if ("layout/fragment_calibration_touch_screen_0".equals(tag)) {
                    // This case uses 10 slots, indices 0 to 9. The DrawingView at slot 6 and the
                    // CircularProgressBar at slot 8 are passed along with the buttons and
                    // TextViews.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 10, null,
                            FragmentCalibrationTouchScreenBinding.viewsWithIds);
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    DrawingView drawingView6 = (DrawingView) bindings[6];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    AppCompatButton appCompatButton4 = (AppCompatButton) bindings[4];
                    CircularProgressBar circularProgressBar8 = (CircularProgressBar) bindings[8];
                    TextView textView2 = (TextView) bindings[2];
                    AppCompatButton appCompatButton7 = (AppCompatButton) bindings[7];
                    TextView textView9 = (TextView) bindings[9];
                    FragmentCalibrationTouchScreenBinding binding = new FragmentCalibrationTouchScreenBinding(
                            bindingComponent, view, constraintLayout1, textView3, drawingView6, appCompatButton5,
                            appCompatButton4, circularProgressBar8, textView2, appCompatButton7);
                    binding.dirtyFlags = -1L;
                    // Six tags are cleared in all: five through binding fields and one on the
                    // ConstraintLayout at slot 0 through a cast.
                    binding.contentLayout.setTag(null);
                    binding.textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.button.setTag(null);
                    binding.secondButton.setTag(null);
                    binding.secondTextView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_calibration_touch_screen is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_DASHBOARD: {
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    // This case uses 14 slots with two includes: a DashboardHeaderBinding at slot
                    // 3 and a DashboardCardBinding at slot 4. Both are passed to the constructor
                    // right after the view.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 14,
                            FragmentDashboardBindingImpl.includes, FragmentDashboardBindingImpl.viewsWithIds);
                    DashboardHeaderBinding dashboardHeaderBinding3 = (DashboardHeaderBinding) bindings[3];
                    ImageView imageView13 = (ImageView) bindings[13];
                    DashboardCardBinding dashboardCardBinding4 = (DashboardCardBinding) bindings[4];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                    FrameLayout frameLayout5 = (FrameLayout) bindings[5];
                    ImageView imageView9 = (ImageView) bindings[9];
                    LottieAnimationView lottieAnimationView6 = (LottieAnimationView) bindings[6];
                    FrameLayout frameLayout7 = (FrameLayout) bindings[7];
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                    TextView textView10 = (TextView) bindings[10];
                    TextView textView11 = (TextView) bindings[11];
                    TextView textView12 = (TextView) bindings[12];
                    FragmentDashboardBindingImpl binding = new FragmentDashboardBindingImpl(bindingComponent, view,
                            dashboardHeaderBinding3, dashboardCardBinding4, constraintLayout2, frameLayout5,
                            frameLayout7, constraintLayout8);
                    binding.dirtyFlags = -1L;
                    // Both included bindings are linked to this one before any tag is cleared. The
                    // links go through the dashboardHeader and dashboardCard fields, which the
                    // constructor filled from slots 3 and 4.
                    binding.setContainedBinding(binding.dashboardHeader);
                    binding.setContainedBinding(binding.dashboardCard);
                    binding.contentLayout.setTag(null);
                    ((CoordinatorLayout) bindings[0]).setTag(null);
                    ((ConstraintLayout) bindings[1]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_dashboard is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_FILE_MANAGER: {
                if ("layout/fragment_file_manager_0".equals(tag)) {
                    // This case uses 3 slots: slot 0 is the top ConstraintLayout, slot 1 the
                    // included ItemBinding and slot 2 the RecyclerView.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 3,
                            FragmentFileManagerBindingImpl.includes, FragmentFileManagerBindingImpl.viewsWithIds);
                    RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                    ItemBinding itemBinding1 = (ItemBinding) bindings[1];
                    FragmentFileManagerBindingImpl binding = new FragmentFileManagerBindingImpl(bindingComponent, view,
                            recyclerView2, itemBinding1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_file_manager is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_FILE_MANAGER_DETAILS: {
                if ("layout/fragment_file_manager_details_0".equals(tag)) {
                    // fragment_file_manager_details is built directly from the view and the
                    // component, unlike fragment_file_manager above.
                    return new FragmentFileManagerDetailsBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_file_manager_details is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INFO_BATTERY: {
                if ("layout/fragment_info_battery_0".equals(tag)) {
                    // This case uses 13 slots with indices 0 to 12, and slot 1 is the included
                    // ItemBinding. The constructor receives ten views plus that ItemBinding, in an
                    // order unrelated to the slot numbers.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 13,
                            FragmentInfoBatteryBinding.includes, FragmentInfoBatteryBinding.viewsWithIds);
                    ImageView imageView9 = (ImageView) bindings[9];
                    MaterialButton materialButton7 = (MaterialButton) bindings[7];
                    LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                    RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                    TextView textView4 = (TextView) bindings[4];
                    AppCompatButton appCompatButton12 = (AppCompatButton) bindings[12];
                    RecommendationView recommendationView10 = (RecommendationView) bindings[10];
                    ImageView imageView8 = (ImageView) bindings[8];
                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    ItemBinding itemBinding1 = (ItemBinding) bindings[1];
                    FragmentInfoBatteryBinding binding = new FragmentInfoBatteryBinding(bindingComponent, view,
                            imageView9, materialButton7, recyclerView11, recyclerView6, textView4, appCompatButton12,
                            recommendationView10, imageView8, appCompatImageButton2, textView5, itemBinding1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The ItemBinding is linked only after the top ConstraintLayout's tag has been
                    // cleared. As in the other ItemBinding screens, this happens before
                    // setRootTag.
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_info_battery is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INFO_DEVICE: {
                if ("layout/fragment_info_device_0".equals(tag)) {
                    // This case uses 8 slots, and the ItemBinding sits at slot 2 here because slot
                    // 1 is a ConstraintLayout. Slot positions come from each class's own
                    // viewsWithIds and includes tables, so each case reads its own positions.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8,
                            FragmentInfoDeviceBindingImpl.includes, FragmentInfoDeviceBindingImpl.viewsWithIds);
                    MaterialButton materialButton6 = (MaterialButton) bindings[6];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    RecommendationView recommendationView7 = (RecommendationView) bindings[7];
                    AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) bindings[3];
                    ItemBinding itemBinding2 = (ItemBinding) bindings[2];
                    FragmentInfoDeviceBindingImpl binding = new FragmentInfoDeviceBindingImpl(bindingComponent, view,
                            materialButton6, recyclerView5, recommendationView7, appCompatImageButton3, itemBinding2);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    ((ConstraintLayout) bindings[1]).setTag(null);
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_info_device is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INFO_MEMORY: {
                if ("layout/fragment_info_memory_0".equals(tag)) {
                    // This case uses 19 slots, indices 0 to 18, the most of any layout in this
                    // mapper. Slots 4 to 11 are eight MemoryStatBinding objects and slot 3 is an
                    // ItemBinding, so nine included bindings in all.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 19,
                            FragmentInfoMemoryBindingImpl.includes, FragmentInfoMemoryBindingImpl.viewsWithIds);
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    MemoryStatBinding memoryStatBinding5 = (MemoryStatBinding) bindings[5];
                    MemoryStatBinding memoryStatBinding7 = (MemoryStatBinding) bindings[7];
                    TextView textView13 = (TextView) bindings[13];
                    SegmentedProgressBar segmentedProgressBar14 = (SegmentedProgressBar) bindings[14];
                    MemoryStatBinding memoryStatBinding8 = (MemoryStatBinding) bindings[8];
                    TextView textView12 = (TextView) bindings[12];
                    MemoryStatBinding memoryStatBinding6 = (MemoryStatBinding) bindings[6];
                    MemoryStatBinding memoryStatBinding4 = (MemoryStatBinding) bindings[4];
                    MemoryStatBinding memoryStatBinding9 = (MemoryStatBinding) bindings[9];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                    MemoryStatBinding memoryStatBinding10 = (MemoryStatBinding) bindings[10];
                    TextView textView16 = (TextView) bindings[16];
                    SegmentedProgressBar segmentedProgressBar17 = (SegmentedProgressBar) bindings[17];
                    TextView textView15 = (TextView) bindings[15];
                    MemoryStatBinding memoryStatBinding11 = (MemoryStatBinding) bindings[11];
                    RecyclerView recyclerView18 = (RecyclerView) bindings[18];
                    ItemBinding itemBinding3 = (ItemBinding) bindings[3];
                    FragmentInfoMemoryBindingImpl binding = new FragmentInfoMemoryBindingImpl(bindingComponent, view,
                            constraintLayout1, memoryStatBinding5, memoryStatBinding7, textView13,
                            segmentedProgressBar14, memoryStatBinding8, memoryStatBinding6, memoryStatBinding4,
                            memoryStatBinding9, constraintLayout2, memoryStatBinding10, textView16,
                            segmentedProgressBar17, memoryStatBinding11, recyclerView18, itemBinding3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.contentLayout.setTag(null);
                    // The constructor receives the memory stats in slot order 5, 7, 8, 6, 4, 9,
                    // 10, 11. That order, not the slot numbers, decides which of them becomes
                    // firstMemoryStat through eighthMemoryStat, and each one must be linked
                    // separately.
                    binding.setContainedBinding(binding.firstMemoryStat);
                    binding.setContainedBinding(binding.secondMemoryStat);
                    binding.setContainedBinding(binding.thirdMemoryStat);
                    binding.setContainedBinding(binding.fourthMemoryStat);
                    binding.setContainedBinding(binding.fifthMemoryStat);
                    binding.setContainedBinding(binding.sixthMemoryStat);
                    // secondContentLayout's tag is cleared between the sixth and seventh
                    // memory-stat links. contentLayout's tag was cleared earlier, just after slot
                    // 0.
                    binding.secondContentLayout.setTag(null);
                    binding.setContainedBinding(binding.seventhMemoryStat);
                    binding.setContainedBinding(binding.eighthMemoryStat);
                    // The ItemBinding from slot 3 is the ninth and last contained link, made
                    // before setRootTag.
                    binding.setContainedBinding(binding.itemBinding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_info_memory is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INFO_WIFI: {
                if ("layout/fragment_info_wifi_0".equals(tag)) {
                    return new FragmentInfoWifiBinding(view, bindingComponent);
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_info_wifi is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INTRO: {
                if ("layout/fragment_intro_0".equals(tag)) {
                    // This case uses 9 slots. The CheckBox at slot 5 and the LinearLayout at slot
                    // 8 go to the constructor together with the two TextViews, the button and the
                    // RecyclerView.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 9, null,
                            FragmentIntroBinding.viewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    AppCompatButton appCompatButton7 = (AppCompatButton) bindings[7];
                    RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                    TextView textView1 = (TextView) bindings[1];
                    CheckBox checkBox5 = (CheckBox) bindings[5];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    FragmentIntroBinding binding = new FragmentIntroBinding(bindingComponent, view, textView3,
                            appCompatButton7, recyclerView2, checkBox5, textView6, linearLayout8);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_intro is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_INTRO_PROGRESS: {
                if ("layout/fragment_intro_progress_0".equals(tag)) {
                    // This case uses 9 slots, and the constructor takes five of them, from slots
                    // 8, 5, 6, 7 and 2. The CircularProgressBar at slot 5 is one of them.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 9, null,
                            FragmentIntroProgressBinding.viewsWithIds);
                    AppCompatButton appCompatButton8 = (AppCompatButton) bindings[8];
                    LottieAnimationView lottieAnimationView1 = (LottieAnimationView) bindings[1];
                    CircularProgressBar circularProgressBar5 = (CircularProgressBar) bindings[5];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
                    TextView textView6 = (TextView) bindings[6];
                    RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                    ImageView imageView2 = (ImageView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    FragmentIntroProgressBinding binding = new FragmentIntroProgressBinding(bindingComponent, view,
                            appCompatButton8, circularProgressBar5, textView6, recyclerView7, imageView2);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_intro_progress is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_JUNK: {
                if ("layout/fragment_junk_0".equals(tag)) {
                    // This case uses 6 slots. FragmentJunkBinding's constructor takes the root
                    // view first and the component fourth, between the button and the
                    // RecyclerView. It does not follow the (component, view, ...) order of most
                    // cases, so arguments must be matched to its own signature.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                            FragmentJunkBinding.viewsWithIds);
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    TextView textView1 = (TextView) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentJunkBinding binding = new FragmentJunkBinding(view, textView1, appCompatButton5,
                            bindingComponent, recyclerView4);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_junk is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_JUNK_DETAILS: {
                if ("layout/fragment_junk_details_0".equals(tag)) {
                    // The slot count of 6 is the same as fragment_junk, but this constructor uses
                    // the (component, view, ...) order. It also takes the ImageButton at slot 2
                    // and a second TextView.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                            FragmentJunkDetailsBinding.viewsWithIds);
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView1 = (TextView) bindings[1];
                    FragmentJunkDetailsBinding binding = new FragmentJunkDetailsBinding(bindingComponent, view,
                            imageButton2, appCompatButton5, recyclerView4, textView3, textView1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Besides the top ConstraintLayout, only the textView field has its tag
                    // cleared in this case.
                    binding.textView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_junk_details is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_JUNK_SUCCESS: {
                if ("layout/fragment_junk_success_0".equals(tag)) {
                    // This case uses 15 slots, indices 0 to 14. Like fragment_antivirus_result, it
                    // has a ScrollView at slot 0 and plain View entries at slots 2 and 3.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 15, null,
                            FragmentJunkSuccessBinding.viewsWithIds);
                    FrameLayout frameLayout12 = (FrameLayout) bindings[12];
                    View childView2 = (View) bindings[2];
                    LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                    AppCompatButton appCompatButton14 = (AppCompatButton) bindings[14];
                    View childView3 = (View) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    RecyclerView recyclerView10 = (RecyclerView) bindings[10];
                    CardView cardView11 = (CardView) bindings[11];
                    RecommendationView recommendationView13 = (RecommendationView) bindings[13];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView9 = (TextView) bindings[9];
                    TextView textView8 = (TextView) bindings[8];
                    TextView textView6 = (TextView) bindings[6];
                    FragmentJunkSuccessBinding binding = new FragmentJunkSuccessBinding(bindingComponent, view,
                            frameLayout12, childView2, appCompatButton14, childView3, imageView4, recyclerView10,
                            cardView11, recommendationView13, textView9, textView8, textView6);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_junk_success is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_PERMISSION_BATTERY: {
                if ("layout/fragment_permission_battery_0".equals(tag)) {
                    // This case uses 8 slots. The constructor receives only the ImageView at slot
                    // 2 and the SwitchCompat at slot 7.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8, null,
                            FragmentPermissionBatteryBinding.viewsWithIds);
                    TextView textView6 = (TextView) bindings[6];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    ImageView imageView2 = (ImageView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    SwitchCompat switchCompat7 = (SwitchCompat) bindings[7];
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
                    LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                    FragmentPermissionBatteryBinding binding = new FragmentPermissionBatteryBinding(bindingComponent,
                            view, imageView2, switchCompat7);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_permission_battery is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_PERMISSION_INTRO: {
                if ("layout/fragment_permission_intro_0".equals(tag)) {
                    // This case uses 16 slots, indices 0 to 15. The constructor takes twelve of
                    // them, including the plain View at slot 15 and two ConstraintLayouts at slots
                    // 12 and 8.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 16, null,
                            FragmentPermissionIntroBinding.viewsWithIds);
                    ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
                    ImageView imageView14 = (ImageView) bindings[14];
                    ImageView imageView11 = (ImageView) bindings[11];
                    TextView textView13 = (TextView) bindings[13];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    TextView textView5 = (TextView) bindings[5];
                    View childView15 = (View) bindings[15];
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                    ImageView imageView10 = (ImageView) bindings[10];
                    ImageView imageView7 = (ImageView) bindings[7];
                    TextView textView9 = (TextView) bindings[9];
                    AppCompatButton appCompatButton2 = (AppCompatButton) bindings[2];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView6 = (TextView) bindings[6];
                    FragmentPermissionIntroBinding binding = new FragmentPermissionIntroBinding(bindingComponent, view,
                            constraintLayout12, imageView14, imageView11, textView13, textView5, childView15,
                            constraintLayout8, imageView10, imageView7, appCompatButton2, textView3, textView6);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_permission_intro is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_PERMISSION_INTRO_A: {
                if ("layout/fragment_permission_intro_a_0".equals(tag)) {
                    // This case uses 8 slots. The constructor order here is the view, the TextView
                    // at slot 7, the button at slot 6, the component, and then the RecyclerView at
                    // slot 5.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8, null,
                            FragmentPermissionIntroABinding.viewsWithIds);
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView2 = (ImageView) bindings[2];
                    TextView textView7 = (TextView) bindings[7];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    AppCompatButton appCompatButton6 = (AppCompatButton) bindings[6];
                    TextView textView4 = (TextView) bindings[4];
                    ImageView imageView1 = (ImageView) bindings[1];
                    FragmentPermissionIntroABinding binding = new FragmentPermissionIntroABinding(view, textView7,
                            appCompatButton6, bindingComponent, recyclerView5);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_permission_intro_a is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_PERMISSION_REQUEST: {
                if ("layout/fragment_permission_request_0".equals(tag)) {
                    // This case uses 6 slots. The constructor receives the AppCompatImageButton at
                    // slot 1, the RecyclerView at slot 5 and the TextView at slot 3.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                            FragmentPermissionRequestBinding.viewsWithIds);
                    AppCompatImageButton appCompatImageButton1 = (AppCompatImageButton) bindings[1];
                    TextView textView4 = (TextView) bindings[4];
                    CardView cardView2 = (CardView) bindings[2];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    FragmentPermissionRequestBinding binding = new FragmentPermissionRequestBinding(bindingComponent,
                            view, appCompatImageButton1, recyclerView5, textView3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_permission_request is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_POLICY: {
                if ("layout/fragment_policy_0".equals(tag)) {
                    // This case uses 5 slots and passes null for includes. The constructor
                    // receives the ImageButton at slot 2 and the TextViews at slots 4 and 3.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                            FragmentPolicyBindingImpl.viewsWithIds);
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    FragmentPolicyBindingImpl binding = new FragmentPolicyBindingImpl(bindingComponent, view, imageButton2,
                            textView4, textView3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_policy is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_PROGRESS: {
                if ("layout/fragment_progress_0".equals(tag)) {
                    // This case uses 11 slots. The PercentView at slot 6, two
                    // LinearProgressIndicator views at slots 8 and 9, and the animation at slot 3
                    // go to the constructor with the TextViews.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 11, null,
                            FragmentProgressBinding.viewsWithIds);
                    TextView textView2 = (TextView) bindings[2];
                    ImageView imageView5 = (ImageView) bindings[5];
                    LottieAnimationView lottieAnimationView3 = (LottieAnimationView) bindings[3];
                    TextView textView7 = (TextView) bindings[7];
                    PercentView percentView6 = (PercentView) bindings[6];
                    LinearProgressIndicator linearProgressIndicator8 = (LinearProgressIndicator) bindings[8];
                    LinearProgressIndicator linearProgressIndicator9 = (LinearProgressIndicator) bindings[9];
                    TextView textView10 = (TextView) bindings[10];
                    FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                    TextView textView1 = (TextView) bindings[1];
                    FragmentProgressBinding binding = new FragmentProgressBinding(bindingComponent, view, textView2,
                            lottieAnimationView3, textView7, percentView6, linearProgressIndicator8,
                            linearProgressIndicator9, textView10, frameLayout4, textView1);
                    binding.dirtyFlags = -1L;
                    // The textView and secondTextView fields have their tags cleared on either
                    // side of the top ConstraintLayout's.
                    binding.textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.secondTextView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_progress is invalid. Received: "));
                return null;
            }
            case CODE_FRAGMENT_SENSOR_CALIBRATION: {
                if ("layout/fragment_sensor_calibration_0".equals(tag)) {
                    // This case uses 7 slots, and code 50 is the highest code this method handles.
                    // The constructor receives six views, including the FrameLayout at slot 1.
                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 7, null,
                            FragmentSensorCalibrationBindingImpl.viewsWithIds);
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    AppCompatButton appCompatButton5 = (AppCompatButton) bindings[5];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    TextView textView6 = (TextView) bindings[6];
                    FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                    FragmentSensorCalibrationBindingImpl binding = new FragmentSensorCalibrationBindingImpl(bindingComponent,
                            view, imageButton2, linearLayout4, appCompatButton5, recyclerView3, textView6,
                            frameLayout1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_sensor_calibration is invalid. Received: "));
                return null;
            }
        }
        // This line is reached only for a code with no case above, that is, one outside 1 to 50.
        // Every matched case returns from inside its own block.
        return null;
    }

    /**
     * This is the entry point for a single root view. It translates layoutId through layoutCodes,
     * requires a non-null tag on the view, and dispatches by code band. A layoutId missing from
     * layoutCodes gives 0 and returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // The result is the small code, not a layout value. For example, R.layout.fragment_about
        // gives 14 and R.layout.view_toolbar gives 85.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once here, and that same value is used for every comparison and
            // error message. It stays the same even though the cases later clear tags on views.
            final Object tag = view.getTag();
            if (tag != null) {
                // Layouts are dispatched in groups of 50 codes.
                switch ((localizedLayoutId - 1) / 50) {
                    // Integer division puts codes 1 to 50 in band 0 and codes 51 to 100 in band 1.
                    // For example, code 50 gives 49 / 50 = 0 and code 51 gives 50 / 50 = 1. A code
                    // of 101 or more would give band 2 or higher, match no case, and return null.
                    case 0: {
                        // Band 0 passes the code, not the original layoutId, to
                        // createBindingForLayout, because that method's case labels are codes.
                        return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
                    }
                    case 1: {
                        // Band 1 is handled inline. Codes 86 to 100 would reach this switch but
                        // match none of its cases and end at the final return null.
                        switch(localizedLayoutId) {
                            case CODE_FRAGMENT_SPLASH: {
                                // This case uses 7 slots. The constructor receives the TextView at
                                // slot 5, the Button at slot 6 and the CircularProgressBar at slot
                                // 4. The button is cast to android.widget.Button, where most other
                                // layouts here use AppCompatButton.
                                if ("layout/fragment_splash_0".equals(tag)) {
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 7, null,
                                            FragmentSplashBinding.viewsWithIds);
                                    TextView textView5 = (TextView) bindings[5];
                                    Guideline guideline1 = (Guideline) bindings[1];
                                    Button button6 = (Button) bindings[6];
                                    ImageView imageView2 = (ImageView) bindings[2];
                                    ImageView imageView3 = (ImageView) bindings[3];
                                    CircularProgressBar circularProgressBar4 = (CircularProgressBar) bindings[4];
                                    FragmentSplashBinding binding = new FragmentSplashBinding(bindingComponent, view,
                                            textView5, button6, circularProgressBar4);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for fragment_splash is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_ANTIVIRUS_RESULT: {
                                if ("layout/item_antivirus_result_0".equals(tag)) {
                                    // This case uses 4 slots. The constructor takes the root view
                                    // first and the component last, and the ConstraintLayout at
                                    // slot 0 becomes rootLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ItemAntivirusResultBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    TextView textView2 = (TextView) bindings[2];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    ItemAntivirusResultBinding binding = new ItemAntivirusResultBinding(view,
                                            imageView1, textView3, textView2, constraintLayout0, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_antivirus_result is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_APP: {
                                if ("layout/item_app_0".equals(tag)) {
                                    // This case uses 8 slots. The LinearProgressIndicator at slot
                                    // 4 sits among the TextViews, and the ConstraintLayout at slot
                                    // 0 becomes rootLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8, null,
                                            ItemAppBinding.viewsWithIds);
                                    ImageView imageView3 = (ImageView) bindings[3];
                                    CardView cardView2 = (CardView) bindings[2];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView6 = (TextView) bindings[6];
                                    LinearProgressIndicator linearProgressIndicator4 =
                                            (LinearProgressIndicator) bindings[4];
                                    TextView textView5 = (TextView) bindings[5];
                                    TextView textView7 = (TextView) bindings[7];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemAppBinding binding = new ItemAppBinding(bindingComponent, view, imageView3,
                                            constraintLayout0, textView6, linearProgressIndicator4, textView5,
                                            textView7, textView1);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_app is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_APP_ADS: {
                                if ("layout/item_app_ads_0".equals(tag)) {
                                    // This layout has a single slot and no viewsWithIds table.
                                    // mapBindings is called with count 1 and two nulls, and index
                                    // 0, the FrameLayout, is taken straight from the returned
                                    // array.
                                    FrameLayout frameLayout0 = (FrameLayout) androidx.databinding.DataBinderMapperImpl.mapBindings(
                                            bindingComponent, view, 1, null, null)[0];
                                    ItemAppAdsBinding binding = new ItemAppAdsBinding(bindingComponent, view,
                                            frameLayout0);
                                    binding.dirtyFlags = -1L;
                                    // The FrameLayout from slot 0 comes back as the container
                                    // field, so its tag is cleared through that field.
                                    binding.container.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_app_ads is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_APPS_FILTER: {
                                if ("layout/item_apps_filter_0".equals(tag)) {
                                    // This case uses 3 slots, and all of them are passed to the
                                    // constructor: the image at slot 2, the LinearLayout at slot 0
                                    // as rootLayout, and the TextView at slot 1.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 3, null,
                                            ItemAppsFilterBinding.viewsWithIds);
                                    ImageView imageView2 = (ImageView) bindings[2];
                                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemAppsFilterBinding binding = new ItemAppsFilterBinding(bindingComponent, view,
                                            imageView2, linearLayout0, textView1);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_apps_filter is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_APPS_FILTER_HEADER: {
                                if ("layout/item_apps_filter_header_0".equals(tag)) {
                                    // item_apps_filter_header is built by TitleBinding, whose name
                                    // does not follow the layout name. The case label and the tag
                                    // string tie the two together, and TitleBinding.viewsWithIds
                                    // supplies the table for its 2 slots.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 2, null,
                                            TitleBinding.viewsWithIds);
                                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                                    TextView textView1 = (TextView) bindings[1];
                                    TitleBinding binding = new TitleBinding(bindingComponent, view, linearLayout0,
                                            textView1);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_apps_filter_header is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_BAR: {
                                if ("layout/item_bar_0".equals(tag)) {
                                    // This case uses 3 slots. The two TextViews at slots 1 and 2
                                    // go to the constructor, and slot 0 has its tag cleared
                                    // through a cast.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 3, null,
                                            ItemBarBinding.viewsWithIds);
                                    TextView textView1 = (TextView) bindings[1];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemBarBinding binding = new ItemBarBinding(bindingComponent, view, textView1,
                                            textView2);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_bar is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_DASHBOARD: {
                                if ("layout/item_dashboard_0".equals(tag)) {
                                    // This case uses 6 slots. The constructor order is the view,
                                    // the image at slot 1, the TextViews at slots 3, 4 and 2, the
                                    // ConstraintLayout at slot 0, and then the component.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                                            ItemDashboardBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ImageView imageView5 = (ImageView) bindings[5];
                                    TextView textView4 = (TextView) bindings[4];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemDashboardBinding binding = new ItemDashboardBinding(view, imageView1,
                                            textView3, textView4, textView2, constraintLayout0, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    // Five tags are cleared through binding fields in this case,
                                    // and rootLayout is the last of them.
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.thirdTextView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_dashboard is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_DATA_SETTING: {
                                if ("layout/item_data_setting_0".equals(tag)) {
                                    // This case uses 4 slots: a TextView at slot 2, the
                                    // SwitchCompat at slot 3 and a TextView at slot 1, passed to
                                    // the constructor in that order.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ItemDataSettingBinding.viewsWithIds);
                                    TextView textView2 = (TextView) bindings[2];
                                    SwitchCompat switchCompat3 = (SwitchCompat) bindings[3];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemDataSettingBinding binding = new ItemDataSettingBinding(bindingComponent, view,
                                            textView2, switchCompat3, textView1);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_data_setting is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_ENERGY_SWITCH: {
                                if ("layout/item_energy_switch_0".equals(tag)) {
                                    // This case uses 5 slots, and all of them go to the
                                    // constructor in the order 3, 1, 0, 2, 4.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemEnergySwitchBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    SwitchCompat switchCompat4 = (SwitchCompat) bindings[4];
                                    ItemEnergySwitchBinding binding = new ItemEnergySwitchBinding(bindingComponent,
                                            view, textView3, imageView1, constraintLayout0, textView2, switchCompat4);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_energy_switch is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_FILE_MANAGER_FILE: {
                                if ("layout/item_file_manager_file_0".equals(tag)) {
                                    // This case uses 7 slots, but the constructor receives only
                                    // the ConstraintLayout at slot 0. The root's tag is then
                                    // cleared through the rootView field, cast to
                                    // ConstraintLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 7, null,
                                            ItemFileManagerFileBinding.viewsWithIds);
                                    ImageView imageView5 = (ImageView) bindings[5];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView6 = (ImageView) bindings[6];
                                    ItemFileManagerFileBinding binding = new ItemFileManagerFileBinding(
                                            bindingComponent, view, constraintLayout0);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) binding.rootView).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_file_manager_file is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_FILE_MANAGER_SECTION: {
                                if ("layout/item_file_manager_section_0".equals(tag)) {
                                    // This case uses 4 slots, and the constructor runs in (view,
                                    // ..., component) order, with the image at slot 1 and the
                                    // TextViews at slots 3 and 2.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ItemFileManagerSectionBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemFileManagerSectionBinding binding = new ItemFileManagerSectionBinding(view,
                                            imageView1, textView3, textView2, constraintLayout0, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_file_manager_section is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_INFO: {
                                if ("layout/item_info_0".equals(tag)) {
                                    // This case uses 3 slots. The TextViews at slots 2 and 1 go to
                                    // the constructor, and the top ConstraintLayout has its tag
                                    // cleared through a cast.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 3, null,
                                            ItemInfoBinding.viewsWithIds);
                                    TextView textView2 = (TextView) bindings[2];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemInfoBinding binding = new ItemInfoBinding(bindingComponent, view, textView2,
                                            textView1);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_info is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_INTRO: {
                                if ("layout/item_intro_0".equals(tag)) {
                                    // This case uses 5 slots. The constructor order is the view,
                                    // the image at slot 1, the TextViews at slots 3 and 2, the
                                    // ConstraintLayout at slot 0, and then the component. Four
                                    // tags are cleared through fields.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemIntroBinding.viewsWithIds);
                                    AppCompatButton appCompatButton4 = (AppCompatButton) bindings[4];
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemIntroBinding binding = new ItemIntroBinding(view, imageView1, textView3,
                                            textView2, constraintLayout0, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_intro is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_INTRO_PROGRESS: {
                                if ("layout/item_intro_progress_0".equals(tag)) {
                                    // This case uses 5 slots. The LoadingCircleFady at slot 1, a
                                    // plain View at slot 4, an ImageView and a TextView go to the
                                    // constructor.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemIntroProgressBinding.viewsWithIds);
                                    View childView4 = (View) bindings[4];
                                    LoadingCircleFady loadingCircleFady1 = (LoadingCircleFady) bindings[1];
                                    ImageView imageView2 = (ImageView) bindings[2];
                                    TextView textView3 = (TextView) bindings[3];
                                    ItemIntroProgressBinding binding = new ItemIntroProgressBinding(bindingComponent,
                                            view, childView4, loadingCircleFady1, imageView2, textView3);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_intro_progress is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_INTRO_SMALL: {
                                if ("layout/item_intro_small_0".equals(tag)) {
                                    // viewsWithIds is null here, so mapBindings gets no id table
                                    // for this layout. The case still reads 4 slots, at indices 0
                                    // to 3.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            null);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemIntroSmallBinding binding = new ItemIntroSmallBinding(view, imageView1,
                                            textView3, textView2, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_intro_small is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_JUNK_DIR: {
                                if ("layout/item_junk_dir_0".equals(tag)) {
                                    // This case uses 4 slots, and only slot 0, the
                                    // ConstraintLayout, goes to the constructor.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ItemJunkDirBinding.viewsWithIds);
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView1 = (TextView) bindings[1];
                                    TextView textView3 = (TextView) bindings[3];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemJunkDirBinding binding = new ItemJunkDirBinding(bindingComponent, view,
                                            constraintLayout0);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) binding.rootView).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_junk_dir is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_JUNK_FILE: {
                                if ("layout/item_junk_file_0".equals(tag)) {
                                    // This case uses 6 slots, and again only the ConstraintLayout
                                    // at slot 0 goes to the constructor. Its tag is cleared
                                    // through rootView.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                                            ItemJunkFileBinding.viewsWithIds);
                                    ImageView imageView4 = (ImageView) bindings[4];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView5 = (ImageView) bindings[5];
                                    ItemJunkFileBinding binding = new ItemJunkFileBinding(bindingComponent, view,
                                            constraintLayout0);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) binding.rootView).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_junk_file is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_JUNK_RESULT: {
                                if ("layout/item_junk_result_0".equals(tag)) {
                                    // This case uses 2 slots, and the top element is a
                                    // LinearLayout. The rootView cast below is therefore to
                                    // LinearLayout, not ConstraintLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 2, null,
                                            ItemJunkResultBinding.viewsWithIds);
                                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemJunkResultBinding binding = new ItemJunkResultBinding(bindingComponent, view,
                                            linearLayout0);
                                    binding.dirtyFlags = -1L;
                                    ((LinearLayout) binding.rootView).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_junk_result is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_LINK: {
                                if ("layout/item_link_0".equals(tag)) {
                                    // This case uses 5 slots. The constructor order is the view,
                                    // the image at slot 1, the TextViews at slots 3 and 2, and
                                    // then the component.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemLinkBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ImageView imageView4 = (ImageView) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemLinkBinding binding = new ItemLinkBinding(view, imageView1, textView3,
                                            textView2, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_link is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_PERMISSION: {
                                if ("layout/item_permission_0".equals(tag)) {
                                    // This case uses 5 slots, and the constructor takes the
                                    // ConstraintLayout at slot 0 as rootLayout together with the
                                    // button at slot 4.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemPermissionBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    AppCompatButton appCompatButton4 = (AppCompatButton) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemPermissionBinding binding = new ItemPermissionBinding(bindingComponent, view,
                                            textView3, imageView1, constraintLayout0, appCompatButton4, textView2);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_permission is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_PERMISSION_A: {
                                if ("layout/item_permission_a_0".equals(tag)) {
                                    // The class ItemPermissionABindingImpl follows the layout name; the
                                    // case label and tag string are what tie it to
                                    // item_permission_a.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ItemPermissionABindingImpl.viewsWithIds);
                                    // This case uses 4 slots: TextViews at slots 2 and 1, the
                                    // SwitchCompat at slot 3, and the ConstraintLayout at slot 0,
                                    // which becomes rootLayout.
                                    TextView textView2 = (TextView) bindings[2];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    SwitchCompat switchCompat3 = (SwitchCompat) bindings[3];
                                    TextView textView1 = (TextView) bindings[1];
                                    ItemPermissionABindingImpl binding = new ItemPermissionABindingImpl(bindingComponent, view, textView2,
                                            constraintLayout0, switchCompat3, textView1);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_permission_a is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_RECOMMENDATION_A: {
                                if ("layout/item_recommendation_a_0".equals(tag)) {
                                    // This case uses 5 slots. Here the top element at slot 0 is a
                                    // CardView, while items b, base and c use a ConstraintLayout,
                                    // so each case's cast matches its own layout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemRecommendationABinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemRecommendationABinding binding = new ItemRecommendationABinding(
                                            bindingComponent, view, textView3, imageView1, textView4, textView2);
                                    binding.dirtyFlags = -1L;
                                    binding.textView.setTag(null);
                                    binding.imageView.setTag(null);
                                    ((CardView) bindings[0]).setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_recommendation_a is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_RECOMMENDATION_B: {
                                if ("layout/item_recommendation_b_0".equals(tag)) {
                                    // This case has the same slot count and constructor order as
                                    // item_recommendation_a. It differs in its class and in the
                                    // ConstraintLayout at slot 0.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemRecommendationBBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemRecommendationBBinding binding = new ItemRecommendationBBinding(
                                            bindingComponent, view, textView3, imageView1, textView4, textView2);
                                    binding.dirtyFlags = -1L;
                                    binding.textView.setTag(null);
                                    binding.imageView.setTag(null);
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_recommendation_b is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_RECOMMENDATION_BASE: {
                                if ("layout/item_recommendation_base_0".equals(tag)) {
                                    // This case has the same shape as item_recommendation_b, but
                                    // ItemRecommendationBaseBinding supplies the viewsWithIds
                                    // table and the tag differs.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ItemRecommendationBaseBinding.viewsWithIds);
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemRecommendationBaseBinding binding = new ItemRecommendationBaseBinding(
                                            bindingComponent, view, textView3, imageView1, textView4, textView2);
                                    binding.dirtyFlags = -1L;
                                    binding.textView.setTag(null);
                                    binding.imageView.setTag(null);
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_recommendation_base is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_RECOMMENDATION_C: {
                                if ("layout/item_recommendation_c_0".equals(tag)) {
                                    // This case uses 6 slots, one more than a, b and base. The
                                    // constructor order also differs: the view, the image, three
                                    // TextViews, the ConstraintLayout, and then the component.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 6, null,
                                            ItemRecommendationCBinding.viewsWithIds);
                                    ImageView imageView5 = (ImageView) bindings[5];
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    TextView textView4 = (TextView) bindings[4];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemRecommendationCBinding binding = new ItemRecommendationCBinding(view,
                                            imageView1, textView3, textView4, textView2, constraintLayout0,
                                            bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_recommendation_c is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_SENSOR: {
                                if ("layout/item_sensor_0".equals(tag)) {
                                    // As in item_intro_small, viewsWithIds is null here. The case
                                    // reads 5 slots, and five tags are cleared through fields,
                                    // ending with rootLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            null);
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView3 = (TextView) bindings[3];
                                    ImageView imageView1 = (ImageView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView2 = (TextView) bindings[2];
                                    ItemSensorBinding binding = new ItemSensorBinding(view, imageView1, textView4,
                                            textView3, textView2, constraintLayout0, bindingComponent);
                                    binding.dirtyFlags = -1L;
                                    binding.imageView.setTag(null);
                                    binding.textView.setTag(null);
                                    binding.secondTextView.setTag(null);
                                    binding.thirdTextView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_sensor is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_SENSOR_RESULT: {
                                if ("layout/item_sensor_result_0".equals(tag)) {
                                    // item_sensor_result is built directly from the view and the
                                    // component, with no mapBindings call.
                                    return new ItemSensorResultBinding(view, bindingComponent);
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_sensor_result is invalid. Received: "));
                                return null;
                            }
                            case CODE_ITEM_STORAGE_USAGE: {
                                if ("layout/item_storage_usage_0".equals(tag)) {
                                    // item_storage_usage is likewise built from only the view and
                                    // the component.
                                    return new ItemStorageUsageBinding(view, bindingComponent);
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for item_storage_usage is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_ANIMATION_CONTAINER: {
                                if ("layout/view_animation_container_0".equals(tag)) {
                                    // This case uses 4 slots. The CircularProgressBar at slot 3
                                    // and the PlayerView at slot 2 go to the constructor.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ViewAnimationContainerBinding.viewsWithIds);
                                    CardView cardView1 = (CardView) bindings[1];
                                    CircularProgressBar circularProgressBar3 = (CircularProgressBar) bindings[3];
                                    PlayerView playerView2 = (PlayerView) bindings[2];
                                    ViewAnimationContainerBinding binding = new ViewAnimationContainerBinding(
                                            bindingComponent, view, circularProgressBar3, playerView2);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_animation_container is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_APP_DETAILS: {
                                if ("layout/view_app_details_0".equals(tag)) {
                                    // This case uses 8 slots, and all of them are passed: the
                                    // ConstraintLayout at slot 0 and seven TextViews in the order
                                    // 1, 2, 4, 6, 3, 5, 7.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 8, null,
                                            ViewAppDetailsBinding.viewsWithIds);
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    TextView textView1 = (TextView) bindings[1];
                                    TextView textView2 = (TextView) bindings[2];
                                    TextView textView4 = (TextView) bindings[4];
                                    TextView textView6 = (TextView) bindings[6];
                                    TextView textView3 = (TextView) bindings[3];
                                    TextView textView5 = (TextView) bindings[5];
                                    TextView textView7 = (TextView) bindings[7];
                                    ViewAppDetailsBinding binding = new ViewAppDetailsBinding(bindingComponent, view,
                                            constraintLayout0, textView1, textView2, textView4, textView6, textView3,
                                            textView5, textView7);
                                    binding.dirtyFlags = -1L;
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_app_details is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_DASHBOARD_BOTTOMSHEET: {
                                if ("layout/view_dashboard_bottomsheet_0".equals(tag)) {
                                    // This case uses 5 slots. Slot 2 is a plain View, and the
                                    // ConstraintLayout at slot 0 becomes rootLayout.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 5, null,
                                            ViewDashboardBottomSheetBinding.viewsWithIds);
                                    TextView textView1 = (TextView) bindings[1];
                                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                                    TextView textView3 = (TextView) bindings[3];
                                    View childView2 = (View) bindings[2];
                                    ViewDashboardBottomSheetBinding binding = new ViewDashboardBottomSheetBinding(
                                            bindingComponent, view, textView1, constraintLayout0, recyclerView4,
                                            childView2);
                                    binding.dirtyFlags = -1L;
                                    binding.textView.setTag(null);
                                    binding.rootLayout.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_dashboard_bottomsheet is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_DASHBOARD_EXTRA_ACTION: {
                                if ("layout/view_dashboard_extra_action_0".equals(tag)) {
                                    // view_dashboard_extra_action is built directly from the view
                                    // and the component.
                                    return new ViewDashboardExtraActionBinding(view, bindingComponent);
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_dashboard_extra_action is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_MEMORY_ITEM: {
                                if ("layout/view_memory_item_0".equals(tag)) {
                                    // This case uses 3 slots. The top element is a LinearLayout,
                                    // and its tag is cleared through a cast.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 3, null,
                                            ViewMemoryItemBinding.viewsWithIds);
                                    TextView textView1 = (TextView) bindings[1];
                                    TextView textView2 = (TextView) bindings[2];
                                    ViewMemoryItemBinding binding = new ViewMemoryItemBinding(bindingComponent, view,
                                            textView1, textView2);
                                    binding.dirtyFlags = -1L;
                                    ((LinearLayout) bindings[0]).setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_memory_item is invalid. Received: "));
                                return null;
                            }
                            case CODE_VIEW_TOOLBAR: {
                                if ("layout/view_toolbar_0".equals(tag)) {
                                    // This case uses 4 slots, and code 85 is the last case in band
                                    // 1. The constructor receives the ImageButton at slot 2 and
                                    // the TextViews at slots 3 and 1.
                                    Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(bindingComponent, view, 4, null,
                                            ViewToolbarBinding.viewsWithIds);
                                    ImageButton imageButton2 = (ImageButton) bindings[2];
                                    TextView textView3 = (TextView) bindings[3];
                                    TextView textView1 = (TextView) bindings[1];
                                    ViewToolbarBinding binding = new ViewToolbarBinding(bindingComponent, view,
                                            imageButton2, textView3, textView1);
                                    binding.dirtyFlags = -1L;
                                    ((ConstraintLayout) bindings[0]).setTag(null);
                                    binding.textView.setTag(null);
                                    binding.setRootTag(view);
                                    binding.invalidateAll();
                                    return binding;
                                }
                                Errors.raise(MessageFormatter.concat(tag, "The tag for view_toolbar is invalid. Received: "));
                                return null;
                            }
                        }
                    }
                }
            } else {
                // This line is reached only for a known layout whose view has no tag. Unknown
                // layouts skip straight to the final return.
                ViewTagErrors.fail("view must have a tag");
            }
        }
        // This line is reached for unknown layouts, for codes with no case in their band, and
        // after ViewTagErrors.fail if that call returns.
        return null;
    }

    /**
     * Maps a tag string back to a layout id through LayoutIdLookup.layoutIds. A null tag returns 0
     * without a lookup, and a tag missing from the map also gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // tmpVal is unboxed only after the null check, so an unknown tag yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
}
