/*
 * Holds the last calibration screen's views as final fields, set once by the constructor, and
 * keeps the two view models the layout binds in protected fields that the getters return as they
 * stand.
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

/**
 * The last calibration screen: the summary title, the list of sensors that still have issues, the
 * hint link, recommendations, the ad card and the done button; bound to viewModel and mainViewModel.
 */
public abstract class SuccessLastBinding extends BaseDataBinding {
    public final FrameLayout adLayout;
    public final View contentView;
    public final AppCompatButton hintText;
    public final AppCompatButton doneButton;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final CardView adCardView;
    public final RecommendationView recommendationView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Null until setViewModel runs.
     */
    protected SuccessLastViewModel mViewModel;
    /**
     * Null until setMainViewModel runs.
     */
    protected MainViewModel mMainViewModel;

    public SuccessLastBinding(DataBindingComponent bindingComponent, View root, FrameLayout adLayout,
            View contentView, AppCompatButton hintText, AppCompatButton doneButton, TextView subtitleText,
            ImageView iconView, CardView adCardView, RecommendationView recommendationView, RecyclerView recyclerView,
            TextView titleText) {
        // viewModel.sensors is the one observed LiveData field.
        super(bindingComponent, root, 1);
        // Each view is kept exactly as passed in; being final, the fields never change afterwards.
        this.adLayout = adLayout;
        this.contentView = contentView;
        this.hintText = hintText;
        this.doneButton = doneButton;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.adCardView = adCardView;
        this.recommendationView = recommendationView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public SuccessLastViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * An implementation must store the model in mViewModel, the field getViewModel reads.
     */
    public abstract void setViewModel(SuccessLastViewModel viewModel);

    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * An implementation must likewise store the model in mMainViewModel for getMainViewModel to
     * return it.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
