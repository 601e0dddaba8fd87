/*
 * Label for the question screen's warning, one line long, in the text colour. It is shared as a
 * single RowScope lambda.
 */
package app.ui

import com.zenrizo.makedecision.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/**
 * Like the other question labels, this object only holds a lambda value, which callers pass
 * directly as button content.
 */
internal object QuestionWarningLabel {
    /**
     * Warning label kept to one line; longer text is ellipsized instead of wrapping and growing
     * the row.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.warning),
            color = AppTheme.colors.getTextColor,
            style = AppTheme.typography.normalText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
