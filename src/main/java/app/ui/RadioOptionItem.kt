/*
 * Draws one row of a single-choice list: a themed radio button followed by the label at the given
 * index. The selection state lives with the caller. The row only compares its own index with
 * selectedIndex and reports taps through onSelect.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

class RadioOptionItem(
    private val options: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within options, or the list lookup throws; OptionListBuilder only
        // passes indices from 0 until options.size.
        val option = options[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = (index == selectedIndex),
                onClick = { onSelect(index) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppTheme.colors.getAccentColor,
                    unselectedColor = AppTheme.colors.getTextColor,
                    disabledSelectedColor = Color.Transparent,
                    disabledUnselectedColor = Color.Transparent
                )
            )
            Text(
                text = option,
                color = AppTheme.colors.getTextColor,
                style = AppTheme.typography.normalTextSmall2,
            )
        }
    }
}
