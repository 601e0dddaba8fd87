/*
 * Waits for a SplashScreenView to be attached under the activity's decor view, queries the system
 * window insets of its root view, then detaches itself from the decor view so it reacts to only
 * one such view.
 */
package app.splash

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView


class SplashHierarchyListener(val host: SplashScreenCompat, val activity: Activity) :
	ViewGroup.OnHierarchyChangeListener {
	override fun onChildViewAdded(parent: View, splashScreenView: View) {
		// Other added views are ignored and leave the listener registered.
		if (splashScreenView is SplashScreenView) {
			val localInsets: WindowInsets = WindowInsets.Builder().build()
			val outLocalInsets = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
			if (localInsets === splashScreenView.getRootView().computeSystemWindowInsets(localInsets, outLocalInsets)) {
				outLocalInsets.isEmpty()
			}
			// We no longer need to be notified of hierarchy change events
			(activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
		}
	}

	override fun onChildViewRemoved(parent: View, child: View) {}
}
