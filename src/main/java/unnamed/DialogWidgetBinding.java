package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_widget, the home-screen widget prompt; it has no views that code reads. */
public class DialogWidgetBinding extends BaseDataBinding {
    /**
     * Binds dialog_widget, marking the binding fully dirty and tagging the root.
     */
    public DialogWidgetBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // dirtyFlags of -1 sets every bit, so every binding counts as changed.
        dirtyFlags = -1L;
        // The root's tag is cleared before setRootTag stores the binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
