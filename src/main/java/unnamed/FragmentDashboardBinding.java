/*
 * Declares the dashboard binding's views and its two view-model variables, and leaves the setters
 * to the implementation. The constructor stores the header and card includes and the plain views,
 * and tells the base class of one observable slot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** The dashboard (fragment_dashboard): the top content with the extra-action card, and the sections' bottom sheet. */
public abstract class FragmentDashboardBinding extends BaseDataBinding {
    public final FrameLayout animationLayout;
    public final ConstraintLayout bannerLayout;
    public final FrameLayout bannerView;
    public final ConstraintLayout contentLayout;
    public final DashboardCardBinding sectionList;
    public final DashboardHeaderBinding topBar;
    /**
     * Both models are protected so that the implementation's setters can write them and its bind
     * can read them; they stay null until set.
     */
    protected MainViewModel mainViewModel;
    protected DashboardViewModel viewModel;

    protected FragmentDashboardBinding(DataBindingComponent bindingComponent, View root,
            DashboardHeaderBinding topBar, DashboardCardBinding sectionList, ConstraintLayout contentLayout,
            FrameLayout animationLayout, FrameLayout bannerView, ConstraintLayout bannerLayout) {
        // One observable local field: viewModel.totalProblems.
        super(bindingComponent, root, 1);
        this.topBar = topBar;
        this.sectionList = sectionList;
        this.contentLayout = contentLayout;
        this.animationLayout = animationLayout;
        this.bannerView = bannerView;
        this.bannerLayout = bannerLayout;
    }

    /**
     * The implementation stores the model and reports it under id 6, the id its setVariable routes
     * here.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setViewModel(DashboardViewModel viewModel);
}
