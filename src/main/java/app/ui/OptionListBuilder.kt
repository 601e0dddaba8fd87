/*
 * Supplies LazyColumn content that emits one item per option label and draws each item through
 * RadioOptionItem, sharing the same selection index and callback across all items.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope

class OptionListBuilder(
    private val options: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        scope.items(count = options.size) { index ->
            RadioOptionItem(options = options, selectedIndex = selectedIndex, onSelect = onSelect)(this, index)
        }
    }
}
