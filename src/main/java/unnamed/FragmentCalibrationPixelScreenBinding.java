/*
 * Records six view ids with their slots and passes the content view and the three buttons, in
 * first-to-third order, up to CalibrationPixelScreenBinding. It has no includes or variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding of fragment_calibration_pixel_screen, the dead-pixel test: the colour area the test
 * cycles and its three answer buttons.
 */
public class FragmentCalibrationPixelScreenBinding extends CalibrationPixelScreenBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contentView, 1);
        // The slot numbers do not follow button order: the third button is at 2, the second at 5
        // and the first at 6.
        viewsWithIds.put(R.id.thirdButton, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.descriptionText, 4);
        viewsWithIds.put(R.id.secondButton, 5);
        viewsWithIds.put(R.id.firstButton, 6);
    }

    public FragmentCalibrationPixelScreenBinding(DataBindingComponent bindingComponent, View root, View contentView,
            AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton) {
        super(bindingComponent, root, contentView, firstButton, secondButton, thirdButton);
    }
}
