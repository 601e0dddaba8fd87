package app.reflect;

import descriptor.Visibility;

import java.util.Map;

import names.QualifiedName;

import types.TypeDescriptor;

/**
 * Descritor devolvido por {@link Annotations#findAnnotation}.
 */
public interface ValueDescriptor {
    /** Nome qualificado. */
    public QualifiedName getName();
    /** Tipo. */
    public TypeDescriptor getType();
    /** Valores mapeados por chave. */
    public Map getAttributes();
    /** Visibilidade. */
    public Visibility getVisibility();
}
