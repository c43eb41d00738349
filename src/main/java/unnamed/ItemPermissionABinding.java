/*
 * Declares the four views of a permission checklist row and passes root and component to
 * BaseDataBinding. Every rebinding method is left to ItemPermissionABindingImpl, and being
 * abstract the class is only ever created through a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Views of item_permission_a, a row of the permission checklist: title, details and its switch. */
public abstract class ItemPermissionABinding extends BaseDataBinding {
    public final TextView details;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat switchCompat;
    public final TextView title;

    /**
     * Arguments go into fields by name, so the order here is details, rootLayout, switchCompat,
     * title. The subclass's viewsWithIds orders them title, details, switchCompat instead.
     */
    public ItemPermissionABinding(DataBindingComponent bindingComponent, View root, TextView details,
            ConstraintLayout rootLayout, SwitchCompat switchCompat, TextView title) {
        super(bindingComponent, root, 0);
        this.details = details;
        this.rootLayout = rootLayout;
        this.switchCompat = switchCompat;
        this.title = title;
    }
}
