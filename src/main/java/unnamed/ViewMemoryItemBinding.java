/*
 * One memory row: a name and a value text, passed on to MemoryStatBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of view_memory_item, the rows included in the memory screen. */
public class ViewMemoryItemBinding extends MemoryStatBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tvName, 1);
        // UiRunnable kind 8 finds this tvValue under each row's id to write the row's figure.
        viewsWithIds.put(R.id.tvValue, 2);
    }

    public ViewMemoryItemBinding(DataBindingComponent bindingComponent, View root, TextView tvName, TextView tvValue) {
        super(bindingComponent, root, tvName, tvValue);
    }
}
