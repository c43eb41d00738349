/*
 * Carries the three views of a scan result row as final fields for the list's adapter to fill. It
 * declares no bindable variable and no bind step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_antivirus_result, one scanned app: icon, name and verdict, set by the list's adapter. */
public class ItemAntivirusResultBinding extends BaseDataBinding {
    /**
     * Filled once when the class loads: the icon maps to 1, the name to 2 and the status to 3.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.resultItemIcon, 1);
        viewsWithIds.put(R.id.resultItemName, 2);
        viewsWithIds.put(R.id.resultItemStatus, 3);
    }

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    /** The app's name. */
    public final TextView secondTextView;
    /** The verdict. */
    public final TextView textView;

    /**
     * textView (the verdict) comes before secondTextView (the name). Both are TextView, so
     * swapping them compiles and shows each text in the other's place. bindingComponent comes last
     * here, unlike the sibling bindings.
     */
    public ItemAntivirusResultBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.rootLayout = rootLayout;
    }
}
