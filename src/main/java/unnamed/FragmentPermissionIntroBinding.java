/*
 * Records fifteen view ids of the permission intro layout with indexes 1 to 15 in a static table,
 * built once at class load. The constructor forwards twelve views, with the root and binding
 * component, to the superclass in one call. The views form a permission group and a next-step
 * group, each passed as a layout, indicator, icon or text.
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

/** Binding of fragment_permission_intro. */
public class FragmentPermissionIntroBinding extends PermissionIntroBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.actionButton, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.statsLayout, 4);
        viewsWithIds.put(R.id.storageText, 5);
        viewsWithIds.put(R.id.guardText, 6);
        viewsWithIds.put(R.id.permissionStateIcon, 7);
        viewsWithIds.put(R.id.permissionLayout, 8);
        viewsWithIds.put(R.id.permissionText, 9);
        viewsWithIds.put(R.id.permissionIndicator, 10);
        viewsWithIds.put(R.id.nextStepIcon, 11);
        viewsWithIds.put(R.id.nextStepLayout, 12);
        viewsWithIds.put(R.id.nextStepText, 13);
        viewsWithIds.put(R.id.nextStepIndicator, 14);
        viewsWithIds.put(R.id.nextStepLine, 15);
    }

    /**
     * Parameters follow neither the table order nor a grouping by row: the next-step views come
     * first, storageText sits among them, and the permission views follow. Swapping a pair of
     * same-typed arguments, such as the two ImageView indicators, would still compile and bind the
     * wrong view.
     */
    public FragmentPermissionIntroBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout nextStepLayout, ImageView nextStepIndicator, ImageView nextStepIcon, TextView nextStepText,
            TextView storageText, View nextStepLine, ConstraintLayout permissionLayout, ImageView permissionIndicator,
            ImageView permissionStateIcon, AppCompatButton actionButton, TextView titleText, TextView guardText) {
        super(bindingComponent, root, nextStepLayout, nextStepIndicator, nextStepIcon, nextStepText, storageText,
                nextStepLine, permissionLayout, permissionIndicator, permissionStateIcon, actionButton, titleText,
                guardText);
    }
}
