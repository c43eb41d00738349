/*
 * Renders one energy toggle from a ConnectivityType. setEnergy or setVariable(3, type) stores it,
 * and bind picks the matching name string and icon. The summary text and switch state are left to
 * the caller through the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/** Binding of item_energy_switch, an energy toggle of the battery screen: icon and name (bound to energy), switch. */
public class ItemEnergySwitchBinding extends BaseDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summaryText, 3);
        viewsWithIds.put(R.id.switchCompat, 4);
    }

    /** The toggle's icon. */
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView summaryText;
    public final SwitchCompat switchCompat;
    /** The toggle's name. */
    public final TextView textView;
    /**
     * Read only by bind. Null leaves the icon and name as they were.
     */
    protected ConnectivityType energy;

    public ItemEnergySwitchBinding(DataBindingComponent bindingComponent, View root, TextView summaryText,
            ImageView imageView, ConstraintLayout rootLayout, TextView textView, SwitchCompat switchCompat) {
        super(bindingComponent, root, 0);
        this.summaryText = summaryText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.switchCompat = switchCompat;
    }

    public void setEnergy(ConnectivityType energy) {
        this.energy = energy;
        // Variable id 3 must match the id that setVariable checks.
        variableChanged(3);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 3) {
            return false;
        }
        // A value that is not a ConnectivityType throws ClassCastException.
        setEnergy((ConnectivityType) value);
        return true;
    }

    @Override
    protected void bind() {
        if (energy == null) {
            // Needed before the switch: a Java switch on a null enum throws NullPointerException.
            return;
        }
        switch (energy) {
            case GPS:
                textView.setText(R.string.energy_gps);
                imageView.setImageResource(R.drawable.ic_energy_gps);
                break;
            case NFC:
                textView.setText(R.string.energy_nfc);
                imageView.setImageResource(R.drawable.ic_energy_nfc);
                break;
            case SCREEN_TIMEOUT:
                textView.setText(R.string.energy_screen_timeout);
                imageView.setImageResource(R.drawable.ic_energy_screen_timeout);
                break;
            case BLUETOOTH:
                textView.setText(R.string.energy_bluetooth);
                imageView.setImageResource(R.drawable.ic_energy_bluetooth);
                break;
            // Every constant without its own case, including any added later, is shown with the
            // Wi-Fi name and icon.
            default:
                textView.setText(R.string.energy_wifi);
                imageView.setImageResource(R.drawable.ic_energy_wifi);
                break;
        }
    }
}
