/*
 * Holds the splash screen's keep-on-screen condition and the theme switch for one activity.
 * preDrawTask starts as a condition that always answers false, so nothing is held until
 * installPreDrawTask replaces it.
 */
package delegate

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.splashscreen.R
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition

/**
 * Splash screen support for one activity: install() sets it up, installPreDrawTask() keeps the
 * splash while preDrawTask says so.
 */
open class ActivityDelegate(val activity: Activity) {
    var preDrawTask: KeepOnScreenCondition = KeepOnScreenCondition { false }

    open fun install() {}

    open fun installPreDrawTask(onPreDrawTask: KeepOnScreenCondition) {
        preDrawTask = onPreDrawTask
    }

    /** Switches to the theme named by postSplashScreenTheme, when the current theme sets one. */
    fun applyTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // A resolved attribute with resourceId 0 names no theme, so the activity keeps its current
        // theme.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && typedValue.resourceId != 0) {
            activity.setTheme(typedValue.resourceId)
        }
    }
}
