package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of activity_main: the frame that holds the navigation host. */
public class ActivityMainBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public final FrameLayout container;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
