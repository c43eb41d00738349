/*
 * Keeps the intro layout's views as final fields, all set once from the constructor's arguments,
 * so the fragment reaches them without lookups. The class declares no bindable variable and no
 * bind step.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the onboarding intro: the problem cards, the consent row, the hint, Next and the cover. */
public abstract class IntroBinding extends BaseDataBinding {
    public final CheckBox checkBox;
    /** Covers the screen while the fragment is stopped. */
    public final LinearLayout coverView;
    public final TextView hintView;
    public final TextView linkText;
    public final AppCompatButton nextButton;
    public final RecyclerView recyclerView;

    /**
     * The arguments come in a different order from the fields. hintView and linkText are both
     * TextView, so swapping them still compiles and wires each field to the other view.
     */
    public IntroBinding(DataBindingComponent bindingComponent, View root, TextView hintView, AppCompatButton nextButton,
            RecyclerView recyclerView, CheckBox checkBox, TextView linkText, LinearLayout coverView) {
        super(bindingComponent, root, 0);
        this.hintView = hintView;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.linkText = linkText;
        this.coverView = coverView;
    }
}
