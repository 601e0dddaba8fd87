/*
 * Builds the app's text styles from AppFonts, with sizes scaled through getSsp, next to a wrapped
 * Material 3 Typography. Each style is a composable getter, so it is rebuilt on every read with
 * the current LocalDensity and dimen resources. As a data class, its equality depends only on the
 * wrapped Typography.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class MaterialTypography(val materialTypography: Typography) {

	/**
	 * Sizes pass through the sdp lookup, e.g. 22 maps to _18sdp. Letter spacings under 1.2, such
	 * as 0.5f, truncate to 0 and stay plain dp.
	 */
	val normalText: TextStyle @Composable get() =
		TextStyle(
			fontSize = 22.getSsp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.5f.getSsp(),
			lineHeight = 32.getSsp()
		)
	val normalTextBold: TextStyle @Composable get() =
		TextStyle(
			fontSize = 22.getSsp(),
			fontWeight = FontWeight.ExtraBold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.5f.getSsp(),
			lineHeight = 32.getSsp()
		)
	val normalTextSmall: TextStyle @Composable get() =
		TextStyle(
			fontSize = 16.getSsp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.3f.getSsp(),
			lineHeight = 22.getSsp()
		)
	/**
	 * A line height of 20 maps to _16sdp, against a font size of 18 that maps to _15sdp.
	 */
	val normalTextSmall2: TextStyle @Composable get() =
		TextStyle(
			fontSize = 18.getSsp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.3f.getSsp(),
			lineHeight = 20.getSsp()
		)

	val titleLarge: TextStyle @Composable get() =
		TextStyle(
			fontSize = 32.getSsp(),
			fontWeight = FontWeight.ExtraBold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.1f.getSsp(),
			lineHeight = 40.getSsp()
		)

	val titleNormal: TextStyle @Composable get() =
		TextStyle(
			fontSize = 24.getSsp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = (-0.1f).getSsp(),
			lineHeight = 26.getSsp()
		)

	val titleNormal2: TextStyle @Composable get() =
		TextStyle(
			fontSize = 22.getSsp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.fontFamily,
			letterSpacing = 0.3f.getSsp(),
			lineHeight = 22.getSsp()
		)


}
