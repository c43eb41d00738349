package unnamed

import kotlin.math.roundToInt

/** Rounding of measured and computed figures. */
object DimensionUtil {
    /** Rounds half up to the nearest whole number: 74.5 gives 75. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
