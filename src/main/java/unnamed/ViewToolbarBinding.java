/*
 * Binds a Feature to the toolbar layout: setItem stores the item and reports variable 0 changed
 * through ItemBinding, and bind copies that item's title into textView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of view_toolbar, the screens' header: back / action button, the section title, the demo badge. */
public class ViewToolbarBinding extends ItemBinding {
    /**
     * Filled once by the static block when the class loads, and shared by every instance.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.button, 2);
        viewsWithIds.put(R.id.badge, 3);
    }

    /** The title, bound to item. */
    public final TextView textView;

    public ViewToolbarBinding(DataBindingComponent bindingComponent, View root, ImageButton button, TextView badge,
            TextView title) {
        super(bindingComponent, root, button, title, badge);
        this.textView = title;
    }

    @Override
    public void setItem(Feature item) {
        this.item = item;
        variableChanged(0);
    }

    @Override
    protected void bind() {
        // With no item, the title keeps whatever text it already shows.
        if (item != null) {
            textView.setText(item.getTitle());
        }
    }
}
