/*
 * Binding for the scan progress screen, whose views all arrive ready and go unchanged to
 * AntivirusProgressBinding. The static table only records which id sits in which slot. The two
 * setters store a view model and flag its variable id, and nothing here reads them back to update
 * a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;

/** Binding of fragment_antivirus_progress. The fragment sets its texts; no view is bound to a variable. */
public class FragmentAntivirusProgressBinding extends AntivirusProgressBinding {
    /**
     * Slots 2 to 5 and 7 have id entries; 0, 1 and 6 have none in this table.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.scanTitle, 2);
        viewsWithIds.put(R.id.scanningView, 3);
        viewsWithIds.put(R.id.stepText, 4);
        viewsWithIds.put(R.id.waitText, 5);
        viewsWithIds.put(R.id.closeBtn, 7);
    }

    public FragmentAntivirusProgressBinding(DataBindingComponent bindingComponent, View root, FrameLayout closeBtn,
            ConstraintLayout rootLayout, TextView titleText, TextView waitText, ScanningView scanningView,
            TextView stepText) {
        super(bindingComponent, root, closeBtn, rootLayout, titleText, waitText, scanningView, stepText);
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        variableChanged(6);
    }

    @Override
    public void setViewModel(AntivirusProgressViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 6 is the main view model and 11 the screen's own; any other id returns false without
        // storing anything.
        if (variableId == 6) {
            setMainViewModel((MainViewModel) value);
        } else if (variableId == 11) {
            setViewModel((AntivirusProgressViewModel) value);
        } else {
            return false;
        }
        return true;
    }
}
