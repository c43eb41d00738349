package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.utils.antivirustoolkit.R;

/** The About screen's binding (fragment_about): the header and five link rows. */
public abstract class AboutBinding extends BaseDataBinding {
    public final ItemLinkBinding dataSettingsRow;
    public final ItemBinding headerBar;
    public final ItemLinkBinding privacyRow;
    public final ItemLinkBinding sdkRow;
    public final ItemLinkBinding sdksPolicyRow;
    public final ItemLinkBinding termsRow;

    protected AboutBinding(DataBindingComponent bindingComponent, View root, ItemBinding headerBar,
            ItemLinkBinding privacyRow, ItemLinkBinding termsRow, ItemLinkBinding sdkRow,
            ItemLinkBinding sdksPolicyRow, ItemLinkBinding dataSettingsRow) {
        super(bindingComponent, root, 0);
        this.headerBar = headerBar;
        this.privacyRow = privacyRow;
        this.termsRow = termsRow;
        this.sdkRow = sdkRow;
        this.sdksPolicyRow = sdksPolicyRow;
        this.dataSettingsRow = dataSettingsRow;
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about, root, attachToRoot);
    }
}
