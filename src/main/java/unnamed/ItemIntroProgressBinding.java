/*
 * Exposes one step row of the intro progress list: its loading dots, icon, title and divider as
 * final fields. The adapter sets these directly, because the binding declares no variable and no
 * bind step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;
import com.utils.antivirustoolkit.R;

/** Binding of item_intro_progress, a step of the intro progress: loading dots or done icon, its text, a divider. */
public class ItemIntroProgressBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.loadingView, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.divider, 4);
    }

    public final View divider;
    public final ImageView iconImage;
    public final LoadingCircleFady loadingView;
    public final TextView titleText;

    /**
     * The views are stored exactly as passed, without lookups under root. divider is a plain View,
     * so any view type fits that slot.
     */
    public ItemIntroProgressBinding(DataBindingComponent bindingComponent, View root, View divider,
            LoadingCircleFady loadingView, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.loadingView = loadingView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
