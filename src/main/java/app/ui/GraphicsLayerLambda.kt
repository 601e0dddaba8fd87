/*
 * Sets a layer's Y rotation from a state value, either following it directly or snapping it to 0
 * or 180 degrees.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(private val rotationState: State<Float>, private val mode: Int) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        when(mode) {
            0 -> {
                p1.rotationY = rotationState.value
                p1.cameraDistance = 12f * p1.density
            }
            else -> {
                // Only angles strictly between 90 and 270 give 180, so 120 gives 180, while 90 and
                // 300 give 0.
                p1.rotationY = if (rotationState.value > 90f && rotationState.value < 270f) 180f else 0f
            }
        }
    }
}
