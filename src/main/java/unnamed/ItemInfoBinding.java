/*
 * Adds only the id table for item_info. The title and details views are handed to
 * TitleDetailBinding, which holds them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_info, a title / value row of the battery, device and Wi-Fi info lists. */
public class ItemInfoBinding extends TitleDetailBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.details, 1);
        viewsWithIds.put(R.id.title, 2);
    }

    /**
     * title comes before details here. Both are TextView, so swapping them compiles and shows each
     * text in the other's place.
     */
    public ItemInfoBinding(DataBindingComponent bindingComponent, View root, TextView title, TextView details) {
        super(bindingComponent, root, title, details);
    }
}
