/*
 * Holds the title, description and switch of a consent row as final fields for the settings screen
 * to fill and listen to. No variable or bind step is declared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_data_setting, a consent row of the data settings screen: title, description, switch. */
public class ItemDataSettingBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.description, 2);
        viewsWithIds.put(R.id.switchView, 3);
    }

    public final TextView description;
    public final SwitchCompat switchView;
    public final TextView title;

    /**
     * description and title are both TextView and sit on either side of switchView, so swapping
     * them compiles and wires each field to the other view.
     */
    public ItemDataSettingBinding(DataBindingComponent bindingComponent, View root, TextView description,
            SwitchCompat switchView, TextView title) {
        super(bindingComponent, root, 0);
        this.description = description;
        this.switchView = switchView;
        this.title = title;
    }
}
