/*
 * Wraps the root of a PersistentLongTree in a final field; EMPTY shares the tree's EMPTY root, so
 * an empty holder needs no new tree.
 */
package persistent;

/**
 * EN: Holds a reference to the PersistentLongTree.
 */
public final class PersistentLongTreeHolder {
    public static final PersistentLongTreeHolder EMPTY = new PersistentLongTreeHolder(PersistentLongTree.EMPTY);
    
    public final PersistentLongTree root;

    public PersistentLongTreeHolder(PersistentLongTree persistentLongTree) {
        this.root = persistentLongTree;
    }
}
