/*
 * Abstract base that stores the step screen's header include, steps-left text and close button for
 * a subclass tied to one layout. It declares no variables or tables of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The step-counter calibration screen: the video header, the steps-left text and the close button. */
public abstract class FragmentCalibrationStepBinding extends BaseDataBinding {
    public final CalibrationHeaderBinding calibrationHeader;
    public final TextView tvTimer;
    public final AppCompatButton btnClose;

    public FragmentCalibrationStepBinding(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, TextView tvTimer, AppCompatButton btnClose) {
        super(bindingComponent, root, 0);
        this.calibrationHeader = calibrationHeader;
        this.tvTimer = tvTimer;
        this.btnClose = btnClose;
    }
}
