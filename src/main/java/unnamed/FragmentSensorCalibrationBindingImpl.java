/*
 * Supplies the concrete sensor calibration binding. A static table, filled once at class load,
 * gives the six view ids indexes 1 to 6. The constructor forwards its views to
 * FragmentSensorCalibrationBinding in the order it received them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_sensor_calibration. */
public class FragmentSensorCalibrationBindingImpl extends FragmentSensorCalibrationBinding {
    /**
     * Each of the six fields has an entry, but the indexes follow their own order, with sensorList
     * at 3 ahead of issuesBanner at 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.skipButton, 2);
        viewsWithIds.put(R.id.sensorList, 3);
        viewsWithIds.put(R.id.issuesBanner, 4);
        viewsWithIds.put(R.id.actionButton, 5);
        viewsWithIds.put(R.id.recommendationsLabel, 6);
    }

    public FragmentSensorCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton skipButton,
            LinearLayout issuesBanner, AppCompatButton actionButton, RecyclerView sensorList,
            TextView recommendationsLabel, FrameLayout headerLayout) {
        super(bindingComponent, root, skipButton, issuesBanner, actionButton, sensorList, recommendationsLabel,
                headerLayout);
    }
}
