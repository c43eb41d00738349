/*
 * Holds the Wi-Fi screen's views as final fields, set once in the constructor. The screen's
 * Feature and InfoWifiViewModel sit in protected fields that read as null until assigned. Each has
 * a plain getter and an abstract setter, so a subclass decides how a new value is stored and
 * shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.info_wifi.LineChartView;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * The Wi-Fi screen: the header, the live info list, the daily traffic bars, the Wi-Fi and mobile
 * charts with their empty notes, the details and clear buttons, the recommendations.
 */
public abstract class InfoWifiBinding extends BaseDataBinding {
    public final RecyclerView barRecycler;
    public final AppCompatButton clearButton;
    public final AppCompatButton detailsButton;
    public final RecyclerView infoRecycler;
    public final ItemBinding itemBinding;
    public final LineChartView mobileChart;
    public final TextView mobileEmpty;
    public final RecommendationView recommendationView;
    public final LineChartView wifiChart;
    public final TextView wifiEmpty;
    protected Feature type;
    protected InfoWifiViewModel viewModel;

    /**
     * itemBinding comes first and is a nested binding, not a view. The two LineChartViews, two
     * RecyclerViews, two empty-note TextViews and two AppCompatButtons share types, so swapping
     * either view of a pair compiles and binds the wrong view.
     */
    public InfoWifiBinding(DataBindingComponent bindingComponent, View root, ItemBinding itemBinding,
            RecyclerView infoRecycler, AppCompatButton detailsButton, AppCompatButton clearButton,
            RecyclerView barRecycler, LineChartView wifiChart, TextView wifiEmpty, LineChartView mobileChart,
            TextView mobileEmpty, RecommendationView recommendationView) {
        super(bindingComponent, root, 0);
        this.itemBinding = itemBinding;
        this.infoRecycler = infoRecycler;
        this.detailsButton = detailsButton;
        this.clearButton = clearButton;
        this.barRecycler = barRecycler;
        this.wifiChart = wifiChart;
        this.wifiEmpty = wifiEmpty;
        this.mobileChart = mobileChart;
        this.mobileEmpty = mobileEmpty;
        this.recommendationView = recommendationView;
    }

    /**
     * Returns the field named type as it is, with no default.
     */
    public Feature getProblemType() {
        return type;
    }

    public abstract void setProblemType(Feature type);

    public InfoWifiViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(InfoWifiViewModel viewModel);
}
