/*
 * Stores the eleven views of the junk success screen: the freed size, title and subtitle texts,
 * the result list, the check and icon art, the done button, a recommendation view, and an ad
 * container inside a card. There is no variable or bind step, so the views change only when they
 * are set directly.
 */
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

/** The junk-cleaned screen as JunkSuccessFragment and its list callback see it. */
public abstract class JunkSuccessBinding extends BaseDataBinding {
    public final FrameLayout adContainer;
    public final View backgroundView;
    public final AppCompatButton doneButton;
    public final View checkView;
    public final ImageView iconView;
    public final RecyclerView resultList;
    public final CardView adCardView;
    public final RecommendationView recommendationView;
    /** The freed size. */
    public final TextView sizeText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Each argument goes into the field of the same name, in declaration order. backgroundView and
     * checkView are typed only as View, so nothing narrower can be assumed about them.
     */
    public JunkSuccessBinding(DataBindingComponent bindingComponent, View root, FrameLayout adContainer,
            View backgroundView, AppCompatButton doneButton, View checkView, ImageView iconView, RecyclerView resultList,
            CardView adCardView, RecommendationView recommendationView, TextView sizeText, TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.backgroundView = backgroundView;
        this.doneButton = doneButton;
        this.checkView = checkView;
        this.iconView = iconView;
        this.resultList = resultList;
        this.adCardView = adCardView;
        this.recommendationView = recommendationView;
        this.sizeText = sizeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
