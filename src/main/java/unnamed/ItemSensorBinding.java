/*
 * Binds one SensorModel to a sensor row. setSensorItem stores it and reports variable id 8,
 * setVariable routes that id there, and bind fills the icon, name, status and calibration date.
 * The icon and name are looked up by the ordinal of the SensorType named by the model's sensor
 * string, and the status text and colour come from isOk. iconOf, nameOf and showStatus are static
 * and package-visible, and ItemSensorResultBinding calls them for its summary rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import java.text.DateFormat;
import java.util.Date;

/**
 * Binding of item_sensor, a row of the sensor list: the sensor's icon, name, status and the date it
 * was last calibrated, bound to sensorItem.
 */
public class ItemSensorBinding extends BaseDataBinding {
    /** Icons and names by SensorType ordinal, in the order NotificationHelper reads them. */
    private static final int[] ICONS = {R.drawable.ic_sensor_accelerometer, R.drawable.ic_sensor_gyroscope,
            R.drawable.ic_sensor_compass, R.drawable.ic_sensor_light, R.drawable.ic_sensor_proximity,
            R.drawable.ic_sensor_touch_screen, R.drawable.ic_sensor_touch_screen, R.drawable.ic_sensor_step};
    /**
     * Both arrays hold eight entries in the same order. Index 5 (screen touch) and index 6 (screen
     * pixels) share one icon but have separate names.
     */
    private static final int[] NAMES = {R.string.sensor_accelerometer, R.string.sensor_gyroscope,
            R.string.sensor_compass, R.string.sensor_light, R.string.sensor_proximity, R.string.sensor_screen_touch,
            R.string.sensor_screen_pixels, R.string.sensor_step};

    /** The icon. */
    public final ImageView imageView;
    /** The last calibration date. */
    public final TextView textView;
    /** The status. */
    public final TextView secondTextView;
    /** The name. */
    public final TextView thirdTextView;
    /**
     * Kept as a field only; bind never touches it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Read by bind, which does nothing while this is null.
     */
    protected SensorModel mSensorItem;

    public ItemSensorBinding(View root, ImageView imageView, TextView textView, TextView secondTextView,
            TextView thirdTextView, ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.rootLayout = rootLayout;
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
        // Any other id returns false and leaves the item as it was. A value for id 8 that is not a
        // SensorModel throws ClassCastException.
        if (variableId != 8) {
            return false;
        }
        setSensorItem((SensorModel) value);
        return true;
    }

    @Override
    protected void bind() {
        if (mSensorItem == null) {
            return;
        }
        // Taken from the root view because the strings below need a Context.
        Context context = getRoot().getContext();
        imageView.setImageResource(iconOf(mSensorItem));
        thirdTextView.setText(nameOf(mSensorItem));
        showStatus(mSensorItem, secondTextView);
        // A boxed Long, so both null and 0 count as never calibrated below.
        Long fixed = mSensorItem.getLastFixed();
        // A lastFixed of 0 shows the never-calibrated text. Any other value is read as
        // milliseconds since the epoch and formatted as a date in the default locale's medium
        // style inside the last-calibrated string.
        textView.setText(fixed == null || fixed == 0L ? context.getString(R.string.sensor_never_calibrated)
                : context.getString(R.string.sensor_last_calibrated,
                        DateFormat.getDateInstance().format(new Date(fixed))));
    }

    static int iconOf(SensorModel sensor) {
        // valueOf needs the exact name of a SensorType constant: an unknown name throws
        // IllegalArgumentException and null throws NullPointerException. An ordinal of 8 or more
        // falls outside both arrays.
        return ICONS[SensorType.valueOf(sensor.getSensor()).ordinal()];
    }

    static int nameOf(SensorModel sensor) {
        return NAMES[SensorType.valueOf(sensor.getSensor()).ordinal()];
    }

    /** Calibrated, needs calibration, or not checked yet (isOk null), each in its own colour. */
    static void showStatus(SensorModel sensor, TextView view) {
        // isOk is a Boolean, so null must be tested before the value is used as a condition,
        // because unboxing null would throw. For example, false gives the failed text in
        // colorSensorFailed.
        Boolean ok = sensor.isOk();
        view.setText(ok == null ? R.string.sensor_status_unknown
                : ok ? R.string.sensor_status_ok : R.string.sensor_status_failed);
        view.setTextColor(ContextCompat.getColor(view.getContext(), ok == null ? R.color.colorTextLight
                : ok ? R.color.colorSensorOk : R.color.colorSensorFailed));
    }
}
