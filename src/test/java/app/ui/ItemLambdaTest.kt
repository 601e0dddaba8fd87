/*
 * Pins down ItemLambda's behaviour by kind. Kind 3 looks a name up in QualifiedNameValues, 2
 * checks a declaration's key in Registry, and 1 reads a list by index.
 */
package app.ui

import descriptors.Declaration
import names.QualifiedName
import names.QualifiedNameValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import registry.Registry

class ItemLambdaTest {
    private fun name(value: String) = QualifiedName(value)

    @Test
    fun lookupPrefersTheNameItselfThenItsParent() {
        val values = QualifiedNameValues(mapOf(name("a.b") to "parent", name("a.b.c") to "self", name("a") to "grandparent"))
        val lookup = ItemLambda(values, 3)
        assertEquals("self", lookup(name("a.b.c")))
        assertEquals("parent", lookup(name("a.b.x")))
        // Only one parent is tried: the parent of a.b.x.y, a.b.x, is absent, and a.b two levels up
        // is never reached.
        assertNull(lookup(name("a.b.x.y")))
        assertEquals("grandparent", ItemLambda(QualifiedNameValues(mapOf(name("a") to "grandparent")), 3)(name("a")))
        assertNull(ItemLambda(QualifiedNameValues(mapOf(name("") to "root")), 3)(name("a.b")))
    }

    @Test
    fun registryCheckAndListRead() {
        val declaration = object : Declaration { override val name = name("app.Known") }
        // Registry is process-wide, so this entry stays in place for later tests in the same JVM.
        Registry.knownKeys["app.Known"] = Unit
        assertTrue(ItemLambda(declaration, 2)(null) as Boolean)
        assertFalse(ItemLambda(object : Declaration { override val name = name("app.Other") }, 2)(null) as Boolean)
        // A non-integer index gives null, while an integer past the end throws.
        assertNull(ItemLambda(listOf("x", "y"), 1)(1.7))
        assertThrows(IndexOutOfBoundsException::class.java) { ItemLambda(listOf("x"), 1)(3) }
    }
}
