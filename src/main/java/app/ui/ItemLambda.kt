package app.ui

import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import descriptors.Declaration
import lookup.LookupKeys
import naming.NameUtils
import names.QualifiedName
import names.QualifiedNameValues
import registry.Registry

/**
 * Element / callback functors.
 * variant 0: selected-item callback — `{ selectedItem = it }`.
 * variant 1: reads `items[it]` and yields `null`.
 * variant 2: checks whether the target's key is registered.
 * variant 3: finds the value stored for the name itself or its parent,
 *            preferring the entry with the shortest relative name.
 */
internal class ItemLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // p1 may be any Number and is truncated by toInt; for example, 2.7 selects item 2.
            0 -> { val idx = (p1 as Number).toInt(); (target as HomeViewModel).setSelectedItem(idx); Unit }
            // The element is read and discarded, so the result is always null, and an out-of-range
            // index throws IndexOutOfBoundsException.
            1 -> { val idx = (p1 as Number).toInt(); (target as List<*>)[idx]; null }
            2 -> Registry.knownKeys.containsKey(LookupKeys.keyOf(target as Declaration))
            else -> {
                val name = p1 as QualifiedName
                val values = (target as QualifiedNameValues).values
                val matches = LinkedHashMap<QualifiedName, Any?>()
                for (entry in values.entries) {
                    // An entry matches the name itself or its direct parent, and a root name
                    // matches only itself.
                    if ((name == entry.key) || ((if (!name.isRoot()) name.parent() else null) == entry.key)) {
                        matches[entry.key] = entry.value
                    }
                }
                // Without any match, the result is null.
                val result = if (matches.isEmpty()) null else matches
                result?.let{
                    // On equal tail lengths minByOrNull keeps the first entry, and LinkedHashMap
                    // preserves the stored values' iteration order.
                    it.entries.minByOrNull { (entryName, _) ->
                        NameUtils.tail(entryName, name).asString().length
                    }
                }?.value
            }
        }
}
