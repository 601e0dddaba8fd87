/*
 * Gives every declaration a QualifiedName, from which LookupKeys derives its registry key.
 */
package descriptors

import names.QualifiedName

/**
 * A named declaration whose key can be looked up in registry.Registry.
 */
interface Declaration {
    val name: QualifiedName
}
