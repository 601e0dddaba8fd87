/*
 * Activity delegate for the splash screen: install applies the activity theme and starts watching
 * the decor view through hierarchyListener, while installPreDrawTask stores a keep-on-screen
 * condition and attaches a pre-draw listener to the content view.
 */
package app.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import delegate.ActivityDelegate

class SplashScreenCompat(activity: Activity) : ActivityDelegate(activity) {
	override fun install() {
		val theme = activity.theme
		applyTheme(theme, android.util.TypedValue())
		(activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
	}

	override fun installPreDrawTask(onPreDrawTask: KeepOnScreenCondition) {
		preDrawTask = onPreDrawTask
		val content = activity.findViewById<View>(android.R.id.content)
		val vto = content.viewTreeObserver
		// Removing the previous listener keeps only one attached, and a dead observer is skipped.
		preDrawListener?.run {
			if (vto.isAlive) {
				vto.removeOnPreDrawListener(this)
			}
		}
		preDrawListener = PreDrawListener(this, content, 1)
		vto.addOnPreDrawListener(preDrawListener)
	}

	var preDrawListener: PreDrawListener? = null

	val hierarchyListener = SplashHierarchyListener(this, activity)
}
