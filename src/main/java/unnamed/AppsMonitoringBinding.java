/*
 * Abstract binding for the app monitoring screen. It keeps the screen's views as final fields set
 * once in the constructor and declares two variable setters, the problem type and the view model,
 * that a concrete binding implements. The views of the included item layout are reached through
 * itemBinding rather than as fields of their own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The app monitoring screen: the header, the settings shortcuts, the app list and its loading bar. */
public abstract class AppsMonitoringBinding extends BaseDataBinding {
    public final LinearLayout appDetailsButton;
    public final TextView appDetailsText;
    public final RecyclerView appsList;
    public final ItemBinding itemBinding;
    public final LinearLayout manageAppsButton;
    public final TextView manageAppsText;
    public final ProgressBar progressBar;
    public final ImageButton refreshButton;
    /**
     * These are protected so that a concrete subclass can keep the values passed to setProblemType
     * and setViewModel and read them when it binds.
     */
    protected Feature type;
    protected AppsMonitoringViewModel viewModel;

    public AppsMonitoringBinding(DataBindingComponent bindingComponent, View root, RecyclerView appsList,
            ImageButton refreshButton, TextView manageAppsText, LinearLayout manageAppsButton, ProgressBar progressBar,
            LinearLayout appDetailsButton, TextView appDetailsText, ItemBinding itemBinding) {
        super(bindingComponent, root, 0);
        this.appsList = appsList;
        this.refreshButton = refreshButton;
        this.manageAppsText = manageAppsText;
        this.manageAppsButton = manageAppsButton;
        this.progressBar = progressBar;
        this.appDetailsButton = appDetailsButton;
        this.appDetailsText = appDetailsText;
        this.itemBinding = itemBinding;
    }

    /**
     * Abstract here, so how the type reaches the views is decided by the concrete binding.
     */
    public abstract void setProblemType(Feature type);

    public abstract void setViewModel(AppsMonitoringViewModel viewModel);
}
