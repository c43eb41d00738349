/*
 * Holds the battery permission screen's icon and switch as final fields, set once in the
 * constructor. A static table pairs seven of the layout's view ids with indexes 1 to 7.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_permission_battery: its icon and the background (battery optimisation) switch. */
public class FragmentPermissionBatteryBinding extends BaseDataBinding {
    /**
     * Only iconImage and switchCompat among these ids get fields; the other five live in the table
     * alone.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.titleLayout, 3);
        viewsWithIds.put(R.id.titleText, 4);
        viewsWithIds.put(R.id.switchLayout, 5);
        viewsWithIds.put(R.id.switchText, 6);
        viewsWithIds.put(R.id.switchCompat, 7);
    }

    public final ImageView iconImage;
    public final SwitchCompat switchCompat;

    public FragmentPermissionBatteryBinding(DataBindingComponent bindingComponent, View root, ImageView iconImage,
            SwitchCompat switchCompat) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.switchCompat = switchCompat;
    }
}
