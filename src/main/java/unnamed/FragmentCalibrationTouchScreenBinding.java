/*
 * Drives the touch-screen calibration screen from one integer, the view model's level LiveData.
 * setViewModel, called directly or through setVariable with id 11, stores the model. bind
 * registers the level LiveData in slot 0, reads its value and derives every visibility and text
 * from it. button and secondButton are extra names for the left-finger and reset buttons.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.modulbase.sensorcontrol.utils.DrawingView;
import com.utils.antivirustoolkit.R;

/**
 * Binding of fragment_calibration_touch_screen. While viewModel's level is 0 the start panel shows;
 * once the test runs, the reset button and the drawing hint do.
 */
public class FragmentCalibrationTouchScreenBinding extends CalibrationTouchScreenBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.touchView, 6);
        viewsWithIds.put(R.id.acceptButton, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.titleText, 9);
    }

    /** The left-finger button. */
    public final AppCompatButton button;
    /** The reset button. */
    public final AppCompatButton secondButton;

    public FragmentCalibrationTouchScreenBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout contentLayout, TextView textView, DrawingView touchView, AppCompatButton leftFingerButton,
            AppCompatButton resetButton, CircularProgressBar progressBar, TextView secondTextView,
            AppCompatButton acceptButton) {
        super(bindingComponent, root, contentLayout, textView, touchView, leftFingerButton, resetButton, progressBar,
                secondTextView, acceptButton);
        // These fields hold the same view objects that are also passed to the super class as
        // leftFingerButton and resetButton.
        this.button = leftFingerButton;
        this.secondButton = resetButton;
    }

    @Override
    public void setViewModel(TouchViewModel viewModel) {
        mViewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and change nothing; a value under id 11 that is not a
        // TouchViewModel fails at the cast.
        if (variableId != 11) {
            return false;
        }
        setViewModel((TouchViewModel) value);
        return true;
    }

    @Override
    protected void bind() {
        updateLiveDataRegistration(0, mViewModel == null ? null : mViewModel.get_level());
        Integer value = mViewModel == null ? null : mViewModel.get_level().getValue();
        // A null model and an unset value both count as level 0, so the start panel is what shows
        // by default.
        int level = value == null ? 0 : value;
        // For example, level 0 shows contentLayout and the left-finger button, hides reset and
        // uses the start hint. Level 3 hides those two, shows reset, uses the drawing hint and
        // formats touch_count with 3.
        contentLayout.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
        leftFingerButton.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
        resetButton.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
        secondTextView.setText(level == 0 ? R.string.touch_hint_start : R.string.touch_hint_drawing);
        textView.setText(getRoot().getContext().getString(R.string.touch_count, level));
    }
}
