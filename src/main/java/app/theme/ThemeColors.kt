/*
 * Holds the app palette as Compose state. Every constructor argument is wrapped in mutableStateOf,
 * and the get-prefixed properties return each state's current value, so composables that read them
 * are registered as readers of that state.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ThemeColors(
	accentColor: Color,
	primaryColor: Color,
	secondaryColor: Color,
	tertiaryColor: Color,
	shadowColor: Color,
	backgroundColor: Color,
	cardColor: Color,
	borderColor: Color,
	textColor: Color,
	hintColor: Color,
	gradientBackgroundColor: List<Color>,
	gradientBackgroundColor2: List<Color>,
	tasksColor: List<Color>,
	popupBackgroundColor: List<Color>
) {
	/**
	 * Parameters and fields share names, so each initializer reads the constructor argument, not
	 * the field being declared.
	 */
	private val accentColor = mutableStateOf(accentColor)
	private val primaryColor = mutableStateOf(primaryColor)
	private val secondaryColor = mutableStateOf(secondaryColor)
	private val tertiaryColor = mutableStateOf(tertiaryColor)
	private val backgroundColor = mutableStateOf(backgroundColor)
	private val cardColor = mutableStateOf(cardColor)
	private val borderColor = mutableStateOf(borderColor)
	private val textColor = mutableStateOf(textColor)
	private val hintColor = mutableStateOf(hintColor)
	private val gradientBackgroundColor = mutableStateOf(gradientBackgroundColor)
	private val gradientBackgroundColor2 = mutableStateOf(gradientBackgroundColor2)
	private val tasksColor = mutableStateOf(tasksColor)
	private val shadowColor = mutableStateOf(shadowColor)
	private val popupBackgroundColor = mutableStateOf(popupBackgroundColor)

	/**
	 * Reading .value during composition subscribes the caller; outside composition it only returns
	 * the current color.
	 */
	val getCardColor: Color get() = cardColor.value
	val getShadowColor: Color get() = shadowColor.value

	val getBackgroundColor: Color get() = backgroundColor.value

	val getPrimaryColor: Color get() = primaryColor.value
	val getTextColor: Color get() = textColor.value
	val getHintColor: Color get() = hintColor.value
	val getTertiaryColor: Color get() = tertiaryColor.value
	val getAccentColor: Color get() = accentColor.value
	val getBorderColor: Color get() = borderColor.value
	val getSecondaryColor: Color get() = secondaryColor.value
}
