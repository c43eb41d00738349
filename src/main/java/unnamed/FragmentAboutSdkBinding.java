/*
 * Binds the about-SDK screen. The static tables place a view_toolbar include at slot 1 inside the
 * root and give the search view and licence list slots 2 and 3. The constructor hands the ready
 * views to LicenseSdkBinding and keeps the header binding, so includedBindings can report it as
 * the screen's only child binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_about_sdk: view_toolbar at 1, the search field at 2, the licence list at 3. */
public class FragmentAboutSdkBinding extends LicenseSdkBinding {
    /**
     * Four slots: index 0 is the view that holds the include, and 1 to 3 are the views named in
     * the class comment.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.searchView, 2);
        viewsWithIds.put(R.id.licenseList, 3);
    }

    /** The header include, as the mapper names it. */
    public final ItemBinding itemBinding;

    public FragmentAboutSdkBinding(DataBindingComponent bindingComponent, View root, RecyclerView licenseList,
            SearchView searchView, ItemBinding headerBar) {
        super(bindingComponent, root, licenseList, searchView, headerBar);
        // This is the same object passed up as headerBar, so both names refer to one include
        // binding.
        this.itemBinding = headerBar;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{itemBinding};
    }
}
