/*
 * Renders the body of a settings card: a header with a centered title and a close icon, a radio
 * list of options, and a full-width save button. Selection state and every action stay with the
 * caller. The close icon calls onClose, a row tap passes its index to onSelect, and the button
 * calls onConfirm. The list is built by handing an OptionListBuilder to LazyColumn as its content
 * lambda.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.zenrizo.makedecision.R
import app.theme.AppTheme
import app.theme.Dimens

class SettingsDialogContent(
    private val onConfirm: () -> Unit,
    private val onClose: () -> Unit,
    private val options: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Padding comes before clip and background. As a result, the rounded card is inset by the
        // sdpResourceToDp(16) padding instead of touching the outer edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sdpResourceToDp(16))
                .clip(RoundedCornerShape(Dimens.sdpResourceToDp(12)))
                .background(AppTheme.colors.getCardColor),
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.sdpResourceToDp(16)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // A full-width Box overlays both children. The title centers on the whole width
                // while the close icon pins to the end, so the icon does not push the title off
                // center.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Icon(
                        imageVector = Icons.TwoTone.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .size(Dimens.sdpResourceToDp(32))
                            .align(Alignment.CenterEnd)
                            .clickable(onClick = onClose),
                        tint = AppTheme.colors.getTextColor
                    )
                    Text(
                        text = stringResource(R.string.mdl_setting),
                        color = AppTheme.colors.getTextColor,
                        style = AppTheme.typography.titleNormal,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                // OptionListBuilder implements (LazyListScope) -> Unit, which lets it be passed
                // directly as the content parameter.
                LazyColumn(content = OptionListBuilder(
                    options = options,
                    selectedIndex = selectedIndex,
                    onSelect = onSelect
                ))
                Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(8)))
                // The horizontal padding is applied after fillMaxWidth, so the button spans the
                // card width minus the sdpResourceToDp(42) padding on each side.
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.getAccentColor),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.sdpResourceToDp(42))
                ) {
                    // The card color serves as the label color, contrasting with the
                    // accent-colored button container.
                    Text(stringResource(R.string.save), color = AppTheme.colors.getCardColor, style = AppTheme.typography.normalTextSmall)
                }
            }
        }
    }
}
