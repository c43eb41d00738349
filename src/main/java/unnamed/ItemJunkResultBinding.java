/*
 * Holds one line of the cleaned-junk list: its LinearLayout root and the text view that the
 * adapter fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_junk_result, one line of the junk-cleaned list. */
public class ItemJunkResultBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.textView, 1);
    }

    public final LinearLayout rootView;
    public final TextView textView;

    public ItemJunkResultBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        // Looked up under root once. It is null if the layout has no textView id.
        this.textView = root.findViewById(R.id.textView);
    }
}
