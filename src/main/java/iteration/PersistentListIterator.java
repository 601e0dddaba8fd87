/*
 * Iterates by following next links from the node field, which callers set before iterating.
 * Iteration ends once node is null or has size zero.
 */
package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;
import persistent.PersistentList;

/**
 * Walks a PersistentList from node to its end, yielding each value.
 */
public final class PersistentListIterator implements Iterator<Object> {
    public final int kind;
    public PersistentList node;

    public PersistentListIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return node != null && node.size > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object value = node.value;
        // Advancing before returning leaves node on the following link, so each value is yielded
        // once.
        node = node.next;
        return value;
    }
}
