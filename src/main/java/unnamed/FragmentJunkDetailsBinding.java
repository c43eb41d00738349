/*
 * Binds the junk details screen to a chosen JunkType. The type enters through setType or through
 * setVariable with id 10. Both record it and call variableChanged(10), and bind later copies the
 * type's title into textView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_junk_details. */
public class FragmentJunkDetailsBinding extends JunkDetailsBinding {
    /**
     * Indexes start at 2; index 1 has no id here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.closeButton, 2);
        viewsWithIds.put(R.id.selectAllButton, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
        viewsWithIds.put(R.id.cleanButton, 5);
    }

    public FragmentJunkDetailsBinding(DataBindingComponent bindingComponent, View root, ImageButton closeButton,
            AppCompatButton cleanButton, RecyclerView recyclerView, TextView selectAllButton, TextView textView) {
        super(bindingComponent, root, closeButton, cleanButton, recyclerView, selectAllButton, textView);
    }

    @Override
    public void setType(JunkType type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 10 is taken; any other id returns false. A value that is not a JunkType throws
        // ClassCastException at the cast, while null goes through as a cleared type.
        if (variableId == 10) {
            setType((JunkType) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // With no type, the text view keeps whatever text it already shows.
        if (type != null) {
            textView.setText(type.getTitle());
        }
    }
}
