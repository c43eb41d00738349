/*
 * Abstract data-binding class for a row with an image button, a title and a subtitle text view,
 * plus the Feature item being shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends BaseDataBinding {
    public final ImageButton button;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public Feature item;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemBinding(DataBindingComponent dataBindingComponent, View root, ImageButton button, TextView titleView, TextView subtitleView) {
        super(dataBindingComponent, root, 0);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(Feature item);
}
