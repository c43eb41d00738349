/*
 * setType stores a Feature and reports variable id 10, and setVariable routes that same id into
 * setType. bind reads type to tint the icon and to fill the title and description through
 * SectionStyle. While type is null, bind returns at once and the views keep their current content.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

/**
 * What the four recommendation rows (item_recommendation_a, _b, _base, _c) share: the section's icon,
 * title and description, bound to type, and the action label.
 */
public abstract class ItemRecommendationBinding extends BaseDataBinding {
    /**
     * No method here writes it, so it keeps the text from its layout.
     */
    public final TextView actionText;
    public final ImageView imageView;
    /** The section's title. */
    public final TextView secondTextView;
    /** The section's description. */
    public final TextView textView;
    protected Feature type;

    protected ItemRecommendationBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            ImageView imageView, TextView actionText, TextView secondTextView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.imageView = imageView;
        this.actionText = actionText;
        this.secondTextView = secondTextView;
    }

    public Feature getType() {
        return type;
    }

    public void setType(Feature type) {
        this.type = type;
        variableChanged(10);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, reporting it as not handled and leaving type as it was.
        if (variableId != 10) {
            return false;
        }
        // A value that is not a Feature throws ClassCastException here, while null passes the cast
        // and clears type.
        setType((Feature) value);
        return true;
    }

    @Override
    protected void bind() {
        if (type == null) {
            return;
        }
        // SectionStyle.color yields a colour resource, which is resolved against the image's own
        // context before it is used as the tint.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), SectionStyle.color(type)));
        secondTextView.setText(type.getTitle());
        textView.setText(SectionStyle.description(type));
    }
}
