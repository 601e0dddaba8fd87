/*
 * Keeps a window's bounds as a BoundsRect copy, together with its insets.
 */
package windowlayout

import android.graphics.Rect
import androidx.core.view.WindowInsetsCompat
import windowcore.BoundsRect

/**
 * A window's bounds and insets.
 */
class WindowMetricsHolder(private val boundsRect: BoundsRect, val insets: WindowInsetsCompat) {
    constructor(bounds: Rect, insets: WindowInsetsCompat) : this(BoundsRect(bounds), insets)

    /**
     * Each read builds a new Rect, so a caller that changes it cannot alter the held bounds.
     */
    val bounds: Rect get() = Rect(boundsRect.left, boundsRect.top, boundsRect.right, boundsRect.bottom)
}
