/*
 * Strips a dotted prefix from a qualified name by comparing the string forms.
 */
package naming

import names.QualifiedName

object NameUtils {
    /**
     * The part of name after prefix: root when they are equal, name itself when it is not under
     * prefix. tail("a.b.c", "a") is "b.c".
     */
    @JvmStatic
    fun tail(name: QualifiedName, prefix: QualifiedName): QualifiedName = when {
        name == prefix -> QualifiedName("")
        prefix.isRoot() -> name
        // The trailing dot stops a partial segment from matching: tail(ab.c, a) falls through to
        // else and returns ab.c unchanged.
        name.asString().startsWith(prefix.asString() + ".") ->
            QualifiedName(name.asString().removePrefix(prefix.asString() + "."))
        else -> name
    }
}
