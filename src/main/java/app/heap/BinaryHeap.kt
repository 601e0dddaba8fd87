/*
 * Array-backed binary min-heap of HeapNode values ordered by compareTo, with the root at slot 0
 * and the children of slot i at 2i+1 and 2i+2. Each stored node knows its owner through setHeap
 * and its slot through index, which swap keeps current, so removeAt can take any node out by
 * position. The count is the volatile _size, read and written only through sizeUpdater.
 */
package app.heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import tasks.HeapNode
import tasks.HeapOwner

open class BinaryHeap : HeapOwner {

	@Volatile
	private var _size = 0
	var items: Array<HeapNode?>? = null
	fun insert(item: HeapNode) {
		item.setHeap(this)
		var localItems = items
		if (localItems == null) {
			localItems = arrayOfNulls(4)
			items = localItems
		} else if (sizeUpdater.get(this) >= localItems.size) {
			localItems = localItems.copyOf(sizeUpdater.get(this) * 2)
			items = localItems
		}
		val position = sizeUpdater.get(this)
		sizeUpdater.set(this, position + 1)
		localItems[position] = item
		item.index = position
		siftUp(position)
	}

	fun removeAt(index: Int): HeapNode {
		val localItems = items!!
		var i = index
		// Shrinking first makes size point at the old last slot, e.g. size 5 and removeAt(1) swaps
		// slots 1 and 4, so the removed node ends at 4, outside the live range.
		sizeUpdater.set(this, sizeUpdater.get(this) - 1)
		if (i < sizeUpdater.get(this)) {
			// Move the last element into the freed slot, then restore the heap order
			swap(i, sizeUpdater.get(this))
			val parent = (i - 1) / 2
			if (i > 0 && localItems[i]!!.compareTo(localItems[parent]!!) < 0) {
				swap(i, parent)
				siftUp(parent)
			} else while (true) {
				// The loop reads children at 2i+1 and 2i+2 (right and right + 1), stops when there
				// are none, and swaps with the smaller child until the node is no larger than it.
				val left = 2 * i
				val right = left + 1
				val smallest: Int
				if (right >= sizeUpdater.get(this)) break
				smallest = if (right + 1 < sizeUpdater.get(this)) {
					if (localItems[right + 1]!!.compareTo(localItems[right]!!) < 0) right + 1 else right
				} else {
					right
				}
				if (localItems[i]!!.compareTo(localItems[smallest]!!) <= 0) break
				swap(i, smallest)
				i = smallest
			}
		}
		val removed = localItems[sizeUpdater.get(this)]!!
		removed.setHeap(null)
		removed.index = -1
		localItems[sizeUpdater.get(this)] = null
		return removed
	}

	fun siftUp(index: Int) {
		var i = index
		while (i > 0) {
			val localItems = items!!
			val parent = (i - 1) / 2
			if (localItems[parent]!!.compareTo(localItems[i]!!) > 0) {
				swap(i, parent)
				i = parent
			} else break
		}
	}

	fun swap(i: Int, j: Int) {
		val localItems = items!!
		val temp = localItems[j]!!
		val temp2 = localItems[i]!!
		localItems[i] = temp
		localItems[j] = temp2
		temp.index = i
		temp2.index = j
	}

	companion object {
		val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> =
			AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size")
	}
}
