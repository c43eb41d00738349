/*
 * Data binding for a header row whose only mapped view is the title. It binds no variables, so
 * executeBindings just clears dirtyFlags. invalidateAll sets the flag and requests a rebind, and
 * hasPendingBindings reports true until the next executeBindings. Every access to dirtyFlags is
 * synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class TitleBinding extends ItemAppsFilterHeaderBinding {
    
    /**
     * Zero means nothing is pending; invalidateAll sets it to 1.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, since no observable fields are tracked.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
    
    static {
        viewsWithIds = new SparseIntArray();
        // Maps the title view's resource id to binding index 1.
        TitleBinding.viewsWithIds.put(R.id.title, 1);
    }
    
    public TitleBinding(final DataBindingComponent dataBindingComponent, final View root, final LinearLayout rootLayout, final TextView titleView) {
        super(dataBindingComponent, root, rootLayout, titleView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
