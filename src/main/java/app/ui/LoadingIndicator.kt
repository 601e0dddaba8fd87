/*
 * While the flag is true, shows a full-screen, half-transparent black overlay with a centred
 * progress spinner in the theme's accent colour; when it is false, nothing is emitted.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun LoadingIndicator(showIndicator: Boolean){
    // Toggling the flag adds or removes the whole overlay, so taps reach the content again once it
    // is false.
    if (showIndicator) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                // Swallows taps so the content below cannot be used while loading
                .pointerInput(Unit) { detectTapGestures(onTap = {}) },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = AppTheme.colors.getAccentColor,
                strokeWidth = Dimens.sdpResourceToDp(8)
            )
        }
    }
}
