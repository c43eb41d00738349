/*
 * Lets the battery screen react when a row's switch flips, passing the row's position, its new
 * state and an optional id.
 */
package unnamed

/** The battery screen's side of the energy toggles list. */
interface BatteryInfoListener {
    fun onItemToggled(position: Int, checked: Boolean, id: Long?)
}
