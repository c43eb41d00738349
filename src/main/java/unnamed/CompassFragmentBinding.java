package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** The compass calibration screen: the compass picture in its ring and the check button. */
public abstract class CompassFragmentBinding extends BaseDataBinding {
    public final ImageView compassView;
    public final CircularProgressBar progressBar;
    public final AppCompatButton actionButton;

    public CompassFragmentBinding(DataBindingComponent bindingComponent, View root, ImageView compassView,
            CircularProgressBar progressBar, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.compassView = compassView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
}
