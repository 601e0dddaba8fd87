/*
 * Builds a Google Mobile Ads banner view that is sized to the screen width, for use as a View
 * factory. invoke takes the display width, or the window bounds width when that is zero, converts
 * it to dp and asks for an anchored adaptive size before loading an ad. currentWindowMetrics
 * unwraps contexts until it finds an Activity or InputMethodService, and activityWindowMetrics
 * picks a bounds source by API level.
 */
package ads.banner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import windowcore.BoundsRect
import windowinsets.WindowInsetsHelper
import windowlayout.WindowBoundsUtil
import windowlayout.WindowMetricsHolder
import java.lang.reflect.InvocationTargetException

class AdaptiveBannerFactory : Function1<Context, View> {
    /**
     * The bounds are computed even when widthPixels is nonzero, so a non-UI context throws here.
     * Example: 1080 px at density 2.75 gives an adWidth of 392 dp, because toInt truncates 392.7.
     */
    override fun invoke(context: Context): View {
        // Determine the screen width to use for the ad width.
        val bounds = currentWindowMetrics(context).bounds
        val rect = Rect().apply {
            left = bounds.left
            right = bounds.right
            top = bounds.top
            bottom = bounds.bottom
        }
        val displayMetrics = context.resources.displayMetrics

        val widthPixels = displayMetrics.widthPixels.toFloat()

        var adWidthPixels: Float = widthPixels

        // If the display width is unknown, fall back to the window bounds width.
        if (adWidthPixels == 0f) {
            adWidthPixels = rect.width().toFloat()
        }

        val density = displayMetrics.density

        val adWidth = (adWidthPixels / density).toInt()

        // Create a new ad view.
        return AdView(context).apply {
            // The returned height depends on this width and on the current orientation, and the
            // width must be in dp.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            loadAd(AdRequest.Builder().build())
        }
    }

    // Current window bounds and insets of a UI context (an Activity or an InputMethodService, possibly wrapped).
    private fun currentWindowMetrics(context: Context): WindowMetricsHolder {
        // From API 30, WindowManager reports the bounds and insets directly, so no unwrapping is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = context.getSystemService(WindowManager::class.java)
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowManager.currentWindowMetrics.windowInsets)
            val bounds = windowManager.currentWindowMetrics.bounds
            return WindowMetricsHolder(bounds, insets)
        }
        var current = context
        // Follows baseContext links until it reaches an Activity or InputMethodService. A wrapper
        // with a null baseContext falls through to the checks below, which throw unless it is one
        // of those two types.
        while (current is ContextWrapper) {
            if (current !is Activity && current !is InputMethodService) {
                val base = current.baseContext
                if (base != null) {
                    current = base
                    continue
                }
            }
            if (current is Activity) {
                return activityWindowMetrics(current)
            }
            if (current !is InputMethodService) {
                throw IllegalArgumentException("$context is not a UiContext")
            }
            // An input method service gets the full real display size with empty insets, read
            // through the original context.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            val rect = Rect(0, 0, point.x, point.y)
            val insets = WindowInsetsCompat.Builder().build()
            return WindowMetricsHolder(rect, insets)
        }
        throw IllegalArgumentException("Context $context is not a UiContext")
    }

    /**
     * From API 30 it uses WindowManager bounds, on 29 the hidden windowConfiguration bounds, on 28
     * WindowBoundsUtil, and below that the display rect size. Only API 30 and up read real insets.
     */
    private fun activityWindowMetrics(activity: Activity): WindowMetricsHolder {
        val sdk = Build.VERSION.SDK_INT
        val bounds: Rect = if (sdk >= Build.VERSION_CODES.R) {
            activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
        } else if (sdk >= Build.VERSION_CODES.Q) {
            // Read the hidden window configuration bounds through reflection.
            val configuration = activity.resources.configuration
            // Any of the four caught reflection failures logs a warning and falls back to the same
            // WindowBoundsUtil computation used on API 28.
            try {
                val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                field.isAccessible = true
                val windowConfiguration = field.get(configuration)
                val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration) as Rect
                Rect(rect)
            } catch (e: NoSuchFieldException) {
                Log.w("e", e)
                WindowBoundsUtil.computeBounds(activity)
            } catch (e: NoSuchMethodException) {
                Log.w("e", e)
                WindowBoundsUtil.computeBounds(activity)
            } catch (e: IllegalAccessException) {
                Log.w("e", e)
                WindowBoundsUtil.computeBounds(activity)
            } catch (e: InvocationTargetException) {
                Log.w("e", e)
                WindowBoundsUtil.computeBounds(activity)
            }
        } else if (sdk >= Build.VERSION_CODES.P) {
            WindowBoundsUtil.computeBounds(activity)
        } else {
            val rect = Rect()
            val display = activity.windowManager.defaultDisplay
            // getRectSize leaves out system decorations such as the navigation bar, so this rect
            // can be smaller than the real display.
            display.getRectSize(rect)
            if (!activity.isInMultiWindowMode) {
                // Add the navigation bar back when it is the only gap to the real display size.
                val realSize = Point()
                display.getRealSize(realSize)
                val resources = activity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                val bottom = rect.bottom + navigationBarHeight
                // Example: a bottom of 1794 plus a 126 px bar gives 1920, which matches a real
                // height of 1920, so the bottom is extended. If it does not match, the same test
                // is tried on the right edge.
                if (bottom == realSize.y) {
                    rect.bottom = bottom
                } else {
                    val right = rect.right + navigationBarHeight
                    if (right == realSize.x) {
                        rect.right = right
                    }
                }
            }
            rect
        }
        val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                throw Exception("Incompatible SDK version")
            }
            WindowInsetsHelper.currentWindowInsets(activity)
        } else {
            WindowInsetsCompat.Builder().build()
        }
        return WindowMetricsHolder(BoundsRect(bounds), insets)
    }

    companion object {
        /**
         * A single shared instance, so callers pass the same factory object each time.
         */
        val factory = AdaptiveBannerFactory()
    }
}
