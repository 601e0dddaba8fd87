package tasks;

/**
 * The heap a node currently belongs to.
 */
public interface HeapOwner {
}
