/*
 * A result that holds a drawable with an enabled flag and a scale. Equality and the hash are both
 * computed from those three fields.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawablePainterState(
  val drawable: Drawable,
  val enabled: Boolean,
  val scale: Int
) : LoadResult() {
  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is DrawablePainterState) {
        if (this.drawable == other.drawable
          && this.enabled == other.enabled && this.scale == other.scale) {
          return true
        }
      }
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // The drawable's hash times 31 and the enabled flag go through HashHelpers.combine, and the
    // scale term is added afterwards.
    val combined: Int = HashHelpers.combine(this.drawable.hashCode() * 31, 31, this.enabled)
    return ComposeHelpers.decrementChecked(this.scale) + combined
  }
}
