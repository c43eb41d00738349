/*
 * Abstract base that stores the proximity screen's header include and close button for a subclass
 * tied to one layout. It declares no variables or tables itself.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The proximity calibration screen: the video header with its progress ring and the close button. */
public abstract class FragmentCalibrationProximityBinding extends BaseDataBinding {
    public final CalibrationHeaderBinding calibrationHeader;
    public final AppCompatButton btnClose;

    public FragmentCalibrationProximityBinding(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, AppCompatButton btnClose) {
        super(bindingComponent, root, 0);
        this.calibrationHeader = calibrationHeader;
        this.btnClose = btnClose;
    }
}
