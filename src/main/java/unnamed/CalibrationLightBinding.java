/*
 * Binding for the light calibration screen. It nests the header's binding, so the screen reaches
 * the ring and the video through calibrationHeader.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/** The light-sensor calibration screen: the video header with its progress ring and the continue button. */
public abstract class CalibrationLightBinding extends BaseDataBinding {
    public final CalibrationHeaderBinding calibrationHeader;
    public final AppCompatButton continueButton;

    public CalibrationLightBinding(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, AppCompatButton continueButton) {
        // No observed fields; the views are only held here for the screen's code.
        super(bindingComponent, root, 0);
        this.calibrationHeader = calibrationHeader;
        this.continueButton = continueButton;
    }
}
