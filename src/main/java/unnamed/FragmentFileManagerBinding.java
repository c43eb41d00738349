/*
 * Declares the file manager home binding: the section grid, the header include and the Feature
 * that drives the header. inflate builds it from fragment_file_manager through DataBindingUtil,
 * and setScanType is left to the implementation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** The file manager's home as FileManagerFragment sees it: the header and the grid of file sections. */
public abstract class FragmentFileManagerBinding extends BaseDataBinding {
    public final RecyclerView recyclerView;
    /** The header (view_toolbar): back button, title, demo badge. */
    public final ItemBinding itemBinding;
    protected Feature type;

    public FragmentFileManagerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            ItemBinding itemBinding) {
        // Zero observable slots are requested, and the implementation registers no LiveData.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.itemBinding = itemBinding;
    }

    public abstract void setScanType(Feature type);

    public static FragmentFileManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager, root, attachToRoot);
    }
}
