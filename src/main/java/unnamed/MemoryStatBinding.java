/*
 * Keeps the name and value text views of one memory-screen row, as given to its constructor, for
 * the code that fills the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** A name / value row of the memory screen. */
public abstract class MemoryStatBinding extends BaseDataBinding {
    public final TextView tvName;
    public final TextView tvValue;

    public MemoryStatBinding(DataBindingComponent bindingComponent, View root, TextView tvName, TextView tvValue) {
        super(bindingComponent, root, 0);
        this.tvName = tvName;
        this.tvValue = tvValue;
    }
}
