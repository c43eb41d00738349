/*
 * Pairs eight view ids of the intro layout with the indexes 1 to 8 in a static table, and hands
 * the views the superclass keeps to its constructor. The table is filled once when the class
 * loads, before any instance exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/** Binding of fragment_intro. */
public class FragmentIntroBinding extends IntroBinding {
    /**
     * Keyed by resource id. titleText and consentLayout are listed here, but no constructor
     * parameter carries them.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleText, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.hintView, 3);
        viewsWithIds.put(R.id.consentLayout, 4);
        viewsWithIds.put(R.id.checkBox, 5);
        viewsWithIds.put(R.id.linkText, 6);
        viewsWithIds.put(R.id.nextButton, 7);
        viewsWithIds.put(R.id.coverView, 8);
    }

    public FragmentIntroBinding(DataBindingComponent bindingComponent, View root, TextView hintView,
            AppCompatButton nextButton, RecyclerView recyclerView, CheckBox checkBox, TextView linkText,
            LinearLayout coverView) {
        super(bindingComponent, root, hintView, nextButton, recyclerView, checkBox, linkText, coverView);
    }
}
