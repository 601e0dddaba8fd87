/*
 * Fills a full-height rectangle from the left edge whose width is the state's fraction of the draw
 * area.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindLambda(private val color: Color, private val widthFraction: State<Float>) :
    Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        p1.drawRect(
            color = color,
            size = Size(
                widthFraction.value * p1.size.width,
                p1.size.height
            )
        )
    }
}
