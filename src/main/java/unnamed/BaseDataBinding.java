/*
 * Base for the app's bindings, built around one dirty word. variableChanged and onFieldChange set
 * a bit, invalidateAll sets every bit, and executeBindings clears the word before it runs bind()
 * and then each included binding. Subclasses override includedBindings() so that invalidation,
 * pending checks and the lifecycle owner also reach the bindings of included layouts. By default
 * includedBindings() returns an empty array, so those calls stay local.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * What the app's bindings share: the dirty flags the data-binding mapper sets, the calls it makes on
 * a new binding, and the passing on of rebinds to the bindings of included layouts. A binding sets
 * its views from its variables in {@link #bind()}.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    /** Nonzero while a rebind is pending. */
    public long dirtyFlags;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The bindings of the layout's includes. */
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[0];
    }

    /** Sets the views from the variables; runs on each rebind. */
    protected void bind() {
    }

    /** Records a changed variable and schedules a rebind. */
    protected void variableChanged(int variableId) {
        synchronized (this) {
            // This is done under the binding's lock so that a flag set here and the reset in
            // executeBindings do not overwrite each other.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before bind() runs. A change that arrives during bind()
            // therefore leaves a flag set, and the next pass picks it up.
            dirtyFlags = 0L;
        }
        bind();
        for (ViewDataBinding included : includedBindings()) {
            executeBindingsOn(included);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1 sets all 64 bits, so hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = -1L;
        }
        for (ViewDataBinding included : includedBindings()) {
            included.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked first, and the included bindings are asked only
            // when none of its own flags is set.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        for (ViewDataBinding included : includedBindings()) {
            if (included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, which tells the caller that this binding does not take the
        // variable.
        return false;
    }

    /** A LiveData the binding observes changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Returning true tells the data-binding runtime that the change matters, so it schedules a
        // rebind.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData used in the included layouts is observed with
        // the same lifecycle.
        for (ViewDataBinding included : includedBindings()) {
            included.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }
}
