/*
 * Implements an immutable weight-balanced binary tree keyed by long. Each node stores its key as
 * an offset from its parent's key, not as an absolute value. Lookups and inserts subtract the
 * node's key before descending, and balance rebuilds nodes with rotations while re-basing the
 * offsets of moved subtrees. The height field counts the nodes in a subtree, and a size-0 node
 * marks an empty tree.
 */
package persistent;

/**
 * EN: An immutable implementation of a Balanced Binary Tree with relative long offsets.
 */
public final class PersistentLongTree {
    public static final PersistentLongTree EMPTY = new PersistentLongTree();
    
    public final int height;
    public final long key;
    public final Object value;
    public final PersistentLongTree left;
    public final PersistentLongTree right;

    public PersistentLongTree() {
        this.height = 0;
        this.key = 0;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    public PersistentLongTree(long j, Object obj, PersistentLongTree longTree, PersistentLongTree longTree2) {
        this.key = j;
        this.value = obj;
        this.left = longTree;
        this.right = longTree2;
        // height is the left count plus one plus the right count, so a leaf with two empty
        // children has height 1.
        this.height = longTree.height + 1 + longTree2.height;
    }

    public final Object get(long key) {
        if (this.height == 0) {
            return null;
        }
        // Children are keyed relative to this node, so the search key is rebased: with this node
        // at 10 and a search for 13, the right child is searched for 3.
        long j = key - this.key;
        if (key < this.key) {
            return this.left.get(j);
        }
        if (key > this.key) {
            return this.right.get(j);
        }
        return this.value;
    }

    public final PersistentLongTree put(long key, PersistentList list) {
        if (this.height == 0) {
            return new PersistentLongTree(key, list, this, this);
        }
        long j = key - this.key;
        PersistentLongTree longTree = this.right;
        PersistentLongTree longTree2 = this.left;
        if (key < this.key) {
            return balance(longTree2.put(j, list), longTree);
        }
        if (key > this.key) {
            return balance(longTree2, longTree.put(j, list));
        }
        // Storing the identical list returns this node unchanged. balance then sees the same
        // children and returns its own node, so no path is copied.
        if (list == this.value) {
            return this;
        }
        return new PersistentLongTree(key, list, longTree2, longTree);
    }

    public final PersistentLongTree balance(PersistentLongTree longTree, PersistentLongTree longTree2) {
        if (longTree == this.left && longTree2 == this.right) {
            return this;
        }
        int i = longTree.height;
        int i2 = longTree2.height;
        long j = this.key;
        Object obj = this.value;
        if (i + i2 <= 1) {
            return new PersistentLongTree(j, obj, longTree, longTree2);
        }
        // A side is rotated when it holds at least five times as many nodes as the other; for
        // counts 5 and 1 the left-heavy branch runs. A single rotation is used when the inner
        // grandchild has fewer than twice the outer one's nodes, otherwise a double rotation.
        if (i >= i2 * 5) {
            PersistentLongTree longTree3 = longTree.right;
            PersistentLongTree longTree4 = longTree.left;
            long j2 = longTree.key;
            long j3 = longTree3.key;
            if (longTree3.height < longTree4.height * 2) {
                // Offsets are rebased so absolute keys stay put. Take root 10, its left child at
                // -4 (absolute 6) and left.right at 2 (absolute 8): the new root becomes 6, the
                // old root +4, and the moved subtree -2 below the old root.
                return new PersistentLongTree(j + j2, longTree.value, longTree4, new PersistentLongTree(-j2, obj, longTree3.withKey(j3 + j2), longTree2));
            }
            PersistentLongTree longTree5 = longTree3.left;
            return new PersistentLongTree(j + j2 + j3, longTree3.value, new PersistentLongTree(-j3, longTree.value, longTree4, longTree5.withKey(longTree5.key + j3)), new PersistentLongTree((-j2) - j3, obj, longTree3.right.withKey(longTree3.right.key + j3 + j2), longTree2));
        }
        if (i2 < i * 5) {
            return new PersistentLongTree(j, obj, longTree, longTree2);
        }
        PersistentLongTree longTree6 = longTree2.left;
        PersistentLongTree longTree7 = longTree2.right;
        long j4 = longTree2.key;
        long j5 = longTree6.key;
        if (longTree6.height < longTree7.height * 2) {
            return new PersistentLongTree(j + j4, longTree2.value, new PersistentLongTree(-j4, obj, longTree, longTree6.withKey(j5 + j4)), longTree7);
        }
        PersistentLongTree longTree8 = longTree6.right;
        return new PersistentLongTree(j + j4 + j5, longTree6.value, new PersistentLongTree((-j4) - j5, obj, longTree, longTree6.left.withKey(longTree6.left.key + j5 + j4)), new PersistentLongTree(-j5, longTree2.value, longTree8.withKey(longTree8.key + j5), longTree7));
    }

    /**
     * Returns this when the tree is empty or the key is unchanged. Otherwise a new node keeps the
     * same children, whose offsets stay valid relative to it.
     */
    public final PersistentLongTree withKey(long j) {
        if (this.height == 0 || j == this.key) {
            return this;
        }
        return new PersistentLongTree(j, this.value, this.left, this.right);
    }
}
