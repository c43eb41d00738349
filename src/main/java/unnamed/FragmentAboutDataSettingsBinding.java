/*
 * Declares the data settings screen's included bindings as final fields: a toolbar and five
 * consent rows, each an ItemDataSettingBinding. The constructor only stores them; the subclass
 * resolves them from the inflated view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data settings screen's binding (fragment_about_data_settings): the header and five consent rows. */
public abstract class FragmentAboutDataSettingsBinding extends BaseDataBinding {
    public final ItemDataSettingBinding adPersonalizationItem;
    public final ItemDataSettingBinding adStorageItem;
    public final ItemDataSettingBinding adUserDataItem;
    public final ItemDataSettingBinding analyticsStorageItem;
    public final ItemDataSettingBinding firebaseAnalyticsItem;
    public final ItemBinding toolbar;

    /**
     * The parameter order differs from the field order: callers pass the toolbar first, then the
     * five rows in the order listed here.
     */
    protected FragmentAboutDataSettingsBinding(DataBindingComponent bindingComponent, View root, ItemBinding toolbar,
            ItemDataSettingBinding firebaseAnalyticsItem, ItemDataSettingBinding analyticsStorageItem,
            ItemDataSettingBinding adStorageItem, ItemDataSettingBinding adUserDataItem,
            ItemDataSettingBinding adPersonalizationItem) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.firebaseAnalyticsItem = firebaseAnalyticsItem;
        this.analyticsStorageItem = analyticsStorageItem;
        this.adStorageItem = adStorageItem;
        this.adUserDataItem = adUserDataItem;
        this.adPersonalizationItem = adPersonalizationItem;
    }
}
