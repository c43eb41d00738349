package unnamed

/**
 * A segment of [com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar]: [weight] is its share
 * of the bar's width, filled with a gradient from [startColor] to [endColor].
 */
data class GradientSegment(val startColor: Int, val endColor: Int, val weight: Float)
