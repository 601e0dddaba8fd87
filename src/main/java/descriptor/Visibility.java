/*
 * Four visibility levels; code using ordinal or values() depends on this declaration order.
 */
package descriptor;

/**
 * Visibility of a described value.
 */
public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
