/*
 * Wraps a dotted name string. parent drops the last segment, so a.b.c gives a.b, a gives the root,
 * and the root gives itself.
 */
package names

/**
 * A dotted name such as "a.b.c". The root name is the empty one.
 */
data class QualifiedName(private val value: String) {
    fun isRoot(): Boolean = value.isEmpty()

    fun parent(): QualifiedName = QualifiedName(value.substringBeforeLast('.', ""))

    fun asString(): String = value
}
