/*
 * Binds each SensorModel to an item_sensor row and sends a tap on a row to the listener, with that
 * row's model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel

/** The sensor rows (item_sensor); a tap on a row goes to [listener]. */
class SensorAdapter(
    private val items: List<SensorModel>,
    private val listener: SensorCalibrationListener?
) : RecyclerView.Adapter<SensorAdapter.Holder>() {

    class Holder(val binding: ItemSensorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sensor, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.sensorItem = item
        // Applies the binding now, so a recycled row does not show the previous sensor.
        holder.binding.executePendingBindings()
        // A null listener, which SensorCallback passes, makes taps do nothing.
        holder.binding.root.setOnClickListener { listener?.navigateToCalibration(item) }
    }
}
