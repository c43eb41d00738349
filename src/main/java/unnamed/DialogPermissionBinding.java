/*
 * Gives typed access to the permission dialog's message and buttons, with an id table that maps
 * the layout's views to array slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of dialog_permission: the message asking for a permission, Allow and Cancel. */
public class DialogPermissionBinding extends BaseDataBinding {
    /**
     * Five ids fill slots 1 to 5, but only messageText and the two buttons are kept as fields.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contentLayout, 1);
        viewsWithIds.put(R.id.titleText, 2);
        viewsWithIds.put(R.id.messageText, 3);
        viewsWithIds.put(R.id.cancelButton, 4);
        viewsWithIds.put(R.id.confirmButton, 5);
    }

    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView messageText;

    /**
     * The parameter order is messageText, confirmButton, cancelButton, which differs from the
     * field order, so callers must pass the views in this sequence.
     */
    public DialogPermissionBinding(DataBindingComponent bindingComponent, View root, TextView messageText,
            AppCompatButton confirmButton, AppCompatButton cancelButton) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
