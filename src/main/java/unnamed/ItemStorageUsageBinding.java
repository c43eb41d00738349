/*
 * Binds a row with no views or variables of its own. The constructor only marks everything dirty,
 * clears the root's tag, tags it through setRootTag and invalidates.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_storage_usage: a bare row with no views of its own to bind. */
public class ItemStorageUsageBinding extends BaseDataBinding {
    public ItemStorageUsageBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // -1L sets every bit of dirtyFlags.
        dirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
