/*
 * Attaches a binding to the root of a layout that needs no field access.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_on_back, the leave-the-app question; it binds no views, so it maps none. */
public class DialogOnBackBinding extends BaseDataBinding {
    public DialogOnBackBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // setRootTag stores this binding on the root, so it can be found from the view again.
        setRootTag(root);
        invalidateAll();
    }
}
