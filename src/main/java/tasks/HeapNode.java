/*
 * Lets a heap tell a node which heap holds it and at which array slot it sits.
 */
package tasks;

/**
 * An element of app.heap.BinaryHeap: it knows its heap and its slot there, and orders itself
 * against other nodes.
 */
public interface HeapNode extends Comparable<HeapNode> {
    void setHeap(HeapOwner heap);

    int getIndex();

    void setIndex(int index);
}
