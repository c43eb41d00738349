/*
 * Binds the battery info screen, whose only bound value is the Feature shown in the header
 * include. setScanType stores it under id 10, and bind passes it to the header's setItem on every
 * run. The static tables put the view_toolbar include at index 1 inside the root and eleven views
 * found by id at indexes 2 to 12.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** Binding of fragment_info_battery; the header include shows the section title. */
public class FragmentInfoBatteryBinding extends InfoBatteryBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.energySavingCard, 2);
        viewsWithIds.put(R.id.levelLayout, 3);
        viewsWithIds.put(R.id.percentText, 4);
        viewsWithIds.put(R.id.temperatureText, 5);
        viewsWithIds.put(R.id.infoList, 6);
        viewsWithIds.put(R.id.energySavingButton, 7);
        viewsWithIds.put(R.id.batteryImage, 8);
        viewsWithIds.put(R.id.batteryLevel, 9);
        viewsWithIds.put(R.id.recommendationView, 10);
        viewsWithIds.put(R.id.energyList, 11);
        viewsWithIds.put(R.id.rateButton, 12);
    }

    public FragmentInfoBatteryBinding(DataBindingComponent bindingComponent, View root, ImageView batteryLevel,
            MaterialButton energySavingButton, RecyclerView energyList, RecyclerView infoList, TextView percentText,
            AppCompatButton rateButton, RecommendationView recommendationView, ImageView batteryImage,
            AppCompatImageButton energySavingCard, TextView temperatureText, ItemBinding itemBinding) {
        // Every view, the header include among them, goes straight to the base class, which owns
        // the fields; this class keeps no fields of its own.
        super(bindingComponent, root, batteryLevel, energySavingButton, energyList, infoList, percentText, rateButton,
                recommendationView, batteryImage, energySavingCard, temperatureText, itemBinding);
    }

    @Override
    public void setScanType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 10 is accepted; a value under it that is not a Feature fails at the cast instead
        // of returning false.
        if (variableId != 10) {
            return false;
        }
        setScanType((Feature) value);
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        // The header is the only contained binding returned, since it is the only include in the
        // table.
        return new ViewDataBinding[]{itemBinding};
    }

    @Override
    protected void bind() {
        // Unlike the file manager home, a null type is passed on as well, so the header receives
        // null until a type is set.
        itemBinding.setItem(type);
    }
}
