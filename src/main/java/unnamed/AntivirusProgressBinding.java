package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;

/** The antivirus scan progress screen (fragment_antivirus_progress). */
public abstract class AntivirusProgressBinding extends BaseDataBinding {
    public final FrameLayout closeBtn;
    public final ConstraintLayout rootLayout;
    public final ScanningView scanningView;
    public final TextView stepText;
    public final TextView titleText;
    public final TextView waitText;
    protected MainViewModel mainViewModel;
    protected AntivirusProgressViewModel viewModel;

    protected AntivirusProgressBinding(DataBindingComponent bindingComponent, View root, FrameLayout closeBtn,
            ConstraintLayout rootLayout, TextView titleText, TextView waitText, ScanningView scanningView,
            TextView stepText) {
        super(bindingComponent, root, 0);
        this.closeBtn = closeBtn;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.waitText = waitText;
        this.scanningView = scanningView;
        this.stepText = stepText;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setViewModel(AntivirusProgressViewModel viewModel);
}
