package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The antivirus screen (fragment_antivirus): title, risk level, quick scan, the deep-scan card, safe browsing. */
public abstract class AntivirusFragmentBinding extends BaseDataBinding {
    public final DashboardHeaderBinding deepScan;
    public final AppCompatButton quickScanBtn;
    /** The risk level, bound to riskLevel. */
    public final TextView riskText;
    public final AppCompatButton safeBrowsingBtn;
    /** The title, bound to problemType. */
    public final TextView titleText;
    protected MainViewModel mainViewModel;
    protected Feature problemType;
    protected RiskLevel riskLevel;
    protected PlaceholderViewModel viewModel;

    protected AntivirusFragmentBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
            TextView riskText, DashboardHeaderBinding deepScan, AppCompatButton quickScanBtn,
            AppCompatButton safeBrowsingBtn) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.riskText = riskText;
        this.deepScan = deepScan;
        this.quickScanBtn = quickScanBtn;
        this.safeBrowsingBtn = safeBrowsingBtn;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setProblemType(Feature problemType);

    public abstract void setRiskLevel(RiskLevel riskLevel);

    public abstract void setViewModel(PlaceholderViewModel viewModel);
}
