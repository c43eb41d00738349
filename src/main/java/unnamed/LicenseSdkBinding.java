/*
 * Holds the views of the licences layout, fragment_about_sdk: a nested header binding, the search
 * field and the licence RecyclerView. The static inflate goes through DataBindingUtil, which
 * returns the binding for that layout with these fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** The open-source licences screen's binding (fragment_about_sdk): header, search field, licence list. */
public abstract class LicenseSdkBinding extends BaseDataBinding {
    public final ItemBinding headerBar;
    public final RecyclerView licenseList;
    public final SearchView searchView;

    protected LicenseSdkBinding(DataBindingComponent bindingComponent, View root, RecyclerView licenseList,
            SearchView searchView, ItemBinding headerBar) {
        super(bindingComponent, root, 0);
        this.licenseList = licenseList;
        this.searchView = searchView;
        this.headerBar = headerBar;
    }

    /**
     * attachToRoot works as in LayoutInflater: when it is true, the inflated layout is added to
     * root.
     */
    public static LicenseSdkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_sdk, root, attachToRoot);
    }
}
