/*
 * Gives six view ids of the splash layout indexes 1 to 6 in a static table built at class load.
 * The constructor forwards the version text, continue button and progress view to the superclass.
 * guideline, logoImage and titleImage appear only in the table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

public class FragmentSplashBinding extends SplashBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.logoImage, 2);
        viewsWithIds.put(R.id.titleImage, 3);
        viewsWithIds.put(R.id.progressView, 4);
        viewsWithIds.put(R.id.versionText, 5);
        viewsWithIds.put(R.id.continueButton, 6);
    }

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root, TextView versionText,
            Button continueButton, CircularProgressBar progressView) {
        super(bindingComponent, root, versionText, continueButton, progressView);
    }
}
