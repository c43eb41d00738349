/*
 * Holds the gyroscope screen's nested calibration header binding and its action button as final
 * fields, both set once in the constructor. The class is abstract, so a subclass provides the
 * concrete binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The gyroscope calibration screen: the video header and the done button. */
public abstract class GyroscopeFragmentBinding extends BaseDataBinding {
    public final CalibrationHeaderBinding calibrationHeader;
    public final AppCompatButton actionButton;

    public GyroscopeFragmentBinding(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.calibrationHeader = calibrationHeader;
        this.actionButton = actionButton;
    }
}
