/*
 * Label for the question screen's back button, passed as a RowScope slot, drawn in the text colour
 * with the normalText style.
 */
package app.ui

import com.zenrizo.makedecision.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

/**
 * Because this is an object, the lambda is created once and every caller shares the same instance.
 */
internal object QuestionBackLabel {
    /**
     * Button-content slot label; unlike the other two labels, no maxLines or ellipsis is set.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.back),
            color = AppTheme.colors.getTextColor,
            style = AppTheme.typography.normalText
        )
    }
}
