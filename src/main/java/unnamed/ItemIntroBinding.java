/*
 * Binds a problem card from a Feature. setType or setVariable(10, feature) stores it, and bind
 * writes the title and the matching entry of intro_problem_descriptions. This is the same array
 * and ordinal rule that IntroAdapter uses.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_intro, a problem card of the intro: icon, title and description of its type. */
public class ItemIntroBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.button, 4);
    }

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    /** The description. */
    public final TextView secondTextView;
    /** The title. */
    public final TextView textView;
    /**
     * Public, so assigning it directly skips variableChanged. setType is the path that reports the
     * change.
     */
    public Feature type;

    public ItemIntroBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.rootLayout = rootLayout;
    }

    public void setType(Feature type) {
        this.type = type;
        // Variable id 10 must match the id that setVariable checks.
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 10) {
            // A value that is not a Feature throws ClassCastException.
            setType((Feature) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        if (type != null) {
            textView.setText(type.getTitle());
            secondTextView.setText(
                    getRoot().getResources().getStringArray(R.array.intro_problem_descriptions)[type.ordinal()]);
        }
    }
}
