/*
 * Gives the junk list's adapter direct access to a directory row's name, details and size texts.
 * Each is found under root once, in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_junk_dir, a row of name, details and size that its adapter fills. */
public class ItemJunkDirBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.nameText, 1);
        viewsWithIds.put(R.id.infoText, 2);
        viewsWithIds.put(R.id.sizeText, 3);
    }

    public final ConstraintLayout rootView;
    public final TextView nameText;
    public final TextView infoText;
    public final TextView sizeText;

    public ItemJunkDirBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        // findViewById returns null for an id missing from the inflated layout, leaving that field
        // null.
        this.nameText = root.findViewById(R.id.nameText);
        this.infoText = root.findViewById(R.id.infoText);
        this.sizeText = root.findViewById(R.id.sizeText);
    }
}
