/*
 * Implements an immutable singly linked list in which each node records the size of the list from
 * itself to the end, and a size-0 node ends every chain. Removal copies only the nodes before the
 * removed element and shares the rest. Iteration starts from the node returned by nodeAt(0).
 */
package persistent;

import iteration.PersistentListIterator;

import java.util.Iterator;

/**
 * EN: An immutable, persistent singly-linked list.
 */
public final class PersistentList implements Iterable {
    public static final PersistentList EMPTY = new PersistentList();
    
    public final int size;
    public final Object value;
    public final PersistentList next;

    public PersistentList() {
        this.size = 0;
        this.value = null;
        this.next = null;
    }

    public PersistentList(Object obj, PersistentList list) {
        this.value = obj;
        this.next = list;
        this.size = list.size + 1;
    }

    /**
     * EN: Removes object by value, returning a new list without it.
     */
    public final PersistentList remove(Object obj) {
        // Only the first matching value is removed. When nothing matches, the same instance comes
        // back, so callers can test for a change with ==.
        if (size == 0) {
            return this;
        }
        Object currentVal = this.value;
        if (currentVal.equals(obj)) {
            return next;
        }
        PersistentList sub = next.remove(obj);
        if (sub == next) {
            return this;
        }
        return new PersistentList(currentVal, sub);
    }

    @Override
    public final Iterator iterator() {
        PersistentList start = nodeAt(0);
        PersistentListIterator iterator = new PersistentListIterator(3);
        iterator.node = start;
        return iterator;
    }

    /**
     * EN: Finds the node container at the given index.
     */
    public final PersistentList nodeAt(int index) {
        // An index equal to size is allowed and yields the final size-0 node; for a two-element
        // list, nodeAt(2) returns it.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }
        if (index == 0) {
            return this;
        }
        return next.nodeAt(index - 1);
    }
}
