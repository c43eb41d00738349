/*
 * Gives typed access to the extra-action card's views, which a generated subclass finds in the
 * inflated layout and passes in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/**
 * The "extra action" card (view_dashboard_extra_action): the dashboard's top bar, and the deep-scan
 * card of the antivirus screen. A scan button, a demo badge and the terms and privacy links.
 */
public abstract class DashboardHeaderBinding extends BaseDataBinding {
    public final TextView badge;
    public final TextView policyText;
    public final TextView privacyText;
    public final AppCompatButton scanBtn;

    /**
     * The parameter order is badge, scanBtn, policyText, privacyText, so a subclass must pass its
     * views in this sequence.
     */
    protected DashboardHeaderBinding(DataBindingComponent bindingComponent, View root, TextView badge,
            AppCompatButton scanBtn, TextView policyText, TextView privacyText) {
        super(bindingComponent, root, 0);
        this.badge = badge;
        this.scanBtn = scanBtn;
        this.policyText = policyText;
        this.privacyText = privacyText;
    }
}
