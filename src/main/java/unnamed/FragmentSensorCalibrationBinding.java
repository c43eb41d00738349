/*
 * Holds the sensor calibration screen's six views as final fields, each assigned once in the
 * constructor from the parameter of the same name. The class is abstract, and a subclass adds the
 * view id table.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sensor calibration hub: the header with the skip button, the banner shown while sensors have
 * issues, the sensor list, the calibrate button and the recommendations label.
 */
public abstract class FragmentSensorCalibrationBinding extends BaseDataBinding {
    public final ImageButton skipButton;
    public final LinearLayout issuesBanner;
    public final AppCompatButton actionButton;
    public final RecyclerView sensorList;
    public final TextView recommendationsLabel;
    public final FrameLayout headerLayout;

    /**
     * This order, skip button first and header last, differs from the id table's, which starts at
     * headerLayout. Subclasses and callers must pass arguments in the constructor's order, not the
     * table's.
     */
    public FragmentSensorCalibrationBinding(DataBindingComponent bindingComponent, View root, ImageButton skipButton,
            LinearLayout issuesBanner, AppCompatButton actionButton, RecyclerView sensorList,
            TextView recommendationsLabel, FrameLayout headerLayout) {
        super(bindingComponent, root, 0);
        this.skipButton = skipButton;
        this.issuesBanner = issuesBanner;
        this.actionButton = actionButton;
        this.sensorList = sensorList;
        this.recommendationsLabel = recommendationsLabel;
        this.headerLayout = headerLayout;
    }
}
