/*
 * Holds the policy screen's back button, policy text and title as final fields, each set once in
 * the constructor. The class is abstract, so a subclass supplies the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of the privacy policy screen: back button, title and the policy text. */
public abstract class FragmentPolicyBinding extends BaseDataBinding {
    public final ImageButton backButton;
    public final TextView policyText;
    public final TextView titleText;

    public FragmentPolicyBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton,
            TextView policyText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.policyText = policyText;
        this.titleText = titleText;
    }
}
