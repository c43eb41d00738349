/*
 * Supplies the concrete policy binding. A static table, filled at class load, pairs four view ids
 * with indexes 1 to 4, and the constructor passes its three views to FragmentPolicyBinding
 * unchanged. headerLayout exists only in the table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_policy. */
public class FragmentPolicyBindingImpl extends FragmentPolicyBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.backButton, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.policyText, 4);
    }

    public FragmentPolicyBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton backButton,
            TextView policyText, TextView titleText) {
        super(bindingComponent, root, backButton, policyText, titleText);
    }
}
