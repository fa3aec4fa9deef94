/*
 * Places a child at x 0, reading the square's side from the shared IntRef when placement runs.
 */
package app.kana

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlaceItemBlock(
    private val placeable: Placeable,
    private val layoutSize: Ref.IntRef,
    private val placeableHeightPx: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Centers the placeable vertically inside the square layout.
        with(placementScope) {
            // Integer division drops any half pixel, so a side of 45 and a height of 30 give y 7.
            placeable.place(0, (layoutSize.element - placeableHeightPx) / 2)
        }
    }
}
