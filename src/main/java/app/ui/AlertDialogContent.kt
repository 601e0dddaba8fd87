/*
 * Renders the body of an exit-confirmation dialog: a warning icon, the warning_exit_message text
 * and a single confirm button, stacked and centered inside a rounded accent-colored card. Its only
 * behavior is that tapping the button forwards to the caller's onClick, so showing and dismissing
 * the dialog stay with the caller. Every size goes through Dimens.sdpResourceToDp rather than
 * plain dp values.
 */
package app.ui

import com.zenrizo.makedecision.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun AlertDialogContent(
    onClick: () -> Unit
) {
    // Padding comes before clip and background, so the 16-unit margin stays outside the rounded
    // accent fill; putting background first would paint the margin as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.sdpResourceToDp(16))
            .clip(RoundedCornerShape(Dimens.sdpResourceToDp(12)))
            .background(AppTheme.colors.getAccentColor),
        verticalArrangement = Arrangement.Top
    ) {
        // The inner column adds an 8-unit inset and centers each child horizontally within the
        // card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sdpResourceToDp(8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon is 42 units and tinted with the tertiary color, so it sits on the accent
            // background of the outer column.
            Icon(
                imageVector = Icons.TwoTone.Warning,
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.sdpResourceToDp(42)),
                tint = AppTheme.colors.getTertiaryColor
            )


            // An 8-unit gap separates the icon from the message.
            Spacer(modifier = Modifier
                .height(Dimens.sdpResourceToDp(8)))

            // The message is centered and uses the smaller body style, so longer translations wrap
            // into centered lines.
            Text(
                stringResource(id = R.string.warning_exit_message),
                color = AppTheme.colors.getTextColor,
                style = AppTheme.typography.normalTextSmall,
                textAlign = TextAlign.Center
            )

            // A matching 8-unit gap keeps the message evenly spaced between the icon and the
            // button.
            Spacer(modifier = Modifier
                .height(Dimens.sdpResourceToDp(8)))

            // The lambda only forwards the tap, and the button does no dismissing of its own; the
            // primary container color sets it apart from the accent card.
            Button(
                onClick = { onClick() },
                modifier = Modifier.padding(Dimens.sdpResourceToDp(4)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.getPrimaryColor
                ),
            ) {

                // The label is the bold yes string.
                Text(
                    text = stringResource(R.string.yes),
                    color = AppTheme.colors.getTextColor,
                    style = AppTheme.typography.normalText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
