/*
 * Abstract data-binding base for a layout with a title and a details text view, both set at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TitleDetailBinding extends BaseDataBinding {
    public final TextView detailsView;
    public final TextView titleView;
    /**
     * A compile-time constant 0 that nothing in this class reads.
     */
    public static final int defaultFlag = 0;

    public TitleDetailBinding(DataBindingComponent dataBindingComponent, View root, TextView titleView, TextView detailsView) {
        super(dataBindingComponent, root, 0);
        this.titleView = titleView;
        this.detailsView = detailsView;
    }
}
