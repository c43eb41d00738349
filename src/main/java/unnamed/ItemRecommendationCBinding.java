/*
 * Shares the views, the type variable and bind of ItemRecommendationBinding. It adds rootLayout
 * and its own viewsWithIds, which maps recommendationAction to index 4. Its constructor takes root
 * first and the component last.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_recommendation_c. */
public class ItemRecommendationCBinding extends ItemRecommendationBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recommendationAction, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * imageView comes before textView here, and the super call below puts them back into the
     * superclass's textView, imageView order.
     */
    public ItemRecommendationCBinding(View root, ImageView imageView, TextView textView, TextView actionText,
            TextView secondTextView, ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, textView, imageView, actionText, secondTextView);
        this.rootLayout = rootLayout;
    }
}
