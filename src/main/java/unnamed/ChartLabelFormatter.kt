/*
 * Formats a chart value as GB with one decimal, so 12.76 gives "12.8 GB". The US locale keeps a
 * dot as the decimal separator.
 */
package unnamed

import java.util.Locale

/** The Wi-Fi screen charts' value labels, in GB: kind 9 the mobile chart, 10 the Wi-Fi chart. */
class ChartLabelFormatter(val kind: Int) : (Float) -> String {
    override fun invoke(value: Float): String = String.format(Locale.US, "%.1f GB", value)
}
