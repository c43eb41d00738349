/*
 * Maps four view ids of the junk layout to indexes in a static table built at class load, and
 * forwards three views to the superclass. Index 2 has no entry.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_junk. */
public class FragmentJunkBinding extends JunkFragmentBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.loadingView, 1);
        viewsWithIds.put(R.id.junkTitle, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
        viewsWithIds.put(R.id.scanButton, 5);
    }

    /**
     * The binding component arrives fourth here but is passed first to the superclass, so callers
     * follow this class's order, not the superclass's.
     */
    public FragmentJunkBinding(View root, TextView loadingView, AppCompatButton scanButton,
            DataBindingComponent bindingComponent, RecyclerView recyclerView) {
        super(bindingComponent, root, loadingView, scanButton, recyclerView);
    }
}
