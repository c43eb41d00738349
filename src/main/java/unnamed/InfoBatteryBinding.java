/*
 * Holds the battery screen's eleven views as final fields, each set once in the constructor. It
 * also keeps a protected Feature field, null until assigned, next to the abstract setScanType that
 * subclasses implement. itemBinding is a nested binding rather than a view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * The battery screen: the battery picture with its level bar, level and temperature, the details
 * list, the energy-saving shortcuts and toggles, the recommendations and the rate button.
 */
public abstract class InfoBatteryBinding extends BaseDataBinding {
    public final ImageView batteryImage;
    public final ImageView batteryLevel;
    public final RecyclerView energyList;
    public final MaterialButton energySavingButton;
    public final AppCompatImageButton energySavingCard;
    public final RecyclerView infoList;
    public final ItemBinding itemBinding;
    public final TextView percentText;
    public final AppCompatButton rateButton;
    public final RecommendationView recommendationView;
    public final TextView temperatureText;
    protected Feature type;

    /**
     * The parameter order, batteryLevel first and itemBinding last, differs from the field order.
     * Several parameters share a type, such as the two ImageViews, the two RecyclerViews and the
     * two TextViews, so a swapped pair compiles and binds the wrong view.
     */
    public InfoBatteryBinding(DataBindingComponent bindingComponent, View root, ImageView batteryLevel,
            MaterialButton energySavingButton, RecyclerView energyList, RecyclerView infoList, TextView percentText,
            AppCompatButton rateButton, RecommendationView recommendationView, ImageView batteryImage,
            AppCompatImageButton energySavingCard, TextView temperatureText, ItemBinding itemBinding) {
        super(bindingComponent, root, 0);
        this.batteryLevel = batteryLevel;
        this.energySavingButton = energySavingButton;
        this.energyList = energyList;
        this.infoList = infoList;
        this.percentText = percentText;
        this.rateButton = rateButton;
        this.recommendationView = recommendationView;
        this.batteryImage = batteryImage;
        this.energySavingCard = energySavingCard;
        this.temperatureText = temperatureText;
        this.itemBinding = itemBinding;
    }

    public abstract void setScanType(Feature type);
}
