/*
 * Keeps the full-screen permission list's image button, title text and row RecyclerView as final
 * fields set once by its constructor, so the screen can reach them directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the full-screen permission list: back button, title with the count, the rows. */
public abstract class PermissionRequestBinding extends BaseDataBinding {
    public final AppCompatImageButton actionButton;
    public final RecyclerView permissionList;
    public final TextView titleText;

    public PermissionRequestBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageButton actionButton, RecyclerView permissionList, TextView titleText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.permissionList = permissionList;
        this.titleText = titleText;
    }
}
