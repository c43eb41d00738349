/*
 * Binding for the screen shown after a sensor passes calibration. setViewModel is left to a
 * subclass, which links the model's bestSensor and firstSensor to the views. getViewModel returns
 * the model that was last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * The "sensor calibrated" screen: the calibrated sensor's icon and title, the next sensor, the next
 * button and the ad card; bound to viewModel.
 */
public abstract class CalibrationSuccessBinding extends BaseDataBinding {
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView nextText;
    public final AppCompatButton actionButton;
    public final CardView adCardView;
    /**
     * Stored by the subclass's setViewModel; it is null until then.
     */
    protected CalibrationSuccessViewModel mViewModel;

    public CalibrationSuccessBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconView, LinearLayout contentLayout, TextView titleText, TextView nextText,
            AppCompatButton actionButton, CardView adCardView) {
        // bestSensor and firstSensor are the two observed LiveData fields.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.nextText = nextText;
        this.actionButton = actionButton;
        this.adCardView = adCardView;
    }

    public CalibrationSuccessViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass must keep the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(CalibrationSuccessViewModel viewModel);
}
