package app.reflect;

/**
 * Elemento que possui anotações.
 */
public interface AnnotatedDescriptor {
    /**
     * Returns the annotations attached to this element.
     */
    public Annotations getAnnotations();
}
