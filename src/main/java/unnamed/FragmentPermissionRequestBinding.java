/*
 * Maps five view ids of the permission request layout to indexes 1 to 5 in a static table filled
 * at class load. The constructor gives the action button, permission list and title to the
 * superclass. infoCard and infoText have only table entries, and every field comes from the
 * superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_permission_request. */
public class FragmentPermissionRequestBinding extends PermissionRequestBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.actionButton, 1);
        viewsWithIds.put(R.id.infoCard, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.infoText, 4);
        viewsWithIds.put(R.id.permissionList, 5);
    }

    public FragmentPermissionRequestBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageButton actionButton, RecyclerView permissionList, TextView titleText) {
        super(bindingComponent, root, actionButton, permissionList, titleText);
    }
}
