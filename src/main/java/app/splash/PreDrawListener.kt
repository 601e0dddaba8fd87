/*
 * A pre-draw hook that cancels each draw pass while the host's preDrawTask says the splash should
 * stay. It unregisters itself on the first pass where it may draw.
 */
package app.splash

import android.view.View
import android.view.ViewTreeObserver

/**
 * Holds back drawing of content while the host's condition keeps the splash on screen, then
 * removes itself.
 */
class PreDrawListener(private val host: SplashScreenCompat, private val content: View, val kind: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (host.preDrawTask.shouldKeepOnScreen()) {
            // Returning false cancels this frame. The listener stays registered, so the check runs
            // again on the next pass.
            return false
        }
        content.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
