/*
 * Wraps another FlowCollector and transforms or filters each value according to kind. Kind 0 turns
 * a Compose Size into an EmptyValue of width and height dimensions. Kind 1 calls Jobs.ensureActive
 * and then forwards the value. Kind 2 turns Constraints into an EmptyValue. Any other kind
 * forwards only non-null values.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.coroutineContext

class SizeConstraintCollector(
  val collector: FlowCollector<Any?>,
  val kind: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (this.kind) {
      0 -> {
        val size = value as Size
        var result: EmptyValue? = null
        // Size.Unspecified maps to EmptyValue.UNSPECIFIED. A side below 0.5 emits nothing, so
        // Size(0.4f, 100f) is dropped. Infinite or NaN sides become UNBOUNDED, so Size(10.6f,
        // Infinity) gives a rounded width and an unbounded height.
        if (size == Size.Unspecified) {
          result = EmptyValue.UNSPECIFIED
        } else if (size.width >= 0.5f && size.height >= 0.5f) {
          val width: SerialSupport =
            if (!size.width.isInfinite() && !size.width.isNaN()) PixelDimension(
              DimensionUtil.round(size.width)
            ) else DimensionDefaults.UNBOUNDED
          val height: SerialSupport =
            if (!size.height.isInfinite() && !size.height.isNaN()) PixelDimension(
              DimensionUtil.round(size.height)
            ) else DimensionDefaults.UNBOUNDED
          result = EmptyValue(width, height)
        }

        if (result != null) {
          this.collector.emit(result)
        }
      }
      1 -> {
        Jobs.ensureActive(coroutineContext)
        this.collector.emit(value)
      }
      2 -> {
        val constraints = value as Constraints
        var result: EmptyValue? = null
        // Zero constraints emit nothing. A bounded side uses its max value, and an unbounded side
        // becomes UNBOUNDED.
        if (!constraints.isZero) {
          val width: SerialSupport =
            if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else DimensionDefaults.UNBOUNDED
          val height: SerialSupport =
            if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else DimensionDefaults.UNBOUNDED
          result = EmptyValue(width, height)
        }

        if (result != null) {
          this.collector.emit(result)
        }
      }
      else -> {
        if (value != null) {
          this.collector.emit(value)
        }
      }
    }
  }
}
