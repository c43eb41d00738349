/*
 * Keeps the checklist screen's action button, policy link text and permission RecyclerView as
 * final fields set by its constructor, so the screen can reach them directly. It adds no behaviour
 * of its own beyond the base binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the permission checklist: its rows, the policy link text and the action button. */
public abstract class PermissionIntroABinding extends BaseDataBinding {
    public final AppCompatButton actionButton;
    public final TextView linkText;
    public final RecyclerView permissionList;

    public PermissionIntroABinding(DataBindingComponent bindingComponent, View root, TextView linkText,
            AppCompatButton actionButton, RecyclerView permissionList) {
        super(bindingComponent, root, 0);
        this.linkText = linkText;
        this.actionButton = actionButton;
        this.permissionList = permissionList;
    }
}
