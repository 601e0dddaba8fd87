package app.reflect;

import marker.MappedMarker;

import names.QualifiedName;

/**
 * Coleção iterável de anotações de um elemento ({@link AnnotatedDescriptor}).
 */
public interface Annotations extends Iterable, MappedMarker {
    /** Verifica a existência de anotação dado um nome. */
    public boolean hasAnnotation(QualifiedName fqName);
    /** Encontra a anotação dado um nome. */
    public ValueDescriptor findAnnotation(QualifiedName fqName);
    /** Verifica se não existe qualquer anotação. */
    public boolean isEmpty();
}
