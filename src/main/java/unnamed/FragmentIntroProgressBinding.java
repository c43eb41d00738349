/*
 * Gives each of eight view ids of the intro progress layout an index from 1 to 8 in a static
 * table, filled once at class load. The constructor passes the five views the superclass holds,
 * with the root and binding component, straight to the superclass constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

/** Binding of fragment_intro_progress. */
public class FragmentIntroProgressBinding extends IntroProgressBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.animationView, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.progressLayout, 3);
        viewsWithIds.put(R.id.progressTitle, 4);
        viewsWithIds.put(R.id.progressBar, 5);
        viewsWithIds.put(R.id.progressText, 6);
        viewsWithIds.put(R.id.recyclerView, 7);
        viewsWithIds.put(R.id.skipButton, 8);
    }

    /**
     * Arguments reach the superclass in exactly this order, so a caller must match it.
     * animationView, progressLayout and progressTitle appear only in the table.
     */
    public FragmentIntroProgressBinding(DataBindingComponent bindingComponent, View root, AppCompatButton skipButton,
            CircularProgressBar progressBar, TextView progressText, RecyclerView recyclerView, ImageView iconImage) {
        super(bindingComponent, root, skipButton, progressBar, progressText, recyclerView, iconImage);
    }
}
