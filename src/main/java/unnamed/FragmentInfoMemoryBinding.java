/*
 * Declares the memory screen's binding: two cards of stat rows, each row a MemoryStatBinding
 * include, plus the value text, the app count, two segmented bars, the storage list and the header
 * include. The constructor takes the rows in the layout's order, which differs from the order of
 * the fields, and stores each row under its own name. inflate builds the binding from
 * fragment_info_memory, and setScanType is left to the implementation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;

/**
 * The memory screen: a RAM card (load, bar and five rows) and a storage card (app count, bar,
 * three rows and a list), under the header.
 */
public abstract class FragmentInfoMemoryBinding extends BaseDataBinding {
    public final ConstraintLayout contentLayout;
    /**
     * The sixth to eighth rows are the three that come last in the implementation's contained
     * bindings. rowFreeReal, rowUse, rowTotalReal, rowLowScreenReceived and rowThreshold are the
     * five that come before them.
     */
    public final MemoryStatBinding eighthMemoryStat;
    public final ItemBinding itemBinding;
    public final SegmentedProgressBar progress;
    public final MemoryStatBinding rowFreeReal;
    public final MemoryStatBinding rowLowScreenReceived;
    public final MemoryStatBinding rowThreshold;
    public final MemoryStatBinding rowTotalReal;
    public final MemoryStatBinding rowUse;
    public final ConstraintLayout secondContentLayout;
    public final MemoryStatBinding seventhMemoryStat;
    public final MemoryStatBinding sixthMemoryStat;
    public final RecyclerView storageList;
    public final SegmentedProgressBar storageProgress;
    public final TextView tvCountApp;
    public final TextView tvValue;
    /**
     * Written by the implementation's setScanType and read by its bind.
     */
    protected Feature type;

    public FragmentInfoMemoryBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout contentLayout,
            MemoryStatBinding rowUse, MemoryStatBinding rowLowScreenReceived, TextView tvValue,
            SegmentedProgressBar progress, MemoryStatBinding rowThreshold, MemoryStatBinding rowTotalReal,
            MemoryStatBinding rowFreeReal, MemoryStatBinding sixthMemoryStat, ConstraintLayout secondContentLayout,
            MemoryStatBinding seventhMemoryStat, TextView tvCountApp, SegmentedProgressBar storageProgress,
            MemoryStatBinding eighthMemoryStat, RecyclerView storageList, ItemBinding itemBinding) {
        // Zero observable slots: this binding registers no LiveData.
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.rowUse = rowUse;
        this.rowLowScreenReceived = rowLowScreenReceived;
        this.tvValue = tvValue;
        this.progress = progress;
        this.rowThreshold = rowThreshold;
        this.rowTotalReal = rowTotalReal;
        this.rowFreeReal = rowFreeReal;
        this.sixthMemoryStat = sixthMemoryStat;
        this.secondContentLayout = secondContentLayout;
        this.seventhMemoryStat = seventhMemoryStat;
        this.tvCountApp = tvCountApp;
        this.storageProgress = storageProgress;
        this.eighthMemoryStat = eighthMemoryStat;
        this.storageList = storageList;
        this.itemBinding = itemBinding;
    }

    public static FragmentInfoMemoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_info_memory, parent, attachToParent);
    }

    /**
     * Returns the Feature last given to setScanType, or null before that.
     */
    public Feature getScanType() {
        return type;
    }

    public abstract void setScanType(Feature type);
}
