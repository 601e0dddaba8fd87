package types;

/**
 * Type of a described value.
 */
public interface TypeDescriptor {
}
