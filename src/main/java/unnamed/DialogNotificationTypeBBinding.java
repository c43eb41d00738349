/*
 * Binds dialog_notification_type_b through the shared base's mapViews lookup.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_notification_type_b. */
public class DialogNotificationTypeBBinding extends NotificationTypeBinding {
    /**
     * The base finds the views; this subclass adds nothing else.
     */
    public DialogNotificationTypeBBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, mapViews(bindingComponent, root));
    }
}
