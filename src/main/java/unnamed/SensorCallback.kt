/*
 * Holds the observer bodies for the last success screen's sensor list, chosen by kind. Only kind 0
 * uses the value, and Unit is always returned.
 */
package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

/**
 * The last success screen's observers: kind 0 lists the sensors calibrated in this run, kind 1
 * redraws their rows when the stored states change.
 */
class SensorCallback(private val fragment: SuccessLastFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 redraws the current adapter, if there is one, with its list
        // unchanged.
        when (kind) {
            // A null list shows no rows, and the adapter gets no listener, so its rows cannot be
            // tapped.
            0 -> fragment.binding.recyclerView.adapter = SensorAdapter(p1 as List<SensorModel>? ?: emptyList(), null)
            else -> fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        return Unit
    }
}
