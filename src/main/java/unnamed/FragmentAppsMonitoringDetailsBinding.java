/*
 * Binding for one app's detail screen. Besides its own views it holds three view_app_details
 * includes, bound at slots 2 to 4 inside the view at slot 1. The constructor passes everything to
 * AppsMonitoringDetailsBinding and also keeps the three includes under position names.
 * includedBindings reports them in time, network, storage order, and no variables are bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.utils.antivirustoolkit.R;

/** Binding of fragment_apps_monitoring_details; its three cards are view_app_details includes. */
public class FragmentAppsMonitoringDetailsBinding extends AppsMonitoringDetailsBinding {
    /**
     * Eighteen slots: 0 is the root, 1 hosts the includes, 2 to 4 are the cards and 5 to 17 the id
     * views listed below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The three arrays match by position: the first name goes with slot 2 and the first
        // layout, and so on. All three cards use the same layout.
        includes.setIncludes(1, new String[]{"view_app_details", "view_app_details", "view_app_details"},
                new int[]{2, 3, 4},
                new int[]{R.layout.view_app_details, R.layout.view_app_details, R.layout.view_app_details});
        viewsWithIds.put(R.id.actionButtonFour, 5);
        viewsWithIds.put(R.id.appIconContainer, 6);
        viewsWithIds.put(R.id.appIconBackground, 7);
        viewsWithIds.put(R.id.blurView, 8);
        viewsWithIds.put(R.id.appIcon, 9);
        viewsWithIds.put(R.id.actionsLayout, 10);
        viewsWithIds.put(R.id.appName, 11);
        viewsWithIds.put(R.id.actionButtonOne, 12);
        viewsWithIds.put(R.id.actionButtonTwo, 13);
        viewsWithIds.put(R.id.actionButtonThree, 14);
        viewsWithIds.put(R.id.scrollView, 15);
        viewsWithIds.put(R.id.permissionsText, 16);
        viewsWithIds.put(R.id.permissionChips, 17);
    }

    /** The cards in screen order: time, network, storage usage. */
    public final InfoRowBinding firstInfoRow;
    public final InfoRowBinding secondInfoRow;
    public final InfoRowBinding thirdInfoRow;

    /**
     * The parameters put networkUsage before storageUsage and timeUsage, which is not screen
     * order; the fields below restore screen order.
     */
    public FragmentAppsMonitoringDetailsBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon,
            ImageView appIconBackground, FrameLayout appIconContainer, TextView appName, FrameLayout actionButtonOne,
            ImageButton actionButtonFour, FrameLayout actionButtonTwo, FrameLayout actionButtonThree,
            InfoRowBinding networkUsage, ChipGroup permissionChips, TextView permissionsText,
            InfoRowBinding storageUsage, InfoRowBinding timeUsage) {
        super(bindingComponent, root, appIcon, appIconBackground, appIconContainer, appName, actionButtonOne,
                actionButtonFour, actionButtonTwo, actionButtonThree, networkUsage, permissionChips, permissionsText,
                storageUsage, timeUsage);
        this.firstInfoRow = timeUsage;
        this.secondInfoRow = networkUsage;
        this.thirdInfoRow = storageUsage;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        // Reported in the same order as the first, second and third fields.
        return new ViewDataBinding[]{timeUsage, networkUsage, storageUsage};
    }
}
