/*
 * Copies a Rect's four edges at construction, so later changes to that Rect do not reach it.
 */
package windowcore

import android.graphics.Rect

/**
 * Window bounds in pixels.
 */
class BoundsRect(rect: Rect) {
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom
}
