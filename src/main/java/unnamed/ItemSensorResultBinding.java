/*
 * Shows one SensorModel as a summary row using ItemSensorBinding's static icon, name and status
 * lookups. Unlike the other bindings here, it finds its own views. The public constructor gathers
 * four bound views from root with mapBindings, and the private one casts them into fields.
 * setSensorItem and setVariable work as in ItemSensorBinding, with variable id 8.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.data.models.SensorModel;

/** Binding of item_sensor_result, a row of the calibration summary: icon, name and result of sensorItem. */
public class ItemSensorResultBinding extends BaseDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView statusView;
    protected SensorModel mSensorItem;

    public ItemSensorResultBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots are gathered: index 0 is the root ConstraintLayout, and 1 to 3 are icon, name
        // and status, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSensorResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        iconView = (ImageView) bindings[1];
        nameView = (TextView) bindings[2];
        statusView = (TextView) bindings[3];
        // -1L sets every bit of dirtyFlags before the first bind.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root layout's tag and these views' tags are cleared once the views have been found,
        // and setRootTag below then tags root.
        iconView.setTag(null);
        nameView.setTag(null);
        statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SensorModel getSensorItem() {
        return mSensorItem;
    }

    public void setSensorItem(SensorModel sensorItem) {
        mSensorItem = sensorItem;
        variableChanged(8);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        setSensorItem((SensorModel) value);
        return true;
    }

    @Override
    protected void bind() {
        // Nothing is written while no item is set, so the views keep their layout content.
        if (mSensorItem != null) {
            iconView.setImageResource(ItemSensorBinding.iconOf(mSensorItem));
            nameView.setText(ItemSensorBinding.nameOf(mSensorItem));
            ItemSensorBinding.showStatus(mSensorItem, statusView);
        }
    }
}
