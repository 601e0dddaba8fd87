/*
 * Shows the localized yes label as one centred line, ellipsized when it does not fit, in the
 * theme's card colour and small text style. As a RowScope extension it can only be called inside a
 * Row.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import com.zenrizo.makedecision.R

@Composable
fun RowScope.HomeYesButtonTextOneLine(){
    Text(text = stringResource(id = R.string.yes),
        color = AppTheme.colors.getCardColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.normalTextSmall2)
}
