/*
 * The public constructor maps the layout into an array, and the private one casts slots 1 to 4
 * into the superclass's views, then tags the root and schedules the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of view_dashboard_extra_action; it maps its own views, as the mapper hands it only the root. */
public class ViewDashboardExtraActionBinding extends DashboardHeaderBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.badge, 1);
        viewsWithIds.put(R.id.scanBtn, 2);
        viewsWithIds.put(R.id.policyText, 3);
        viewsWithIds.put(R.id.privacyText, 4);
    }

    public ViewDashboardExtraActionBinding(View root, DataBindingComponent bindingComponent) {
        // Size 5 covers slot 0 and the four mapped ids; here root comes before the component, the
        // reverse of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ViewDashboardExtraActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (AppCompatButton) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        // The tag is cleared before setRootTag, so the root ends up carrying this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
