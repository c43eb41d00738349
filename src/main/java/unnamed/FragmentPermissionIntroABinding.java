/*
 * Pairs seven view ids of the permission intro A layout with indexes 1 to 7 in a static table
 * filled at class load. The constructor passes the link text, action button and permission list to
 * the superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_permission_intro_a. */
public class FragmentPermissionIntroABinding extends PermissionIntroABinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.shieldImage, 1);
        viewsWithIds.put(R.id.stateImage, 2);
        viewsWithIds.put(R.id.badgeImage, 3);
        viewsWithIds.put(R.id.titleText, 4);
        viewsWithIds.put(R.id.permissionList, 5);
        viewsWithIds.put(R.id.actionButton, 6);
        viewsWithIds.put(R.id.linkText, 7);
    }

    /**
     * Root comes first and the binding component fourth, yet the superclass receives the component
     * first, so callers use this class's order.
     */
    public FragmentPermissionIntroABinding(View root, TextView linkText, AppCompatButton actionButton,
            DataBindingComponent bindingComponent, RecyclerView permissionList) {
        super(bindingComponent, root, linkText, actionButton, permissionList);
    }
}
