/*
 * Declares the device info screen's binding: the scan button, the info list, the recommendation
 * view, the detection shortcut and the header include, plus the Feature shown in the header.
 * inflate creates it from fragment_info_device, getScanType returns the stored Feature and
 * setScanType is left to the implementation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** The device info screen: the header, the detection shortcut, the info list, the scan button, the recommendations. */
public abstract class FragmentInfoDeviceBinding extends BaseDataBinding {
    public final MaterialButton buttonScan;
    public final ItemBinding itemBinding;
    public final RecyclerView rvInfo;
    public final AppCompatImageButton viewDetacting;
    public final RecommendationView viewRecommendation;
    /**
     * Protected so that the implementation's setter can write it and its bind can read it.
     */
    protected Feature type;

    public FragmentInfoDeviceBinding(DataBindingComponent bindingComponent, View root, MaterialButton buttonScan,
            RecyclerView rvInfo, RecommendationView viewRecommendation, AppCompatImageButton viewDetacting,
            ItemBinding itemBinding) {
        // Zero observable slots: nothing on this screen is tied to LiveData.
        super(bindingComponent, root, 0);
        this.buttonScan = buttonScan;
        this.rvInfo = rvInfo;
        this.viewRecommendation = viewRecommendation;
        this.viewDetacting = viewDetacting;
        this.itemBinding = itemBinding;
    }

    public static FragmentInfoDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_info_device, parent, attachToParent);
    }

    /**
     * Returns null until setScanType has been called.
     */
    public Feature getScanType() {
        return type;
    }

    public abstract void setScanType(Feature type);
}
