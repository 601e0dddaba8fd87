/*
 * Groups three bundled font resources into one Compose FontFamily, so text styles pick the normal,
 * semi-bold or bold upright face by FontWeight.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zenrizo.makedecision.R

object AppFonts {
	val fontFamily = FontFamily(
		Font(R.font.poppins_regular, FontWeight.Normal, FontStyle.Normal),
		Font(R.font.poppins_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
		Font(R.font.poppins_bold, FontWeight.Bold, FontStyle.Normal)
	)

}
