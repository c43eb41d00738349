/*
 * Holds the close, clean and select-all buttons, the file list and the title of the junk details
 * screen, plus the JunkType being shown. Only getType is implemented here. setType is abstract, so
 * a subclass decides how type reaches textView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The files of one junk category as JunkDetailsFragment sees them; the title shows the type. */
public abstract class JunkDetailsBinding extends BaseDataBinding {
    public final ImageButton closeButton;
    public final AppCompatButton cleanButton;
    public final RecyclerView recyclerView;
    public final TextView selectAllButton;
    /** The title, bound to type. */
    public final TextView textView;
    protected JunkType type;

    /**
     * Each argument is stored in the field of the same name; no listener or adapter is attached
     * here.
     */
    public JunkDetailsBinding(DataBindingComponent bindingComponent, View root, ImageButton closeButton,
            AppCompatButton cleanButton, RecyclerView recyclerView, TextView selectAllButton, TextView textView) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.cleanButton = cleanButton;
        this.recyclerView = recyclerView;
        this.selectAllButton = selectAllButton;
        this.textView = textView;
    }

    public JunkType getType() {
        return type;
    }

    public abstract void setType(JunkType type);
}
