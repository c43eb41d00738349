/*
 * Gives typed access to the dashboard bottom sheet's views, which a generated subclass finds in
 * the inflated layout and passes in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The dashboard's bottom sheet (view_dashboard_bottomsheet): the problem count over the list of sections. */
public abstract class DashboardCardBinding extends BaseDataBinding {
    public final ConstraintLayout bottomSheet;
    public final View handleView;
    public final RecyclerView recyclerView;
    /** The problem count, set by the dashboard's binding. */
    public final TextView textView;

    /**
     * The parameter order is textView, bottomSheet, recyclerView, handleView, which is not the
     * field order, so a subclass must pass the views in exactly this sequence.
     */
    protected DashboardCardBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            ConstraintLayout bottomSheet, RecyclerView recyclerView, View handleView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
        this.handleView = handleView;
    }
}
