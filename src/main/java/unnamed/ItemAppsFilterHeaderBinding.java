/*
 * Abstract, so a subclass supplies any bind logic. This class only stores the root layout and
 * title view it is given, and passes root and the component on to BaseDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** A title row (item_apps_filter_header): its root and its text. */
public abstract class ItemAppsFilterHeaderBinding extends BaseDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;

    public ItemAppsFilterHeaderBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout,
            TextView titleView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
