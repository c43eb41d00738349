/*
 * Binds the progress screen and titles it after the scan type. The type arrives through
 * setTranslationType or setVariable with id 10. Both store it and call variableChanged(10), and
 * bind later maps the stored ScanType to a section string on textView. The static table, filled at
 * class load, pairs eight view ids with indexes 3 to 10; indexes 1 and 2 have no entry.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.progress.PercentView;

/** Binding of fragment_progress. The title names the feature being checked. */
public class FragmentProgressBinding extends ProgressBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.animationView, 3);
        viewsWithIds.put(R.id.adLayout, 4);
        viewsWithIds.put(R.id.shieldContainer, 5);
        viewsWithIds.put(R.id.percentView, 6);
        viewsWithIds.put(R.id.stepText, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.progressLayout, 9);
        viewsWithIds.put(R.id.hintText, 10);
    }

    /**
     * Eleven positional arguments reach the superclass in this exact order. The two
     * LinearProgressIndicator parameters share a type, so swapping them would still compile.
     */
    public FragmentProgressBinding(DataBindingComponent bindingComponent, View root, TextView secondTextView,
            LottieAnimationView animationView, TextView stepText, PercentView percentView,
            LinearProgressIndicator progressBar, LinearProgressIndicator progressLayout, TextView hintText,
            FrameLayout adLayout, TextView textView) {
        super(bindingComponent, root, secondTextView, animationView, stepText, percentView, progressBar,
                progressLayout, hintText, adLayout, textView);
    }

    @Override
    public void setTranslationType(ScanType translationType) {
        this.translationType = translationType;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than 10 are refused with false. A value that is not a ScanType throws
        // ClassCastException at the cast.
        if (variableId != 10) {
            return false;
        }
        setTranslationType((ScanType) value);
        return true;
    }

    @Override
    protected void bind() {
        // A switch on a null enum throws NullPointerException, so a missing type returns early and
        // leaves the title text as it was.
        if (translationType == null) {
            return;
        }
        // Both junk types share one title, and any ScanType value not listed falls to
        // section_device_info. For example, WIFI_INFO sets section_wifi_info.
        switch (translationType) {
            case JUNK_SCAN:
            case JUNK_CLEANING:
                textView.setText(R.string.section_junk);
                break;
            case SENSORS_CALIBRATION:
                textView.setText(R.string.section_sensors_calibration);
                break;
            case APP_MONITORING:
                textView.setText(R.string.section_app_monitoring);
                break;
            case DEVICE_MEMORY:
                textView.setText(R.string.section_device_memory);
                break;
            case BATTERY_INFO:
                textView.setText(R.string.section_battery_info);
                break;
            case WIFI_INFO:
                textView.setText(R.string.section_wifi_info);
                break;
            case FILE_MANGER:
                textView.setText(R.string.section_file_manager);
                break;
            case ANTIVIRUS:
                textView.setText(R.string.section_antivirus);
                break;
            default:
                textView.setText(R.string.section_device_info);
                break;
        }
    }
}
