/*
 * Renders one dashboard card from an AppSectionModel. setAppSection or setVariable(2, model)
 * stores the model, and bind maps its section through SectionStyle to a styled Feature. It then
 * colours the icon, writes the title and description, and shows the alert count only when it is
 * above zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;

/** Binding of item_dashboard, one section card of the dashboard: icon, title, description and problem count. */
public class ItemDashboardBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = null;

    public final ImageView imageView;
    /** The section's problem count, shown when above 0. */
    public final TextView secondTextView;
    /** The section's description. */
    public final TextView textView;
    /** The section's title. */
    public final TextView thirdTextView;
    public final ConstraintLayout rootLayout;
    /**
     * Read only by bind. Null leaves every view as it was.
     */
    protected AppSectionModel appSection;

    public ItemDashboardBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            TextView thirdTextView, ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.rootLayout = rootLayout;
    }

    public AppSectionModel getAppSection() {
        return appSection;
    }

    public void setAppSection(AppSectionModel appSection) {
        this.appSection = appSection;
        // Variable id 2 must match the id that setVariable checks.
        variableChanged(2);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 2) {
            return false;
        }
        // A value that is not an AppSectionModel throws ClassCastException.
        setAppSection((AppSectionModel) value);
        return true;
    }

    @Override
    protected void bind() {
        if (appSection == null) {
            // With no model, nothing is reset, so a recycled card keeps its previous texts and
            // colour.
            return;
        }
        // When the section matches no Feature, the card shows the raw section value as its title
        // and leaves the icon tint and description untouched.
        Feature section = SectionStyle.of(appSection.getSection());
        if (section != null) {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), SectionStyle.color(section)));
            thirdTextView.setText(section.getTitle());
            textView.setText(SectionStyle.description(section));
        } else {
            thirdTextView.setText(appSection.getSection());
        }
        Integer alerts = appSection.getAlertCount();
        // A null count or 0 hides the badge. A count of 3 shows it and formats 3 into
        // dashboard_section_alerts.
        boolean hasAlerts = alerts != null && alerts > 0;
        secondTextView.setVisibility(hasAlerts ? View.VISIBLE : View.GONE);
        if (hasAlerts) {
            secondTextView.setText(getRoot().getResources().getString(R.string.dashboard_section_alerts, alerts));
        }
    }
}
