/*
 * Declares which views of the usage card have slots, and passes the eight views on to
 * InfoRowBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of view_app_details, the usage cards included three times in the app details screen. */
public class ViewAppDetailsBinding extends InfoRowBinding {
    /**
     * The slots pair each label with its value: day 2 and 3, week 4 and 5, month 6 and 7.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.dayLabel, 2);
        viewsWithIds.put(R.id.dayValue, 3);
        viewsWithIds.put(R.id.weekLabel, 4);
        viewsWithIds.put(R.id.weekValue, 5);
        viewsWithIds.put(R.id.monthLabel, 6);
        viewsWithIds.put(R.id.monthValue, 7);
    }

    /**
     * The constructor instead takes the three labels and then the three values, so a caller
     * building it from slots passes 2, 4, 6 and then 3, 5, 7.
     */
    public ViewAppDetailsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            TextView title, TextView dayLabel, TextView weekLabel, TextView monthLabel, TextView dayValue,
            TextView weekValue, TextView monthValue) {
        super(bindingComponent, root, rootLayout, title, dayLabel, weekLabel, monthLabel, dayValue, weekValue,
                monthValue);
    }
}
