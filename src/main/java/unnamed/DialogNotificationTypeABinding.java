/*
 * Binds the dialog_notification_type_a layout through the views found by the shared base's
 * mapViews.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_notification_type_a. */
public class DialogNotificationTypeABinding extends NotificationTypeBinding {
    /**
     * All views come from NotificationTypeBinding.mapViews.
     */
    public DialogNotificationTypeABinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, mapViews(bindingComponent, root));
    }
}
