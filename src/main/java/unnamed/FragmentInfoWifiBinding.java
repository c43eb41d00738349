/*
 * Binds the Wi-Fi info screen to a Feature and an InfoWifiViewModel. The public constructor maps
 * twelve views with the include and id tables. The private one casts them into the base class,
 * then sets up tags and attaches the header as a contained binding before invalidateAll.
 * setProblemType (id 10) and setViewModel (id 11) store their values, and bind uses only the
 * Feature, which it passes to the header include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.info_wifi.LineChartView;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** Binding of fragment_info_wifi; it maps its own views, and the header include shows the section title. */
public class FragmentInfoWifiBinding extends InfoWifiBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        viewsWithIds.put(R.id.infoRecycler, 3);
        viewsWithIds.put(R.id.detailsButton, 4);
        viewsWithIds.put(R.id.clearButton, 5);
        viewsWithIds.put(R.id.barRecycler, 6);
        viewsWithIds.put(R.id.wifiChart, 7);
        viewsWithIds.put(R.id.wifiEmpty, 8);
        viewsWithIds.put(R.id.mobileChart, 9);
        viewsWithIds.put(R.id.mobileEmpty, 10);
        viewsWithIds.put(R.id.recommendationView, 11);
    }

    public FragmentInfoWifiBinding(View root, DataBindingComponent bindingComponent) {
        // In the array, index 1 is the LinearLayout holding the header include, 2 the header's
        // binding and 3 to 11 the views found by id; index 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private FragmentInfoWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemBinding) bindings[2], (RecyclerView) bindings[3],
                (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (RecyclerView) bindings[6],
                (LineChartView) bindings[7], (TextView) bindings[8], (LineChartView) bindings[9],
                (TextView) bindings[10], (RecommendationView) bindings[11]);
        dirtyFlags = -1L;
        root.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The header is attached as a contained binding before invalidateAll, so it is in place
        // for the first bind.
        setContainedBinding(itemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProblemType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public void setViewModel(InfoWifiViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 10 goes to setProblemType and id 11 to setViewModel; any other id returns false with
        // nothing stored.
        if (variableId == 10) {
            setProblemType((Feature) value);
        } else if (variableId == 11) {
            setViewModel((InfoWifiViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{itemBinding};
    }

    @Override
    protected void bind() {
        // The view model is stored but not read here; only the Feature reaches the header, null
        // included.
        itemBinding.setItem(type);
    }
}
