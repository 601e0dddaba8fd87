/*
 * Holds the dialog's visibility, window properties, selection and callbacks as fields. When
 * invoked inside a composition, it forwards them unchanged and positionally to SettingsDialog, so
 * their order must match that function's parameters.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

class SettingsDialogCall(
    private val visible: Boolean,
    private val properties: DialogProperties,
    private val onDismiss: () -> Unit,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        SettingsDialog(
            visible,
            properties,
            onDismiss,
            selectedIndex,
            onSelect,
            onConfirm,
            onClose
        )
    }
}
