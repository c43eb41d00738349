package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CalibrationPixelScreenBinding extends BaseDataBinding {
    public final View contentView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;

    /**
     * Zero local fields are passed to ViewDataBinding, so this binding observes no fields of its
     * own. The four views are stored as given.
     */
    public CalibrationPixelScreenBinding(DataBindingComponent dataBindingComponent, View view, View view2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3) {
        super((Object) dataBindingComponent, view, 0);
        this.contentView = view2;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.thirdButton = appCompatButton3;
    }
}
