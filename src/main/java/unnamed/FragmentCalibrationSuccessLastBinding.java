/*
 * Binding for the final calibration screen. Its views arrive ready and go up to
 * SuccessLastBinding, and three of them are also kept under plain names. setVariable routes id 11
 * to the screen's view model and 6 to the main one. bind() registers the sensors LiveData so that
 * changes rebind, then picks an all-ok or an issues state from the list: the title, the subtitle
 * with its count, and the hint's visibility. The main view model is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import java.util.List;

/**
 * Binding of fragment_calibration_success_last. The title, subtitle and hint follow
 * viewModel.sensors, the sensors that still have issues.
 */
public class FragmentCalibrationSuccessLastBinding extends SuccessLastBinding {
    /**
     * Slots 5, 6 and 8 to 12 have id entries; the bound texts and the hint are not in this table.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contentView, 5);
        viewsWithIds.put(R.id.iconView, 6);
        viewsWithIds.put(R.id.recyclerView, 8);
        viewsWithIds.put(R.id.adCardView, 9);
        viewsWithIds.put(R.id.adLayout, 10);
        viewsWithIds.put(R.id.doneButton, 11);
        viewsWithIds.put(R.id.recommendationView, 12);
    }

    /** The hint link. */
    public final AppCompatButton button;
    /** The title. */
    public final TextView textView;
    /** The subtitle. */
    public final TextView secondTextView;

    public FragmentCalibrationSuccessLastBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout adLayout, View contentView, AppCompatButton hintText, AppCompatButton doneButton,
            TextView subtitleText, ImageView iconView, CardView adCardView, RecommendationView recommendationView,
            RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, adLayout, contentView, hintText, doneButton, subtitleText, iconView,
                adCardView, recommendationView, recyclerView, titleText);
        // These refer to the same objects as the parent's hintText, titleText and subtitleText.
        this.button = hintText;
        this.textView = titleText;
        this.secondTextView = subtitleText;
    }

    @Override
    public void setViewModel(SuccessLastViewModel viewModel) {
        mViewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        mMainViewModel = mainViewModel;
        variableChanged(6);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            setViewModel((SuccessLastViewModel) value);
        } else if (variableId == 6) {
            setMainViewModel((MainViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // A null view model passes null, which drops the registration, so an old list stops
        // triggering binds.
        updateLiveDataRegistration(0, mViewModel == null ? null : mViewModel.getSensors());
        List<?> failed = mViewModel == null ? null : mViewModel.getSensors().getValue();
        // A null list, whether there is no view model or no value yet, counts as all-ok, just like
        // an empty one. For example, three failed sensors give the finished title, the issues text
        // formatted with 3 and a visible hint, while none gives the all-ok texts and hides the
        // hint.
        boolean allOk = failed == null || failed.isEmpty();
        titleText.setText(allOk ? R.string.calibration_all_ok_title : R.string.calibration_finished_title);
        subtitleText.setText(allOk ? getRoot().getContext().getString(R.string.calibration_all_ok_text)
                : getRoot().getContext().getString(R.string.calibration_issues_text, failed.size()));
        // GONE, not INVISIBLE, so the hint takes up no space in the all-ok state.
        hintText.setVisibility(allOk ? View.GONE : View.VISIBLE);
    }
}
