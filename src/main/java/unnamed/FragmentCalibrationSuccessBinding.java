/*
 * Binding for the screen shown after one sensor is calibrated. The public constructor maps seven
 * slots from the root, casts slots 1 to 6 into the parent's fields and schedules a full bind;
 * setVariable accepts only id 11. bind() first re-registers the two LiveData values so that later
 * changes cause another bind. It then fills the icon and title from the best sensor and the
 * next-sensor text from the first one, skipping each part whose value is null.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

/**
 * Binding of fragment_calibration_success: shows viewModel.bestSensor (the one just calibrated) and
 * viewModel.firstSensor (the next one pending).
 */
public class FragmentCalibrationSuccessBinding extends CalibrationSuccessBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contentLayout, 4);
        viewsWithIds.put(R.id.actionButton, 5);
        viewsWithIds.put(R.id.adCardView, 6);
    }

    public FragmentCalibrationSuccessBinding(View root, DataBindingComponent bindingComponent) {
        // Null include table: this layout has no includes. Of the seven slots, 0 is the root and 1
        // to 3 are untagged views that the table does not list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private FragmentCalibrationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (AppCompatButton) bindings[5],
                (CardView) bindings[6]);
        // Sets every dirty bit before the first bind.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconView.setTag(null);
        titleText.setTag(null);
        nextText.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CalibrationSuccessViewModel viewModel) {
        mViewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((CalibrationSuccessViewModel) value);
        return true;
    }

    @Override
    protected void bind() {
        // Ids 0 and 1 must stay distinct, one per LiveData. With a null view model both
        // registrations are dropped, so the data of an earlier view model no longer trigger binds.
        updateLiveDataRegistration(0, mViewModel == null ? null : mViewModel.getBestSensor());
        updateLiveDataRegistration(1, mViewModel == null ? null : mViewModel.getFirstSensor());
        // The early return comes after the registrations, so setting the view model to null still
        // unregisters the old sources.
        if (mViewModel == null) {
            return;
        }
        Context context = getRoot().getContext();
        SensorModel best = mViewModel.getBestSensor().getValue();
        if (best != null) {
            iconView.setImageResource(ItemSensorBinding.iconOf(best));
            // nameOf gives a string resource id. It is resolved first and then passed as the
            // format argument of the title string.
            titleText.setText(context.getString(R.string.calibration_success_title,
                    context.getString(ItemSensorBinding.nameOf(best))));
        }
        SensorModel next = mViewModel.getFirstSensor().getValue();
        // A null next sensor leaves the earlier text in place.
        if (next != null) {
            nextText.setText(context.getString(R.string.calibration_next_sensor,
                    context.getString(ItemSensorBinding.nameOf(next))));
        }
    }
}
