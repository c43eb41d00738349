/*
 * Gives the junk list's adapter direct access to a file row's icon, name, size and check mark.
 * They are found under root once, so binds of a reused row need no search.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding of item_junk_file, a file row that its adapter fills: icon, name, size and a check mark that
 * shows selected while the view is selected.
 */
public class ItemJunkFileBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iconView, 1);
        viewsWithIds.put(R.id.nameText, 2);
        viewsWithIds.put(R.id.sizeText, 3);
        viewsWithIds.put(R.id.checkView, 4);
    }

    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView checkView;

    public ItemJunkFileBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks the id. The adapter would then fail only
        // when it touches that field.
        this.iconView = root.findViewById(R.id.iconView);
        this.nameText = root.findViewById(R.id.nameText);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.checkView = root.findViewById(R.id.checkView);
    }
}
