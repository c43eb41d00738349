/*
 * Exposes one FrameLayout, container, for the list's ad slot, next to the root passed to
 * BaseDataBinding. It declares no bindable variable and no bind step.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of item_app_ads, the ad slot of the app monitoring list. */
public class ItemAppAdsBinding extends BaseDataBinding {
    public final FrameLayout container;

    public ItemAppAdsBinding(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
