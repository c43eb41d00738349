/*
 * Binding for the compass calibration screen. It records five view ids with their slots and
 * forwards the compass image, circular progress bar and action button to CompassFragmentBinding.
 * It has no includes and no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

/** Binding of fragment_calibration_compass. */
public class FragmentCalibrationCompassBinding extends CompassFragmentBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // titleText and descriptionText are mapped to slots but not passed on, and slot 3 has no
        // id entry.
        viewsWithIds.put(R.id.actionButton, 1);
        viewsWithIds.put(R.id.titleText, 2);
        viewsWithIds.put(R.id.compassView, 4);
        viewsWithIds.put(R.id.progressBar, 5);
        viewsWithIds.put(R.id.descriptionText, 6);
    }

    public FragmentCalibrationCompassBinding(DataBindingComponent bindingComponent, View root, ImageView compassView,
            CircularProgressBar progressBar, AppCompatButton actionButton) {
        super(bindingComponent, root, compassView, progressBar, actionButton);
    }
}
