/*
 * Abstract binding that holds the filter sheet's title, option list and cancel and apply buttons
 * as final views, each set once in the constructor. It passes 0 observed fields to the base, so no
 * data here is watched and the holder of the binding fills the views itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The folder filter sheet as AppsFilterDialogFragment sees it. */
public abstract class AppsFilterBinding extends BaseDataBinding {
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final AppCompatButton cancelButton;
    public final AppCompatButton applyButton;

    public AppsFilterBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            RecyclerView recyclerView, AppCompatButton cancelButton, AppCompatButton applyButton) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }
}
