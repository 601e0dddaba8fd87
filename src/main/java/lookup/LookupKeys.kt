/*
 * Turns a declaration into its registry key, the plain string of its qualified name.
 */
package lookup

import descriptors.Declaration

object LookupKeys {
    /** The registry key of a declaration: its qualified name. */
    @JvmStatic
    fun keyOf(declaration: Declaration): String = declaration.name.asString()
}
