/*
 * Turns design numbers into Compose sizes by looking them up among app dimen resources named by an
 * sdp pattern. The getSsp extensions pass a number through Dimens.sdpResourceToDp and convert the
 * Dp to sp with the current LocalDensity, while the dp extensions use the number directly as dp.
 */
package app.theme

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zenrizo.makedecision.MyApplication

@Composable
fun Float.getSsp(): TextUnit {
	val logicalDensity = LocalDensity.current
	return with(logicalDensity) { Dimens.sdpResourceToDp(this@getSsp).toSp() }
}

@Composable
fun Float.dp(): TextUnit {
	return with(LocalDensity.current) { dp.toSp() }
}

@Composable
fun Int.getSsp(): TextUnit {
	val logicalDensity = LocalDensity.current
	return with(logicalDensity) { Dimens.sdpResourceToDp(this@getSsp).toSp() }
}

@Composable
fun Int.dp(): TextUnit {
	return with(LocalDensity.current) { dp.toSp() }
}

object Dimens {
	/**
	 * Get current sdp resource to dp value
	 */
	fun sdpResourceToDp(px: Int): Dp {
		// Dividing by 1.2 and truncating gives the resource number, e.g. 22 gives 18.33, so 18 and
		// the name _18sdp. An input of 0, or of 720 and up, gives no name.
		val newValue = (px / 1.2f).toInt()

		val postfix = when {
			newValue in 1..599 -> "_${newValue}sdp"
			newValue in -59..-1 -> "_minus${Math.abs(newValue)}sdp"
			else -> null
		}

		// Without an application instance or a name, the input stays as dp. A found dimen's pixel
		// size is divided by density to get dp.
		return MyApplication.instance?.let { context: Context ->
			postfix?.let {
				val dimenValue =
					context.resources.getDimension(
						context.resources.getIdentifier(postfix, "dimen", context.packageName)
					)
				val dp = dimenValue / context
					.resources
					.displayMetrics
					.density
				dp.dp
			} ?: px.dp
		} ?: px.dp
	}

	/**
	 * Get current sdp resource to dp value
	 */
	fun sdpResourceToDp(px: Float): Dp {
		// Fractions truncate the same way, so 0.5f gives 0 and falls back to 0.5.dp.
		val newValue = (px / 1.2f).toInt()

		val postfix = when {
			newValue in 1..599 -> "_${newValue}sdp"
			newValue in -59..-1 -> "_minus${Math.abs(newValue)}sdp"
			else -> null
		}

		return MyApplication.instance?.let { context: Context ->
			postfix?.let {
				val dimenValue =
					context.resources.getDimension(
						context.resources.getIdentifier(postfix, "dimen", context.packageName)
					)
				val dp = dimenValue / context
					.resources
					.displayMetrics
					.density
				dp.dp
			} ?: px.dp
		} ?: px.dp
	}
}
