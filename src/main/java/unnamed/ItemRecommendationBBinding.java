/*
 * Adds only its own viewsWithIds, which maps recommendationAction to index 4. The views, the type
 * variable and bind all come from ItemRecommendationBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_recommendation_b. */
public class ItemRecommendationBBinding extends ItemRecommendationBinding {
    /**
     * Static per class, so this table is separate from those of the other recommendation bindings;
     * it is filled once at class load.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recommendationAction, 4);
    }

    public ItemRecommendationBBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            ImageView imageView, TextView actionText, TextView secondTextView) {
        super(bindingComponent, root, textView, imageView, actionText, secondTextView);
    }
}
