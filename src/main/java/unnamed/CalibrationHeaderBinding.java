/*
 * Binding base for the shared calibration header layout. It holds the progress ring and the player
 * view for the calibration screens to drive.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The calibration screens' header (view_animation_container): the looping guide video and the
 * calibration progress ring around it.
 */
public abstract class CalibrationHeaderBinding extends BaseDataBinding {
    public final CircularProgressBar progressBar;
    public final PlayerView playerView;

    public CalibrationHeaderBinding(DataBindingComponent bindingComponent, View root, CircularProgressBar progressBar,
            PlayerView playerView) {
        // 0 means the header observes no data fields of its own.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.playerView = playerView;
    }
}
