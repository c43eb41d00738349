/*
 * Holds the splash layout's three views as final fields, each set once by the constructor from the
 * views the caller passes in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** Binding of fragment_splash: the version, the progress, the continue button. */
public abstract class SplashBinding extends BaseDataBinding {
    public final TextView versionText;
    public final Button continueButton;
    public final CircularProgressBar progressView;

    protected SplashBinding(DataBindingComponent bindingComponent, View root, TextView versionText,
            Button continueButton, CircularProgressBar progressView) {
        // The 0 is the count SuccessLastBinding sets to 1 for its one observed LiveData field;
        // here none is observed.
        super(bindingComponent, root, 0);
        this.versionText = versionText;
        this.continueButton = continueButton;
        this.progressView = progressView;
    }
}
