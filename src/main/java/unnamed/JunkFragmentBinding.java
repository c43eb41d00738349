/*
 * Only stores the views of the junk screen. JunkObserver later sets a layout manager and a
 * category adapter on recyclerView each time it receives scan results.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The junk cleaner screen as JunkFragment sees it: the demo badge, the junk list and the clean button. */
public abstract class JunkFragmentBinding extends BaseDataBinding {
    /** The demo badge, shown in demo mode. */
    public final TextView loadingView;
    /**
     * Stored as given; no listener is attached here.
     */
    public final AppCompatButton scanButton;
    public final RecyclerView recyclerView;

    public JunkFragmentBinding(DataBindingComponent bindingComponent, View root, TextView loadingView,
            AppCompatButton scanButton, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.scanButton = scanButton;
        this.recyclerView = recyclerView;
    }
}
