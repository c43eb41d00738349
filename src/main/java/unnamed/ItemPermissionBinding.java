/*
 * Stores the icon, title, details, root layout and Allow button of a permission request row. Its
 * static viewsWithIds gives icon, title, details and button the indices 1 to 4. There is no
 * variable or bind step, so the views keep whatever is set on them directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_permission, a row of the permission request list: icon, title, details, Allow button. */
public class ItemPermissionBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.details, 3);
        viewsWithIds.put(R.id.button, 4);
    }

    public final AppCompatButton button;
    public final TextView details;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView title;

    /**
     * Arguments land in fields by name, not by index. details comes before icon and button after
     * rootLayout, an order unlike viewsWithIds, so call sites must follow this signature.
     */
    public ItemPermissionBinding(DataBindingComponent bindingComponent, View root, TextView details, ImageView icon,
            ConstraintLayout rootLayout, AppCompatButton button, TextView title) {
        super(bindingComponent, root, 0);
        this.details = details;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.button = button;
        this.title = title;
    }
}
