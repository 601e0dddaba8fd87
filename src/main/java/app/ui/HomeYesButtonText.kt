/*
 * Label for the home screen's "yes" button. Its colour and style match HomeNoButtonText.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.zenrizo.makedecision.R

/**
 * As a RowScope extension it can only be called inside a Row. Shows the "yes" string, centred.
 */
@Composable
fun RowScope.HomeYesButtonText(){
    // This text can wrap. HomeYesButtonTextOneLine shows the same string on a single line in
    // normalTextSmall2.
    Text(text = stringResource(id = R.string.yes),
        color = AppTheme.colors.getCardColor,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.normalTextSmall)
}
