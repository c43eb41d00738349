/*
 * Holds an option row's title text, check mark and root layout as final fields from the
 * constructor. The binding declares no variable, so the sheet's adapter sets the text and the
 * selected state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding of item_apps_filter, an option row of the filter and sort sheets: its text and a check mark
 * that shows selected while the view is selected.
 */
public class ItemAppsFilterBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.checkView, 2);
    }

    public final ImageView checkView;
    public final LinearLayout rootLayout;
    public final TextView titleView;

    /**
     * checkView, rootLayout and titleView are stored exactly as passed; nothing is looked up under
     * root.
     */
    public ItemAppsFilterBinding(DataBindingComponent bindingComponent, View root, ImageView checkView,
            LinearLayout rootLayout, TextView titleView) {
        super(bindingComponent, root, 0);
        this.checkView = checkView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
