/*
 * Keeps the intro progress layout's views as final fields, each set once from the constructor's
 * arguments. It declares no bindable variable, so the screen sets every view itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** Binding of the intro progress screen: the pulsing icon, the progress ring and its text, the steps, Skip. */
public abstract class IntroProgressBinding extends BaseDataBinding {
    public final ImageView iconImage;
    public final CircularProgressBar progressBar;
    public final TextView progressText;
    public final RecyclerView recyclerView;
    public final AppCompatButton skipButton;

    /**
     * root goes to BaseDataBinding. The five views are stored as given, not looked up under root,
     * and the argument order differs from the field order.
     */
    public IntroProgressBinding(DataBindingComponent bindingComponent, View root, AppCompatButton skipButton,
            CircularProgressBar progressBar, TextView progressText, RecyclerView recyclerView, ImageView iconImage) {
        super(bindingComponent, root, 0);
        this.skipButton = skipButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
    }
}
