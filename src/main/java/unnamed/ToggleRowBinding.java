/*
 * Binding for a row with a title, a switch and a summary; the constructor stores the three views
 * and passes 0 to ViewDataBinding, so it tracks no observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final TextView titleText;

    public final SwitchCompat toggleSwitch;

    public final TextView summaryText;

    public ToggleRowBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, SwitchCompat toggleSwitch, TextView summaryText) {
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.summaryText = summaryText;
    }
}
