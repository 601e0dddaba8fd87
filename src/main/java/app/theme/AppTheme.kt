/*
 * Holds one fixed palette and one type scale, with no dark or dynamic variant. The UI files read
 * these through getters such as getCardColor and styles such as normalText.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/**
 * The app's one palette and type scale.
 */
object AppTheme {
    /**
     * Colours are ARGB. For example, 0x33000000 is black at alpha 0x33 (51 of 255, about 20%), and
     * every other colour here is fully opaque.
     */
    val colors = ThemeColors(
        accentColor = Color(0xFFFF7043),
        primaryColor = Color(0xFF3949AB),
        secondaryColor = Color(0xFFC5CAE9),
        tertiaryColor = Color(0xFFE53935),
        shadowColor = Color(0x33000000),
        backgroundColor = Color(0xFFF5F5F5),
        cardColor = Color(0xFFFFFFFF),
        borderColor = Color(0xFF1A237E),
        textColor = Color(0xFF212121),
        hintColor = Color(0xFF9E9E9E),
        gradientBackgroundColor = listOf(Color(0xFFF5F5F5), Color(0xFFC5CAE9)),
        gradientBackgroundColor2 = listOf(Color(0xFFC5CAE9), Color(0xFF3949AB)),
        tasksColor = listOf(Color(0xFF3949AB), Color(0xFFFF7043)),
        popupBackgroundColor = listOf(Color(0xFFFFFFFF), Color(0xFFF5F5F5))
    )

    /**
     * Built from the Material 3 default Typography.
     */
    val typography = MaterialTypography(Typography())
}
