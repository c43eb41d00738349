/*
 * Concrete binding for the proximity layout. Static tables put the view_animation_container
 * include at slot 1 inside the root and the close button, title and description at slots 2 to 4.
 * The stored header is reported as the only child binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_calibration_proxomity (the resource keeps that spelling). */
public class FragmentCalibrationProximityBindingImpl extends FragmentCalibrationProximityBinding {
    /**
     * Five slots: the root, the include and three id views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_animation_container"}, new int[]{1},
                new int[]{R.layout.view_animation_container});
        // The title and description are mapped here but have no field; btnClose does.
        viewsWithIds.put(R.id.btnClose, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.descriptionText, 4);
    }

    public FragmentCalibrationProximityBindingImpl(DataBindingComponent bindingComponent, View root,
            CalibrationHeaderBinding calibrationHeader, AppCompatButton btnClose) {
        super(bindingComponent, root, calibrationHeader, btnClose);
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{calibrationHeader};
    }
}
