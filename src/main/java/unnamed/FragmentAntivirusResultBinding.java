/*
 * Binding for the scan result screen. It lists eleven view ids with their slots and passes the
 * ready views unchanged to AntivirusResultBinding.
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

/** Binding of fragment_antivirus_result; it has no variables. */
public class FragmentAntivirusResultBinding extends AntivirusResultBinding {
    /**
     * The table covers slots 2 to 4 and 6 to 13; slots 0, 1 and 5 have no id entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summaryCard, 2);
        viewsWithIds.put(R.id.recommendationDivider, 3);
        viewsWithIds.put(R.id.resultIcon, 4);
        viewsWithIds.put(R.id.resultTitle, 6);
        viewsWithIds.put(R.id.resultSubtitle, 7);
        viewsWithIds.put(R.id.resultsList, 8);
        viewsWithIds.put(R.id.detailsList, 9);
        viewsWithIds.put(R.id.adCard, 10);
        viewsWithIds.put(R.id.adContainer, 11);
        viewsWithIds.put(R.id.backButton, 12);
        viewsWithIds.put(R.id.recommendationView, 13);
    }

    public FragmentAntivirusResultBinding(DataBindingComponent bindingComponent, View root, FrameLayout adContainer,
            View summaryCard, AppCompatButton backButton, View progressView, ImageView resultIcon, CardView adCard,
            RecommendationView recommendationView, RecyclerView detailsList, RecyclerView resultsList,
            TextView subtitleText, TextView titleText) {
        // Arguments follow the parent's parameter order, not the slot order. Swapping two views of
        // one type, such as the two RecyclerViews or the two TextViews, would still compile but
        // wire the wrong view.
        super(bindingComponent, root, adContainer, summaryCard, backButton, progressView, resultIcon, adCard,
                recommendationView, detailsList, resultsList, subtitleText, titleText);
    }
}
