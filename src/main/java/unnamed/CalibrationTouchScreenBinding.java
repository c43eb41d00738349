/*
 * Binding for the touch-screen test. It holds the drawing area, the progress ring, the hint and
 * count texts, and the start, reset and accept buttons. setViewModel is left to a subclass, which
 * links the TouchViewModel's level to the views. getViewModel returns the model last stored, or
 * null before one is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.modulbase.sensorcontrol.utils.DrawingView;

/**
 * The touch-screen test: the drawing area, the start panel with the left-finger button, the hint and
 * touch count, and the reset and accept buttons; bound to viewModel.
 */
public abstract class CalibrationTouchScreenBinding extends BaseDataBinding {
    /** The start panel. */
    public final ConstraintLayout contentLayout;
    /** The touch count. */
    public final TextView textView;
    public final DrawingView touchView;
    public final AppCompatButton leftFingerButton;
    public final AppCompatButton resetButton;
    public final CircularProgressBar progressBar;
    /** The hint. */
    public final TextView secondTextView;
    public final AppCompatButton acceptButton;
    /**
     * Stored by the subclass's setViewModel; it is null until then.
     */
    protected TouchViewModel mViewModel;

    public CalibrationTouchScreenBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout contentLayout, TextView textView, DrawingView touchView, AppCompatButton leftFingerButton,
            AppCompatButton resetButton, CircularProgressBar progressBar, TextView secondTextView,
            AppCompatButton acceptButton) {
        // viewModel's level is the one observed LiveData field.
        super(bindingComponent, root, 1);
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.touchView = touchView;
        this.leftFingerButton = leftFingerButton;
        this.resetButton = resetButton;
        this.progressBar = progressBar;
        this.secondTextView = secondTextView;
        this.acceptButton = acceptButton;
    }

    public TouchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass must keep the model in mViewModel for getViewModel to return it, and it must
     * bind the model's level.
     */
    public abstract void setViewModel(TouchViewModel viewModel);
}
