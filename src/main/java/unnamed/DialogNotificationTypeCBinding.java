/*
 * Binds dialog_notification_type_c through the shared base's mapViews lookup.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_notification_type_c. */
public class DialogNotificationTypeCBinding extends NotificationTypeBinding {
    /**
     * The base finds the views; this subclass adds nothing else.
     */
    public DialogNotificationTypeCBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, mapViews(bindingComponent, root));
    }
}
