/*
 * Stores the chart bar and its date label for the traffic chart's adapter, which sets both texts
 * and the bar's size. No variable is bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_bar, a day of the Wi-Fi traffic chart: the bar (with its value) over the date. */
public class ItemBarBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.barView, 1);
        viewsWithIds.put(R.id.labelView, 2);
    }

    public final TextView barView;
    public final TextView labelView;

    /**
     * Both views are TextView, so their order in the call decides which one shows the value and
     * which the date.
     */
    public ItemBarBinding(DataBindingComponent bindingComponent, View root, TextView barView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.barView = barView;
        this.labelView = labelView;
    }
}
