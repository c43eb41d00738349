/*
 * Abstract base that stores the accelerometer screen's header include and close button for a
 * subclass tied to one layout. It declares no variables and no layout tables of its own.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The accelerometer calibration screen: the shake video header and the close button. */
public abstract class FragmentCalibrationAccelerometerBinding extends BaseDataBinding {
    public final CalibrationHeaderBinding calibrationHeader;
    public final AppCompatButton closeButton;

    public FragmentCalibrationAccelerometerBinding(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, AppCompatButton closeButton) {
        super(bindingComponent, root, 0);
        this.calibrationHeader = calibrationHeader;
        this.closeButton = closeButton;
    }
}
