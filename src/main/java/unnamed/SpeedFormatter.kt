package unnamed

import java.util.Locale

/** The traffic widgets' figures. */
object SpeedFormatter {
    /** A widget's transfer figure in megabits with one decimal: 24.0 gives "24.0 Mb". */
    @JvmStatic
    fun formatSpeed(megabits: Double): String = String.format(Locale.US, "%.1f Mb", megabits)
}
