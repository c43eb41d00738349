/*
 * Lists twelve view ids of the junk success layout against indexes 2 to 14 in a static table
 * filled at class load. The constructor forwards eleven views, with the root and binding
 * component, to the superclass. Indexes 1 and 5 have no entry.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** Binding of fragment_junk_success. */
public class FragmentJunkSuccessBinding extends JunkSuccessBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.backgroundView, 2);
        viewsWithIds.put(R.id.checkView, 3);
        viewsWithIds.put(R.id.iconView, 4);
        viewsWithIds.put(R.id.titleText, 6);
        viewsWithIds.put(R.id.sizeRow, 7);
        viewsWithIds.put(R.id.subtitleText, 8);
        viewsWithIds.put(R.id.sizeText, 9);
        viewsWithIds.put(R.id.resultList, 10);
        viewsWithIds.put(R.id.adCardView, 11);
        viewsWithIds.put(R.id.adContainer, 12);
        viewsWithIds.put(R.id.recommendationView, 13);
        viewsWithIds.put(R.id.doneButton, 14);
    }

    /**
     * The views come in an order unlike the table's: adContainer is first here but has index 12 in
     * the table. Each argument must match its parameter name, not its table position. sizeRow
     * exists only in the table.
     */
    public FragmentJunkSuccessBinding(DataBindingComponent bindingComponent, View root, FrameLayout adContainer,
            View backgroundView, AppCompatButton doneButton, View checkView, ImageView iconView, RecyclerView resultList,
            CardView adCardView, RecommendationView recommendationView, TextView sizeText, TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, adContainer, backgroundView, doneButton, checkView, iconView, resultList,
                adCardView, recommendationView, sizeText, subtitleText, titleText);
    }
}
