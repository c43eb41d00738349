/*
 * Binds a file section tile. setSection or setVariable(7, section) stores a FileSection, and bind
 * writes its title into secondTextView. The icon and the count in textView are set by the adapter
 * through the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_file_manager_section, a tile of the file manager's home: the section's icon, its
 * title (secondTextView, bound to section) and the file count (textView) that the adapter sets.
 */
public class ItemFileManagerSectionBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = null;

    public final ImageView imageView;
    public final TextView textView;
    public final TextView secondTextView;
    public final ConstraintLayout rootLayout;
    /**
     * Read only by bind. Null leaves the shown title unchanged.
     */
    protected FileSection section;

    public ItemFileManagerSectionBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.rootLayout = rootLayout;
    }

    public void setSection(FileSection section) {
        this.section = section;
        // Variable id 7 must match the id that setVariable checks.
        variableChanged(7);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 7) {
            // A value that is not a FileSection throws ClassCastException.
            setSection((FileSection) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        if (section != null) {
            secondTextView.setText(section.getTitle());
        }
    }
}
