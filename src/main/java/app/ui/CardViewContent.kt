/*
 * Draws one card row: a 32-unit icon tinted with the accent color, a 4-unit gap and a one-line
 * title, vertically centered, inside 16 units of horizontal and 12 of vertical padding. It is
 * declared on ColumnScope, so it can only be called inside a Column, although the body never uses
 * that receiver.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun ColumnScope.CardViewContent(
    icon: ImageVector,
    title: String
) {
    // The row fills the width, so Arrangement.Start pins the icon and title to the left edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.sdpResourceToDp(16),
                vertical = Dimens.sdpResourceToDp(12)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            icon,
            contentDescription = "",
            modifier = Modifier.size(Dimens.sdpResourceToDp(32)),
            tint = AppTheme.colors.getAccentColor
        )

        Spacer(
            modifier = Modifier
                .width(Dimens.sdpResourceToDp(4))
        )

        // A title longer than the remaining width is cut to one line and ends in an ellipsis.
        Text(
            text = title,
            modifier = Modifier,
            color = AppTheme.colors.getTextColor,
            style = AppTheme.typography.titleNormal2,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}
