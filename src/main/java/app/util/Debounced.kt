/*
 * Wraps a click handler so that taps closer together than intervalMs are dropped. Timing is kept
 * in one remembered array across recompositions.
 */
package app.util

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * onClick, ignoring taps that come within intervalMs of the last one it ran.
 */
@Composable
fun debounced(intervalMs: Long, onClick: () -> Unit): () -> Unit {
    // The starting value of -intervalMs lets the first tap through. For example, with interval 500
    // and uptime 200: 200 - (-500) = 700, which is at least 500.
    val lastClick = remember { longArrayOf(-intervalMs) }
    return {
        val now = SystemClock.uptimeMillis()
        // uptimeMillis stops while the device sleeps, so the gap counts only awake time.
        if (now - lastClick[0] >= intervalMs) {
            lastClick[0] = now
            onClick()
        }
    }
}
