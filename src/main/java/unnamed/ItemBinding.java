package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends BaseDataBinding {
    public final ImageButton button;
    public Feature item;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, TextView textView, TextView textView2) {
        // 0 observable local fields are tracked by this binding.
        super((Object) dataBindingComponent, view, 0);
        this.button = imageButton;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * The constructor never sets item, so it stays null until a subclass sets it through setItem.
     */
    public abstract void setItem(Feature scanType2);
}
