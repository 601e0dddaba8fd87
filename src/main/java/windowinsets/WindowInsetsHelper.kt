/*
 * Reads the window's current insets from WindowMetrics, which exists from API 30, and wraps them
 * as WindowInsetsCompat.
 */
package windowinsets

import android.app.Activity
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat

object WindowInsetsHelper {
    @RequiresApi(30)
    fun currentWindowInsets(activity: Activity): WindowInsetsCompat =
        WindowInsetsCompat.toWindowInsetsCompat(activity.windowManager.currentWindowMetrics.windowInsets)
}
