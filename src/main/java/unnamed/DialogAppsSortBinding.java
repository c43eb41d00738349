/*
 * Binds dialog_apps_sort by mapping its close button and list into an array and handing them to
 * the AppsSortBinding base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of dialog_apps_sort. */
public class DialogAppsSortBinding extends AppsSortBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.btnClose, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public DialogAppsSortBinding(View root, DataBindingComponent bindingComponent) {
        // Three is the array size: the root plus btnClose and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private DialogAppsSortBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[1], the btnClose view, is cast to TextView, so that view must be a TextView or a
        // subclass of it.
        super(bindingComponent, root, (TextView) views[1], (RecyclerView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // invalidateAll requests a full rebind on the next pending-bindings pass.
        invalidateAll();
    }
}
