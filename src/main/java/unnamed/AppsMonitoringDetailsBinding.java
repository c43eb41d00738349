/*
 * Abstract binding for one app's details page. It only stores that page's views, each final and
 * set once in the constructor, for other code to fill. The time, network and storage cards are
 * three copies of one included row layout, so each is reached through its own InfoRowBinding and
 * they share that layout's view names. The four actions are numbered rather than named, and the
 * granted permissions go into a chip group under permissionsText.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;

/**
 * The details of one app: icon over its blurred copy, name, the actions (app info, permissions,
 * uninstall, back), the time / network / storage cards and the granted permissions.
 */
public abstract class AppsMonitoringDetailsBinding extends BaseDataBinding {
    /**
     * The fourth action is a plain ImageButton, while the first three are FrameLayout containers.
     */
    public final ImageButton actionButtonFour;
    public final FrameLayout actionButtonOne;
    public final FrameLayout actionButtonThree;
    public final FrameLayout actionButtonTwo;
    public final ImageView appIcon;
    public final ImageView appIconBackground;
    public final FrameLayout appIconContainer;
    public final TextView appName;
    /**
     * networkUsage, storageUsage and timeUsage have the same type. They differ only in which
     * included card each one wraps.
     */
    public final InfoRowBinding networkUsage;
    public final ChipGroup permissionChips;
    public final TextView permissionsText;
    public final InfoRowBinding storageUsage;
    public final InfoRowBinding timeUsage;

    public AppsMonitoringDetailsBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon,
            ImageView appIconBackground, FrameLayout appIconContainer, TextView appName, FrameLayout actionButtonOne,
            ImageButton actionButtonFour, FrameLayout actionButtonTwo, FrameLayout actionButtonThree,
            InfoRowBinding networkUsage, ChipGroup permissionChips, TextView permissionsText,
            InfoRowBinding storageUsage, InfoRowBinding timeUsage) {
        super(bindingComponent, root, 0);
        this.appIcon = appIcon;
        this.appIconBackground = appIconBackground;
        this.appIconContainer = appIconContainer;
        this.appName = appName;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonFour = actionButtonFour;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
        this.networkUsage = networkUsage;
        this.permissionChips = permissionChips;
        this.permissionsText = permissionsText;
        this.storageUsage = storageUsage;
        this.timeUsage = timeUsage;
    }
}
