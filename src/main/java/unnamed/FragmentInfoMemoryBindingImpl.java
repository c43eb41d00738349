/*
 * Binds the memory screen, whose only variable is the header's Feature. The include table nests
 * the header at index 3 in the root, five view_memory_item rows at indexes 4 to 8 inside the card
 * at index 1, and three more at 9 to 11 inside the card at index 2. The remaining views are found
 * by id at 12 to 18. setScanType stores the Feature under id 10, and bind forwards it to the
 * header.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;

/** Binding of fragment_info_memory; its rows are view_memory_item includes, in screen order. */
public class FragmentInfoMemoryBindingImpl extends FragmentInfoMemoryBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{3}, new int[]{R.layout.view_toolbar});
        includes.setIncludes(1,
                new String[]{"view_memory_item", "view_memory_item", "view_memory_item", "view_memory_item",
                        "view_memory_item"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item,
                        R.layout.view_memory_item, R.layout.view_memory_item});
        includes.setIncludes(2, new String[]{"view_memory_item", "view_memory_item", "view_memory_item"},
                new int[]{9, 10, 11},
                new int[]{R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item});
        viewsWithIds.put(R.id.ramTitle, 12);
        viewsWithIds.put(R.id.tvValue, 13);
        viewsWithIds.put(R.id.progress, 14);
        viewsWithIds.put(R.id.storageTitle, 15);
        viewsWithIds.put(R.id.tvCountApp, 16);
        viewsWithIds.put(R.id.storageProgress, 17);
        viewsWithIds.put(R.id.storageList, 18);
    }

    /**
     * Numbered aliases of five base-class rows: first is rowFreeReal, second rowUse, third
     * rowTotalReal, fourth rowLowScreenReceived and fifth rowThreshold.
     */
    public final MemoryStatBinding firstMemoryStat;
    public final MemoryStatBinding secondMemoryStat;
    public final MemoryStatBinding thirdMemoryStat;
    public final MemoryStatBinding fourthMemoryStat;
    public final MemoryStatBinding fifthMemoryStat;

    public FragmentInfoMemoryBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout contentLayout,
            MemoryStatBinding rowUse, MemoryStatBinding rowLowScreenReceived, TextView tvValue,
            SegmentedProgressBar progress, MemoryStatBinding rowThreshold, MemoryStatBinding rowTotalReal,
            MemoryStatBinding rowFreeReal, MemoryStatBinding sixthMemoryStat, ConstraintLayout secondContentLayout,
            MemoryStatBinding seventhMemoryStat, TextView tvCountApp, SegmentedProgressBar storageProgress,
            MemoryStatBinding eighthMemoryStat, RecyclerView storageList, ItemBinding itemBinding) {
        // The base class stores every view; this constructor only adds the aliases.
        super(bindingComponent, root, contentLayout, rowUse, rowLowScreenReceived, tvValue, progress, rowThreshold,
                rowTotalReal, rowFreeReal, sixthMemoryStat, secondContentLayout, seventhMemoryStat, tvCountApp,
                storageProgress, eighthMemoryStat, storageList, itemBinding);
        this.firstMemoryStat = rowFreeReal;
        this.secondMemoryStat = rowUse;
        this.thirdMemoryStat = rowTotalReal;
        this.fourthMemoryStat = rowLowScreenReceived;
        this.fifthMemoryStat = rowThreshold;
    }

    @Override
    public void setScanType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false; id 10 with a value that is not a Feature fails at the cast.
        if (variableId != 10) {
            return false;
        }
        setScanType((Feature) value);
        return true;
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        // All eight rows and the header are returned as contained bindings. The first five rows
        // are in the same order as the aliases, followed by the sixth to eighth rows and then the
        // header.
        return new ViewDataBinding[]{rowFreeReal, rowUse, rowTotalReal, rowLowScreenReceived, rowThreshold,
                sixthMemoryStat, seventhMemoryStat, eighthMemoryStat, itemBinding};
    }

    @Override
    protected void bind() {
        // Null is forwarded as well, so the header gets null until a type is set.
        itemBinding.setItem(type);
    }
}
