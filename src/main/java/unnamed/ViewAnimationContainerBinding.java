/*
 * Adds no views of its own: the progress bar and the player view pass straight to
 * CalibrationHeaderBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

/** Binding of view_animation_container, the header include of the calibration screens. */
public class ViewAnimationContainerBinding extends CalibrationHeaderBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; being static, it is
     * filled once per class load and shared by every instance.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.playerView, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }

    public ViewAnimationContainerBinding(DataBindingComponent bindingComponent, View root,
            CircularProgressBar progressBar, PlayerView playerView) {
        super(bindingComponent, root, progressBar, playerView);
    }
}
