/*
 * Holds the icon, title and subtitle views the caller passes in, and publishes in viewsWithIds the
 * index each of their ids takes. No variable, setter or bind step is declared, so the class only
 * stores views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_link, a row of the About screen: icon, title and subtitle. */
public class ItemLinkBinding extends BaseDataBinding {
    /**
     * Filled once when the class loads: icon is 1, title 2 and subtitle 3, and any other id reads
     * as the SparseIntArray default of 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.subtitle, 3);
    }

    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public ItemLinkBinding(View root, ImageView icon, TextView subtitle, TextView title,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
