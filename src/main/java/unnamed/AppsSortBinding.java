/*
 * Abstract binding that stores the sort sheet's close view and its option list as final fields set
 * in the constructor. It passes 0 observed fields to the base, so the sheet's content is filled by
 * whoever holds the binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The sort sheet as AppsSortDialog sees it. */
public abstract class AppsSortBinding extends BaseDataBinding {
    public final TextView btnClose;
    public final RecyclerView recyclerView;

    public AppsSortBinding(DataBindingComponent bindingComponent, View root, TextView btnClose,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }
}
