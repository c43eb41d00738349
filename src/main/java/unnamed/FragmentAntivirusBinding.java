/*
 * Maps the antivirus dashboard layout into slots and drives its two bound texts from four binding
 * variables. The public constructor runs mapBindings over the root to fill six slots, then casts
 * slots 1 to 5 into the parent's fields. Each setter stores its value and signals its variable id,
 * and setVariable routes ids 5, 6, 10 and 11 to those setters. bind() then writes the feature
 * title and a risk label coloured by level; the two view models are only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding of fragment_antivirus; it maps its own views, as the mapper hands it only the root. The title
 * shows problemType, the risk line riskLevel in its colour.
 */
public class FragmentAntivirusBinding extends AntivirusFragmentBinding {
    /**
     * Six slots, as the constructor's casts show: 0 is the root, 1 and 2 the title and risk texts,
     * 3 the extra-action include, 4 and 5 the two buttons.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_dashboard_extra_action"}, new int[]{3},
                new int[]{R.layout.view_dashboard_extra_action});
        viewsWithIds.put(R.id.quickScanBtn, 4);
        viewsWithIds.put(R.id.safeBrowsingBtn, 5);
    }

    public FragmentAntivirusBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FragmentAntivirusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot order in the tables above, so moving a view to another index
        // breaks them with a ClassCastException or a null field.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
                (DashboardHeaderBinding) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5]);
        // Links deepScan to this binding as its container, so the include is handled as part of
        // this screen.
        setContainedBinding(deepScan);
        // These views carried tags so that mapBindings could find them; once they sit in fields
        // the tags are cleared.
        root.setTag(null);
        titleText.setTag(null);
        riskText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, so bind() runs once even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        // The id passed here must match the case in setVariable that leads back to this setter;
        // the same holds for 10, 5 and 11 below.
        variableChanged(6);
    }

    @Override
    public void setProblemType(Feature problemType) {
        this.problemType = problemType;
        variableChanged(10);
    }

    @Override
    public void setRiskLevel(RiskLevel riskLevel) {
        this.riskLevel = riskLevel;
        variableChanged(5);
    }

    @Override
    public void setViewModel(PlaceholderViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 5:
                setRiskLevel((RiskLevel) value);
                return true;
            case 6:
                setMainViewModel((MainViewModel) value);
                return true;
            case 10:
                setProblemType((Feature) value);
                return true;
            case 11:
                setViewModel((PlaceholderViewModel) value);
                return true;
            default:
                // Unknown ids return false so the caller can tell that the variable was not taken.
                return false;
        }
    }

    @Override
    protected ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{deepScan};
    }

    @Override
    protected void bind() {
        // A null feature leaves the title as it was, while a null risk level below clears its
        // text.
        if (problemType != null) {
            titleText.setText(problemType.getTitle());
        }
        // With no risk level the label is emptied and the rest is skipped, so the text keeps its
        // previous colour.
        if (riskLevel == null) {
            riskText.setText(null);
            return;
        }
        int text;
        int color;
        switch (riskLevel) {
            case LOW:
                text = R.string.risk_level_low;
                color = R.color.colorSafe;
                break;
            case MEDIUM:
                text = R.string.risk_level_medium;
                color = R.color.colorWarning;
                break;
            // Every level other than LOW and MEDIUM lands here and gets the high label in
            // colorBadge.
            default:
                text = R.string.risk_level_high;
                color = R.color.colorBadge;
                break;
        }
        riskText.setText(text);
        // ContextCompat resolves the colour resource id to an actual colour; passing the id
        // straight to setTextColor would be read as a raw colour value.
        riskText.setTextColor(ContextCompat.getColor(riskText.getContext(), color));
    }
}
