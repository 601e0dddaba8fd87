package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Calls CardView again with the same title, icon and click handler
@Composable
fun CardViewInvoker(title: String, icon: ImageVector, onClick: () -> Unit) {
    // Forwards all three arguments unchanged and adds nothing of its own.
    CardView(
        text = title,
        icon = icon,
        onClick = onClick
    )
}
