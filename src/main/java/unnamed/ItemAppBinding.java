/*
 * Binds one row of the app list. The adapter hands an AppInfoItem in through setAppItem or
 * setVariable(1, item), and bind writes only its label into textView. The icon, storage bar and
 * permission and network texts are public fields that the caller fills directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;

/** Binding of item_app, a row of the app monitoring list: icon, name (bound to appItem), storage bar and figures. */
public class ItemAppBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iconCard, 2);
        viewsWithIds.put(R.id.appIcon, 3);
        viewsWithIds.put(R.id.storageProgress, 4);
        viewsWithIds.put(R.id.storageText, 5);
        viewsWithIds.put(R.id.permissionsText, 6);
        viewsWithIds.put(R.id.networkText, 7);
    }

    public final ImageView appIcon;
    public final TextView networkText;
    public final TextView permissionsText;
    public final ConstraintLayout rootLayout;
    public final LinearProgressIndicator storageProgress;
    public final TextView storageText;
    /** The app's name. */
    public final TextView textView;
    /**
     * The row's current item. Only bind reads it, and null means the name is cleared.
     */
    protected AppInfoItem appItem;

    public ItemAppBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon,
            ConstraintLayout rootLayout, TextView permissionsText, LinearProgressIndicator storageProgress,
            TextView storageText, TextView networkText, TextView textView) {
        super(bindingComponent, root, 0);
        this.appIcon = appIcon;
        this.rootLayout = rootLayout;
        this.permissionsText = permissionsText;
        this.storageProgress = storageProgress;
        this.storageText = storageText;
        this.networkText = networkText;
        this.textView = textView;
    }

    public void setAppItem(AppInfoItem appItem) {
        this.appItem = appItem;
        // Variable id 1 is the id that setVariable accepts for appItem. The two must stay equal.
        variableChanged(1);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false so the caller knows the variable was not taken. A value that
        // is not an AppInfoItem throws ClassCastException, while null is accepted.
        if (variableId != 1) {
            return false;
        }
        setAppItem((AppInfoItem) value);
        return true;
    }

    @Override
    protected void bind() {
        // A null item clears the name rather than leaving a recycled row's old label.
        textView.setText(appItem == null ? null : appItem.getLabel());
    }
}
