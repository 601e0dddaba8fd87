/*
 * Fills a new Rect from the default display's size in pixels, with its origin at 0,0.
 */
package windowlayout

import android.app.Activity
import android.graphics.Rect

object WindowBoundsUtil {
    /** The activity's window bounds from its display (API 28). */
    @Suppress("DEPRECATION")
    fun computeBounds(activity: Activity): Rect = Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
}
