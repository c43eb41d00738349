/*
 * Binds the dashboard layout to its two view models: setVariable routes id 6 to setMainViewModel
 * and id 11 to setViewModel. bind subscribes to the view model's totalProblems LiveData and writes
 * a problems message into the bottom-sheet card's text view. The static tables place the
 * extra-action include at index 3 inside slot 2 and the bottom sheet at index 4 inside the root.
 * Seven views found by id take indexes 5 to 11.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_dashboard. The bottom sheet shows the view model's problem count. */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_dashboard_bottomsheet"}, new int[]{4},
                new int[]{R.layout.view_dashboard_bottomsheet});
        includes.setIncludes(2, new String[]{"view_dashboard_extra_action"}, new int[]{3},
                new int[]{R.layout.view_dashboard_extra_action});
        viewsWithIds.put(R.id.animationLayout, 5);
        viewsWithIds.put(R.id.animationView, 6);
        viewsWithIds.put(R.id.bannerView, 7);
        viewsWithIds.put(R.id.bannerLayout, 8);
        viewsWithIds.put(R.id.bannerIcon, 9);
        viewsWithIds.put(R.id.bannerTitle, 10);
        viewsWithIds.put(R.id.bannerText, 11);
    }

    /** The top bar include. */
    public final DashboardHeaderBinding dashboardHeader;
    /** The bottom sheet include. */
    public final DashboardCardBinding dashboardCard;

    public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
            DashboardHeaderBinding dashboardHeader, DashboardCardBinding dashboardCard,
            ConstraintLayout contentLayout, FrameLayout animationLayout, FrameLayout bannerView,
            ConstraintLayout bannerLayout) {
        super(bindingComponent, root, dashboardHeader, dashboardCard, contentLayout, animationLayout, bannerView,
                bannerLayout);
        // dashboardHeader and dashboardCard hold the same objects as the inherited topBar and
        // sectionList.
        this.dashboardHeader = dashboardHeader;
        this.dashboardCard = dashboardCard;
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        variableChanged(6);
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 6) {
            setMainViewModel((MainViewModel) value);
        } else if (variableId == 11) {
            setViewModel((DashboardViewModel) value);
        } else {
            // Unknown ids return false and leave both models unchanged.
            return false;
        }
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{topBar, sectionList};
    }

    @Override
    protected void bind() {
        // With no view model the LiveData is null, so slot 0 is registered with null and the count
        // reads as null.
        LiveData<Integer> totalProblems = viewModel != null ? viewModel.getTotalProblems() : null;
        updateLiveDataRegistration(0, totalProblems);
        Integer count = totalProblems != null ? totalProblems.getValue() : null;
        // Null and zero both give the no-problems string. Any other count fills the format: 4, for
        // example, gives dashboard_problems_found formatted with 4.
        if (count == null || count == 0) {
            sectionList.textView.setText(R.string.dashboard_no_problems);
        } else {
            // The format is resolved through the root view's resources, so it follows the root
            // view's current configuration.
            sectionList.textView.setText(getRoot().getResources().getString(R.string.dashboard_problems_found, count));
        }
    }
}
