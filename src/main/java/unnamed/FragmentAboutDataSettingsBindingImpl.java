/*
 * Builds the data settings binding from an inflated root. mapBindings resolves the includes table
 * into an array, and the constructor casts each slot to its binding type in the order the parent
 * constructor expects. It then clears the root tag, attaches every included binding as a child,
 * tags the root and asks for a full rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_about_data_settings: view_toolbar at 1, item_data_setting rows at 2 to 6. */
public class FragmentAboutDataSettingsBindingImpl extends FragmentAboutDataSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    static {
        includes.setIncludes(0,
                new String[]{"view_toolbar", "item_data_setting", "item_data_setting", "item_data_setting",
                        "item_data_setting", "item_data_setting"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.view_toolbar, R.layout.item_data_setting, R.layout.item_data_setting,
                        R.layout.item_data_setting, R.layout.item_data_setting, R.layout.item_data_setting});
    }

    public FragmentAboutDataSettingsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, null));
    }

    private FragmentAboutDataSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the first row parameter and slot 6 the last, so reordering the included
        // rows in the layout changes which field gets which row.
        super(bindingComponent, root, (ItemBinding) bindings[1], (ItemDataSettingBinding) bindings[2],
                (ItemDataSettingBinding) bindings[3], (ItemDataSettingBinding) bindings[4],
                (ItemDataSettingBinding) bindings[5], (ItemDataSettingBinding) bindings[6]);
        // -1L sets every bit, marking all fields dirty for the first binding pass.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        for (ViewDataBinding included : includedBindings()) {
            // Makes each included row a child binding so it rebinds with this one.
            setContainedBinding(included);
        }
        setRootTag(root);
        // Schedules a complete rebind covering the toolbar and all five rows.
        invalidateAll();
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{toolbar, firebaseAnalyticsItem, analyticsStorageItem, adStorageItem,
                adUserDataItem, adPersonalizationItem};
    }
}
