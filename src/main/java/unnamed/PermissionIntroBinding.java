/*
 * Holds every view of the two-step permission onboarding as a final field, set once by the
 * constructor, for the screen to update directly. The two steps have matching parts: each has a
 * ConstraintLayout row, an indicator image and a state icon, and the nextStepLine view joins them.
 * The counters, title and action button sit beside the steps and are set separately.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the two-step permission onboarding: the storage and guard counters, the permission step and
 * the next step (each a row with its state icon and indicator), the line between them, the title and the
 * action button.
 */
public abstract class PermissionIntroBinding extends BaseDataBinding {
    public final AppCompatButton actionButton;
    public final TextView guardText;
    public final ImageView nextStepIcon;
    public final ImageView nextStepIndicator;
    public final ConstraintLayout nextStepLayout;
    public final View nextStepLine;
    public final TextView nextStepText;
    public final ImageView permissionIndicator;
    public final ConstraintLayout permissionLayout;
    public final ImageView permissionStateIcon;
    public final TextView storageText;
    public final TextView titleText;

    /**
     * The arguments come in their own order, not the field order. Many are ImageViews or TextViews
     * next to each other, so passing two in swapped order still compiles but connects the wrong
     * views.
     */
    public PermissionIntroBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout nextStepLayout,
            ImageView nextStepIndicator, ImageView nextStepIcon, TextView nextStepText, TextView storageText,
            View nextStepLine, ConstraintLayout permissionLayout, ImageView permissionIndicator,
            ImageView permissionStateIcon, AppCompatButton actionButton, TextView titleText, TextView guardText) {
        super(bindingComponent, root, 0);
        this.nextStepLayout = nextStepLayout;
        this.nextStepIndicator = nextStepIndicator;
        this.nextStepIcon = nextStepIcon;
        this.nextStepText = nextStepText;
        this.storageText = storageText;
        this.nextStepLine = nextStepLine;
        this.permissionLayout = permissionLayout;
        this.permissionIndicator = permissionIndicator;
        this.permissionStateIcon = permissionStateIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.guardText = guardText;
    }
}
