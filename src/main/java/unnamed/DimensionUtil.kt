package unnamed

import java.util.Locale
import kotlin.math.roundToInt

/** Rounding of measured and computed figures. */
object DimensionUtil {
    /** Rounds half up to the nearest whole number: 74.5 gives 75. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /** A widget's transfer figure in megabits with one decimal: 24.0 gives "24.0 Mb". */
    @JvmStatic
    fun formatSpeed(megabits: Double): String = String.format(Locale.US, "%.1f Mb", megabits)
}
