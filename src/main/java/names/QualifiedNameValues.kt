package names

/**
 * Values stored by qualified name, read by app.ui.ItemLambda kind 3.
 */
class QualifiedNameValues(@JvmField val values: Map<QualifiedName, Any?>)
