/*
 * Checks the persistent list and long-keyed tree by what they return, leaning on identity: an
 * operation that changes nothing must return the same object, and a stored bucket must come back
 * as itself.
 */
package persistent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PersistentTest {
    /**
     * Folding the reversed values prepends each in turn, so the list reads in argument order; this
     * helper shadows Kotlin's listOf, hence the qualified calls for plain lists.
     */
    private fun listOf(vararg values: Any) =
        values.reversed().fold(PersistentList.EMPTY) { list, value -> PersistentList(value, list) }

    @Test
    fun listRemovesTheFirstMatchIteratesAndFindsNodes() {
        val list = listOf("a", "b", "a", "c")
        assertEquals(kotlin.collections.listOf("a", "b", "a", "c"), list.toList())
        assertEquals(kotlin.collections.listOf("b", "a", "c"), list.remove("a").toList())
        assertEquals(kotlin.collections.listOf("a", "a", "c"), list.remove("b").toList())
        assertSame(list, list.remove("x"))
        assertEquals("c", list.nodeAt(3).value)
        // Counting from 0, index 4 is one past the last of four nodes and must give EMPTY itself.
        assertSame(PersistentList.EMPTY, list.nodeAt(4))
    }

    @Test
    fun treeKeepsEveryKeyFindableThroughRotations() {
        // Ascending, descending and zig-zag inserts force single and double rotations both ways.
        val orders = kotlin.collections.listOf(
            (1L..40L).toList(), (40L downTo 1L).toList(), (1L..20L).flatMap { kotlin.collections.listOf(it, 41 - it) },
            kotlin.collections.listOf(50L, 10L, 30L, 20L, 25L, 5L, 7L, 6L, 90L, 70L, 80L, 75L)
        )
        // The zig-zag order pairs k with 41 − k for k in 1..20, giving 1, 40, 2, 39 and so on
        // through all of 1..40.
        for (keys in orders) {
            val buckets = keys.associateWith { listOf("v$it") }
            var holder = PersistentLongTreeHolder.EMPTY
            for (key in keys) holder = PersistentLongTreeHolder(holder.root.put(key, buckets.getValue(key)))
            for (key in keys) assertSame("key $key of $keys", buckets.getValue(key), holder.root.get(key))
            assertNull(holder.root.get(1000))
            assertEquals(keys.size, holder.root.height)
        }
    }

    @Test
    fun putWithTheSameBucketKeepsTheTreeAndANewBucketReplacesIt() {
        val bucket = listOf("x")
        val tree = PersistentLongTree.EMPTY.put(5, bucket).put(3, listOf("y"))
        // Putting the identical bucket again must return the same tree, while a different bucket
        // under the same key replaces the old one.
        assertSame(tree, tree.put(5, bucket))
        val other = listOf("z")
        assertSame(other, tree.put(5, other).get(5))
    }

    @Test
    fun pairsAreEqualByBothParts() {
        assertEquals(Pair("a", 1), Pair("a", 1))
        assertEquals(Pair("a", 1).hashCode(), Pair("a", 1).hashCode())
        assert(Pair("a", 1) != Pair("a", 2) && Pair("a", 1) != Pair("b", 1))
    }
}
