/*
 * Holds one app details card's eight views as final fields, each set once in the constructor. The
 * class is abstract, so a subclass supplies the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** A card of the app details screen: a title over three label / value rows (day, week, month). */
public abstract class InfoRowBinding extends BaseDataBinding {
    public final TextView dayLabel;
    public final TextView dayValue;
    public final TextView monthLabel;
    public final TextView monthValue;
    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final TextView weekLabel;
    public final TextView weekValue;

    /**
     * All three labels are passed before all three values, each in day, week, month order. Seven
     * parameters are TextViews, so mixing up two of them compiles and shows text in the wrong
     * place.
     */
    public InfoRowBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            TextView title, TextView dayLabel, TextView weekLabel, TextView monthLabel, TextView dayValue,
            TextView weekValue, TextView monthValue) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.title = title;
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.monthLabel = monthLabel;
        this.dayValue = dayValue;
        this.weekValue = weekValue;
        this.monthValue = monthValue;
    }
}
