/*
 * Gives the sheet's handle, title and list their slots, and keeps the root ConstraintLayout in its
 * own field besides passing it to DashboardCardBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of view_dashboard_bottomsheet. */
public class ViewDashboardBottomSheetBinding extends DashboardCardBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.sheetHandle, 2);
        viewsWithIds.put(R.id.sheetTitle, 3);
        viewsWithIds.put(R.id.sectionRecyclerView, 4);
    }

    /** The sheet, the root. */
    public final ConstraintLayout rootLayout;

    /**
     * The arguments come as text view, root layout, list, handle, unlike the slot order of handle,
     * title, list.
     */
    public ViewDashboardBottomSheetBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            ConstraintLayout rootLayout, RecyclerView recyclerView, View handleView) {
        super(bindingComponent, root, textView, rootLayout, recyclerView, handleView);
        // Set once, to the same object the superclass received.
        this.rootLayout = rootLayout;
    }
}
