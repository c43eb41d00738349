package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/** The antivirus result screen (fragment_antivirus_result): summary, result lists, ad slot, recommendations. */
public abstract class AntivirusResultBinding extends BaseDataBinding {
    public final CardView adCard;
    public final FrameLayout adContainer;
    public final AppCompatButton backButton;
    public final RecyclerView detailsList;
    /** The line over the recommendations, hidden when there are none. */
    public final View progressView;
    public final RecommendationView recommendationView;
    public final ImageView resultIcon;
    public final RecyclerView resultsList;
    public final TextView subtitleText;
    /** The card behind the result lists. */
    public final View summaryCard;
    public final TextView titleText;

    protected AntivirusResultBinding(DataBindingComponent bindingComponent, View root, FrameLayout adContainer,
            View summaryCard, AppCompatButton backButton, View progressView, ImageView resultIcon, CardView adCard,
            RecommendationView recommendationView, RecyclerView detailsList, RecyclerView resultsList,
            TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.summaryCard = summaryCard;
        this.backButton = backButton;
        this.progressView = progressView;
        this.resultIcon = resultIcon;
        this.adCard = adCard;
        this.recommendationView = recommendationView;
        this.detailsList = detailsList;
        this.resultsList = resultsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
