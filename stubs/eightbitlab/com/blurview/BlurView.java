/*
 * Only the two constructors here; the library's BlurView also has setupWith, which starts the
 * blur.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, served only from JitPack): a plain FrameLayout
 * that the app details layout places over the app icon's copy. It does not blur; the layout gives it
 * a translucent background, which veils the copy instead.
 */
public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
