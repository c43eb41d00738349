/*
 * Binding for the pixel test screen. contentView is the area that ColorCycleTimer repaints each
 * second, and the three buttons are held for the screen's own handlers.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CalibrationPixelScreenBinding extends BaseDataBinding {
    /**
     * Its background is set by ColorCycleTimer on every tick.
     */
    public final View contentView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;

    /**
     * Zero local fields are passed to ViewDataBinding, so this binding observes no fields of its
     * own. The four views are stored as given.
     */
    public CalibrationPixelScreenBinding(DataBindingComponent dataBindingComponent, View root, View contentView, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton) {
        super(dataBindingComponent, root, 0);
        this.contentView = contentView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
