/*
 * Declares the data-binding class of the timed progress layout. inflate asks DataBindingUtil for
 * the binding of fragment_progress, whose concrete class fills these view fields and implements
 * setTranslationType. The view fields are final and fixed once the binding is made.
 * translationType is the one bound variable and is read back through its getter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.progress.PercentView;

/** The timed progress screen (fragment_progress): title, animation, shield, percentage, step text and bars. */
public abstract class ProgressBinding extends BaseDataBinding {
    /** The shield area shown before the progress, for the junk scan. */
    public final FrameLayout adLayout;
    public final LottieAnimationView animationView;
    public final TextView hintText;
    /**
     * ProgressTimer writes the percentage text here on every tick and then asks for a redraw.
     */
    public final PercentView percentView;
    public final LinearProgressIndicator progressBar;
    /** Shown once the shield area is gone. */
    public final LinearProgressIndicator progressLayout;
    public final TextView secondTextView;
    public final TextView stepText;
    /** The title, bound to translationType. */
    public final TextView textView;
    /**
     * Protected so that the concrete binding's setter can store the value that getTranslationType
     * returns.
     */
    protected ScanType translationType;

    protected ProgressBinding(DataBindingComponent bindingComponent, View root, TextView secondTextView,
            LottieAnimationView animationView, TextView stepText, PercentView percentView,
            LinearProgressIndicator progressBar, LinearProgressIndicator progressLayout, TextView hintText,
            FrameLayout adLayout, TextView textView) {
        // The views arrive already found, so the constructor only stores them.
        super(bindingComponent, root, 0);
        this.secondTextView = secondTextView;
        this.animationView = animationView;
        this.stepText = stepText;
        this.percentView = percentView;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.hintText = hintText;
        this.adLayout = adLayout;
        this.textView = textView;
    }

    /**
     * With attachToRoot true the inflated layout is added to root at once; with false root only
     * supplies layout parameters.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_progress, root, attachToRoot);
    }

    public ScanType getTranslationType() {
        return translationType;
    }

    /**
     * Implemented by the concrete binding that DataBindingUtil creates for the layout.
     */
    public abstract void setTranslationType(ScanType translationType);
}
