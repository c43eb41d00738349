package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementLambda(
    private val placeable: Placeable,
    private val kind: Int // (place=0, otherwise placeRelative)
) : PlacementScope.() -> Unit {

    override fun invoke(scope: PlacementScope) {
        // Any kind other than 0 uses placeRelative, which mirrors x in right-to-left layouts.
        when (kind) {
            0 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
