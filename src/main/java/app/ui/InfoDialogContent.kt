/*
 * Builds the info dialog body as a rounded card holding a centred column with an icon, question
 * text, answer text and a confirm button. Colours and typography come from AppTheme, and every
 * size goes through Dimens.sdpResourceToDp. The only interaction is the button, which forwards to
 * onDismissDialog.
 */
package app.ui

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
import androidx.compose.material.icons.twotone.Face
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
import app.theme.AppTheme
import app.theme.Dimens
import com.zenrizo.makedecision.R

/**
 * Content of the info dialog: an icon, a question and its answer, and a button
 * that dismisses the dialog.
 */
@Composable
internal fun InfoDialogContent(
    onDismissDialog: () -> Unit,
) {
    // Padding comes before clip and background, so the 16 margin stays outside the card and the
    // background fills only the rounded 12-corner shape inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.sdpResourceToDp(16))
            .clip(RoundedCornerShape(Dimens.sdpResourceToDp(12)))
            .background(AppTheme.colors.getBackgroundColor),
        verticalArrangement = Arrangement.Top
    ) {

        // The inner column adds 8 more padding, stacks its children from the top and centres each
        // one horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sdpResourceToDp(8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint uses the text colour so the icon matches the two text lines below it.
            Icon(
                imageVector = Icons.TwoTone.Face,
                contentDescription = "",
                modifier = Modifier.size(Dimens.sdpResourceToDp(42)),
                tint = AppTheme.colors.getTextColor
            )
            // The spacers leave gaps of 8, 4 and 8 between the icon, question, answer and button.
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(8)))
            // Both texts are centred and share the same small style, so only their string
            // resources differ.
            Text(
                text = stringResource(id = R.string.question),
                color = AppTheme.colors.getTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.normalTextSmall
            )
            // The smaller gap of 4 keeps the question and answer closer together than the icon and
            // button.
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(4)))
            Text(
                text = stringResource(id = R.string.answer),
                color = AppTheme.colors.getTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.normalTextSmall
            )
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(8)))
            // The button itself only calls onDismissDialog, so closing the dialog depends on the
            // lambda the caller passes; its label is HomeYesButtonText.
            Button(
                modifier = Modifier.padding(Dimens.sdpResourceToDp(4)),
                onClick = { onDismissDialog() },
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.getPrimaryColor),
                content = { HomeYesButtonText() }
            )
        }
    }
}
