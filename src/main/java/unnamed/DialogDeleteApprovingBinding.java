/*
 * Binds dialog_delete_approving, keeping its cancel and delete buttons as fields after mapping the
 * layout's views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of dialog_delete_approving, the question before files are deleted. */
public class DialogDeleteApprovingBinding extends BaseDataBinding {
    /**
     * Maps each button id to its slot in the views array; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cancelButton, 1);
        viewsWithIds.put(R.id.deleteButton, 2);
    }

    public final AppCompatButton cancelButton;
    public final AppCompatButton deleteButton;

    public DialogDeleteApprovingBinding(View root, DataBindingComponent bindingComponent) {
        // Three is the array size: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    /**
     * views[0] must be a LinearLayout, or the cast below throws.
     */
    private DialogDeleteApprovingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.cancelButton = (AppCompatButton) views[1];
        this.deleteButton = (AppCompatButton) views[2];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // setRootTag lets the binding be found again from the root, and invalidateAll requests a
        // full rebind.
        invalidateAll();
    }
}
