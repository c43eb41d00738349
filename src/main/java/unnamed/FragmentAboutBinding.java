/*
 * Wires the about screen's binding to its seven view slots: slot 0 is the root and the rest are
 * included layouts. The static includes table tells mapBindings which layout sits at which index,
 * and the constructor hands each resolved slot to the superclass fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_about: view_toolbar at 1, item_link rows at 2 to 6. */
public class FragmentAboutBinding extends AboutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    static {
        includes.setIncludes(0,
                new String[]{"view_toolbar", "item_link", "item_link", "item_link", "item_link", "item_link"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.view_toolbar, R.layout.item_link, R.layout.item_link, R.layout.item_link,
                        R.layout.item_link, R.layout.item_link});
    }

    public FragmentAboutBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-element array indexed as the includes table says.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, null));
    }

    private FragmentAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemBinding) bindings[1], (ItemLinkBinding) bindings[2],
                (ItemLinkBinding) bindings[3], (ItemLinkBinding) bindings[4], (ItemLinkBinding) bindings[5],
                (ItemLinkBinding) bindings[6]);
        // -1L sets every bit, so every field counts as dirty and the first binding pass refreshes
        // all of them.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Registers each included binding as a child so it is rebound along with this one.
        for (ViewDataBinding included : includedBindings()) {
            setContainedBinding(included);
        }
        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{headerBar, privacyRow, termsRow, sdkRow, sdksPolicyRow, dataSettingsRow};
    }
}
