/*
 * Passes the chosen Feature to the device screen's header. setScanType stores it and reports id
 * 10, setVariable accepts only that id, and bind hands the value to the header include on every
 * run, null included. The include table puts view_toolbar at index 2 inside the layout at index 1
 * rather than inside the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** Binding of fragment_info_device; the header include shows the section title. */
public class FragmentInfoDeviceBindingImpl extends FragmentInfoDeviceBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.viewDetacting, 3);
        viewsWithIds.put(R.id.infoCard, 4);
        viewsWithIds.put(R.id.rvInfo, 5);
        viewsWithIds.put(R.id.buttonScan, 6);
        viewsWithIds.put(R.id.viewRecommendation, 7);
    }

    public FragmentInfoDeviceBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton buttonScan,
            RecyclerView rvInfo, RecommendationView viewRecommendation, AppCompatImageButton viewDetacting,
            ItemBinding itemBinding) {
        // The constructor only forwards its arguments; every field lives in the base class.
        super(bindingComponent, root, buttonScan, rvInfo, viewRecommendation, viewDetacting, itemBinding);
    }

    @Override
    public void setScanType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 10) {
            return false;
        }
        // A value of another type under id 10 throws at the cast instead of returning false.
        setScanType((Feature) value);
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        // The header include is the only contained binding listed.
        return new ViewDataBinding[]{itemBinding};
    }

    @Override
    protected void bind() {
        itemBinding.setItem(type);
    }
}
