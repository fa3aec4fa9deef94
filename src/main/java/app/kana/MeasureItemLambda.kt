/*
 * Measures its child with the incoming constraints. It then lays the child out in a square whose
 * side is the larger of the child's width and height, and leaves placement to PlaceItemBlock.
 */
package app.kana

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

object MeasureItemLambda : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(measureScope: MeasureScope, measurable: Measurable, charrInts: Constraints): MeasureResult {
        val placeable = measurable.measure(charrInts)
        val width = placeable.width
        val height = placeable.height

        // Square side: the larger of the measured width and height.
        val layoutWidth = Ref.IntRef()
        layoutWidth.element = if (width > height) width else height

        // For example, a 40 by 24 child yields a 40 by 40 layout, and PlaceItemBlock moves it down
        // by (40 - 24) / 2 = 8.
        return measureScope.layout(layoutWidth.element, layoutWidth.element, placementBlock = PlaceItemBlock(placeable, layoutWidth, height))
    }
}
