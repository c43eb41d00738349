/*
 * Binds dialog_apps_filter by mapping its id-tagged views into an array and handing them to the
 * AppsFilterBinding base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of dialog_apps_filter. */
public class DialogAppsFilterBinding extends AppsFilterBinding {
    /**
     * Maps each layout id to its slot in the views array; slot 0 is the root, which has no entry
     * here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.cancelButton, 3);
        viewsWithIds.put(R.id.applyButton, 4);
    }

    public DialogAppsFilterBinding(View root, DataBindingComponent bindingComponent) {
        // Five is the array size: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    /**
     * views[0] is cast to LinearLayout, so the layout's root must be one.
     */
    private DialogAppsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[1], (RecyclerView) views[2], (AppCompatButton) views[3],
                (AppCompatButton) views[4]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // invalidateAll requests a full rebind on the next pending-bindings pass.
        invalidateAll();
    }
}
