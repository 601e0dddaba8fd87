package com.google.android.gms.internal.ads

import names.QualifiedName

/**
 * Values stored by qualified name, read by app.ui.ItemLambda kind 3.
 */
class cM(@JvmField val t: Map<QualifiedName, Any?>)
