/*
 * Pushes the chosen Feature into the header include. setScanType stores it and reports id 10, the
 * only id setVariable accepts, and bind hands it to the header's setItem.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_file_manager; the header's title follows type. */
public class FragmentFileManagerBindingImpl extends FragmentFileManagerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The view_toolbar header sits at index 1 inside the root at 0; the RecyclerView is found
        // by id at index 2.
        includes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentFileManagerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            ItemBinding itemBinding) {
        super(bindingComponent, root, recyclerView, itemBinding);
    }

    @Override
    public void setScanType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 10) {
            setScanType((Feature) value);
            return true;
        }
        return false;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{itemBinding};
    }

    @Override
    protected void bind() {
        // A null type skips setItem, so the header keeps whatever item it had before.
        if (type != null) {
            itemBinding.setItem(type);
        }
    }
}
