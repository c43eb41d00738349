package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Stateless type whose only constructor takes a [DefaultConstructorMarker].
 */
class DefaultConstructorHelper(marker: DefaultConstructorMarker?)
