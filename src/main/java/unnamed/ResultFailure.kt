/*
 * Wraps a throwable as a serializable failure whose equality and hash follow the wrapped
 * exception.
 */
package unnamed

import java.io.Serializable

class ResultFailure(val exception: Throwable) : Serializable {
  override fun toString(): String {
    return "Failure($exception)"
  }

  override fun equals(other: Any?): Boolean {
    return other is ResultFailure && exception == other.exception
  }

  override fun hashCode(): Int {
    return exception.hashCode()
  }
}
