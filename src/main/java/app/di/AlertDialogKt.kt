/*
 * Draws a modal connection-warning card with a warning icon, the check-connection message and one
 * Ok button. When hidden is true the function returns before composing the Dialog, so callers show
 * and remove it by toggling that flag. With the default properties, back presses and outside taps
 * do not dismiss it, so the dialog stays until the caller hides it, typically from onClick. Colors
 * and text styles come from AppTheme, and every size passes through Dimens.sdpResourceToDp.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme
import app.theme.Dimens
import com.zenrizo.makedecision.R

@Composable
fun AlertDialog(
    hidden: Boolean = false,
    dialogProperties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    ),
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
) {
    if (hidden) return

    // Padding is applied before clip and background, so the 16-unit margin stays transparent and
    // only the inner area is drawn as a rounded card; usePlatformDefaultWidth set to false lets
    // fillMaxWidth span the screen instead of the platform dialog width.
    Dialog(onDismissRequest = onDismissRequest, properties = dialogProperties) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sdpResourceToDp(16))
                .clip(RoundedCornerShape(Dimens.sdpResourceToDp(12)))
                .background(AppTheme.colors.getCardColor),
            verticalArrangement = Arrangement.Top
        ) {
            // The inner column centers the icon, message and button horizontally and stacks them
            // from the top, with 8-unit spacers between them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.sdpResourceToDp(8)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                Icon(
                    imageVector = Icons.TwoTone.Warning,
                    contentDescription = "",
                    modifier =Modifier.size(Dimens.sdpResourceToDp(42)),
                    tint = AppTheme.colors.getTertiaryColor
                )

                Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(8)))

                Text(
                    text = stringResource(R.string.lbl_check_connection),
                    color = AppTheme.colors.getTextColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.normalTextSmall
                )

                Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(8)))

                // The button only calls onClick and does not hide the dialog, so hiding it is left
                // to the caller.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier.padding(Dimens.sdpResourceToDp(4)),
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.getPrimaryColor)
                ){

                    // The label uses the card color so that it contrasts with the primary-colored
                    // button behind it.
                    androidx.compose.material3.Text(
                        text = "Ok",
                        style = AppTheme.typography.normalTextSmall,
                        color = AppTheme.colors.getCardColor
                    )
                }
            }
        }
    }
}
