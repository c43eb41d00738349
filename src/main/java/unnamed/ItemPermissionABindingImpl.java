/*
 * Makes ItemPermissionABinding concrete as a binding with no variables and no observed fields, so
 * its only state is dirtyFlags. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. All three touch the long under
 * this object's lock, so none of them sees it half-written. setVariable accepts every id and
 * onFieldChange rejects every change, and neither touches the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class ItemPermissionABindingImpl extends ItemPermissionABinding {
    /**
     * Zero means nothing is pending and any other value means a rebind is due. As a Java field it
     * starts at 0, so a fresh binding reports nothing pending until invalidateAll runs.
     */
    public long dirtyFlags;
    /**
     * Maps view ids to indices 1 to 3. It is static, so it is filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.details, 2);
        viewsWithIds.put(R.id.switchCompat, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There are no variables to apply, so executing only clears the dirty flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after invalidateAll the flag is 1 and this returns true; after executeBindings
            // it is 0 and this returns false.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until the next executeBindings clears
            // it.
            this.dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and its value ignored. Returning true reports it as
        // handled.
        return true;
    }

    public ItemPermissionABindingImpl(DataBindingComponent dataBindingComponent, View root, TextView details, ConstraintLayout rootLayout, SwitchCompat switchCompat, TextView title) {
        super(dataBindingComponent, root, details, rootLayout, switchCompat, title);
    }
}
