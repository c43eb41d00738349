/*
 * Binding for the apps monitoring screen. The ready views go up to AppsMonitoringBinding.
 * setVariable sends id 10 to the feature and 11 to the view model. bind() forwards the feature to
 * the view_toolbar include at slot 2 as its item; the view model is only stored, and no view here
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_apps_monitoring; the header include shows the section title. */
public class FragmentAppsMonitoringBinding extends AppsMonitoringBinding {
    /**
     * Eleven slots: slot 0 holds the toolbar include, which sits at slot 2, and slots 3 to 7, 9
     * and 10 are the id views below; slots 1 and 8 have no entry.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.shortcuts, 3);
        viewsWithIds.put(R.id.manageAppsButton, 4);
        viewsWithIds.put(R.id.manageAppsText, 5);
        viewsWithIds.put(R.id.appDetailsButton, 6);
        viewsWithIds.put(R.id.appDetailsText, 7);
        viewsWithIds.put(R.id.appsList, 9);
        viewsWithIds.put(R.id.progressBar, 10);
    }

    /** The refresh button, bound to the screen's variables. */
    public final ImageButton imageButton;

    public FragmentAppsMonitoringBinding(DataBindingComponent bindingComponent, View root, RecyclerView appsList,
            ImageButton refreshButton, TextView manageAppsText, LinearLayout manageAppsButton, ProgressBar progressBar,
            LinearLayout appDetailsButton, TextView appDetailsText, ItemBinding itemBinding) {
        super(bindingComponent, root, appsList, refreshButton, manageAppsText, manageAppsButton, progressBar,
                appDetailsButton, appDetailsText, itemBinding);
        // This is the same object passed up as refreshButton.
        this.imageButton = refreshButton;
    }

    @Override
    public void setProblemType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public void setViewModel(AppsMonitoringViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 10) {
            setProblemType((Feature) value);
        } else if (variableId == 11) {
            setViewModel((AppsMonitoringViewModel) value);
        } else {
            return false;
        }
        // Reached only for ids 10 and 11; every other id has already returned false.
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{itemBinding};
    }

    @Override
    protected void bind() {
        // Runs on every rebind, including when type is null, so a cleared feature is passed on to
        // the header as null.
        itemBinding.setItem(type);
    }
}
