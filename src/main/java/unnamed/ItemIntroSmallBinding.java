/*
 * Reuses ItemIntroBinding for the small card, inheriting its Feature variable id 10 and its bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Binding of item_intro_small, the small problem card: the same views and type as item_intro, no button. */
public class ItemIntroSmallBinding extends ItemIntroBinding {
    public ItemIntroSmallBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            DataBindingComponent bindingComponent) {
        // root is cast to ConstraintLayout and used as rootLayout. A root of any other type throws
        // ClassCastException at construction.
        super(root, imageView, textView, secondTextView, (ConstraintLayout) root, bindingComponent);
    }
}
