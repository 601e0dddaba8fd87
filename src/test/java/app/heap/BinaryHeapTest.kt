/*
 * Tests BinaryHeap against its invariants after every change: each node's index matches its slot,
 * and no child is smaller than its parent. Node records the owner and slot the heap gives it and
 * compares by value.
 */
package app.heap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import tasks.HeapNode
import tasks.HeapOwner

class BinaryHeapTest {
    private class Node(val value: Int) : HeapNode {
        var owner: HeapOwner? = null
        private var slot = -1
        override fun setHeap(heap: HeapOwner?) { owner = heap }
        override fun getIndex() = slot
        override fun setIndex(index: Int) { slot = index }
        override fun compareTo(other: HeapNode) = value.compareTo((other as Node).value)
    }

    /**
     * Counting non-null slots assumes the heap keeps its nodes packed from slot 0 and nulls the
     * freed slots.
     */
    private fun BinaryHeap.size() = items!!.count { it != null }

    private fun BinaryHeap.checkHeap() {
        val nodes = items!!.take(size()).map { it as Node }
        nodes.forEachIndexed { i, node ->
            assertEquals("index of ${node.value}", i, node.index)
            // The parent of slot i is (i - 1) / 2, so slots 3 and 4 both have parent 1.
            if (i > 0) assert(nodes[(i - 1) / 2].value <= node.value) { "heap order at $i" }
        }
    }

    @Test
    fun insertKeepsTheSmallestFirstAndEachNodesIndex() {
        val heap = BinaryHeap()
        val nodes = listOf(9, 4, 7, 1, 8, 2, 6, 3, 5).map(::Node)
        nodes.forEach { heap.insert(it); heap.checkHeap() }
        assertEquals(1, (heap.items!![0] as Node).value)
        // The first node inserted, 9, must have been told its heap.
        assertSame(heap, nodes[0].owner)
    }

    @Test
    fun removeAtFromTheMiddleKeepsOrderAndIndices() {
        val heap = BinaryHeap()
        val nodes = listOf(9, 4, 7, 1, 8, 2, 6, 3, 5).map(::Node)
        nodes.forEach(heap::insert)
        val removed = mutableListOf<Int>()
        for (value in listOf(7, 4, 1, 9)) {
            val node = nodes.first { it.value == value }
            // Removing by the node's own recorded index checks that the index still points at that
            // node after earlier moves.
            assertSame(node, heap.removeAt(node.index))
            removed += value
            heap.checkHeap()
        }
        assertEquals(listOf(2, 3, 5, 6, 8), heap.items!!.filterNotNull().map { (it as Node).value }.sorted())
        // Repeatedly taking the head drains in ascending order.
        val drained = generateSequence { if (heap.size() > 0) (heap.removeAt(0) as Node).value else null }.toList()
        assertEquals(listOf(2, 3, 5, 6, 8), drained)
    }
}
