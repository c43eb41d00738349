/*
 * Finds the views shared by the notification-settings sheet variants through an id-to-slot table,
 * so one binding class serves every variant. mapViews searches a variant's view tree and returns
 * its views in an array ordered by those slots. The constructor takes that array and casts each
 * slot to its view type, so a variant whose view under an id has a different type fails with a
 * cast error.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * The notification-settings sheet's binding, shared by its variants dialog_notification_type_a to _f
 * (the same views under the same ids): the moving image, the animation, Back and Settings.
 */
public abstract class NotificationTypeBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id's number is the array slot the constructor reads that view from.
        viewsWithIds.put(R.id.animationView, 1);
        viewsWithIds.put(R.id.animatedImage, 2);
        viewsWithIds.put(R.id.btnSettings, 3);
        viewsWithIds.put(R.id.btnBack, 4);
    }

    public final ImageView animatedImage;
    public final VideoView animationView;
    public final Button btnBack;
    public final Button btnSettings;

    protected NotificationTypeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.animationView = (VideoView) views[1];
        this.animatedImage = (ImageView) views[2];
        this.btnSettings = (Button) views[3];
        this.btnBack = (Button) views[4];
        dirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Maps the views of a variant's layout. */
    protected static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers slots 0 to 4, the largest slot in the table.
        return mapBindings(bindingComponent, root, 5, null, viewsWithIds);
    }
}
