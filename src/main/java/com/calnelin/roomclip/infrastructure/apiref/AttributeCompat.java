/*
 * Forwards each call unchanged to the matching @JvmStatic factory on Attribute, so Java callers
 * get the same attribute shapes from a separate class.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.util.List;

/**
 * The Java forms of the {@link Attribute} factories, where the element kind is given as a class.
 */
public abstract class AttributeCompat {

    public static <T> Attribute<T> of(Class<T> clazz, String name) {
        return Attribute.of(clazz, name);
    }

    public static <T> Attribute<List<T>> ofList(Class<T> clazz, String name) {
        return Attribute.ofList(clazz, name);
    }

    public static <T> Attribute<Optional<T>> ofOptional(Class<T> clazz, String name, boolean allowsEmpty) {
        return Attribute.ofOptional(clazz, name, allowsEmpty);
    }

    public static <T> Attribute<Optional<List<T>>> ofOptionalList(Class<T> clazz, String name, boolean allowsEmpty) {
        return Attribute.ofOptionalList(clazz, name, allowsEmpty);
    }

    /**
     * The result's isAssignableFrom accepts only a value equal to this one, whatever the base type
     * would allow.
     */
    public static <T> Attribute<T> ofConstant(T value, String name) {
        return Attribute.ofConstant(value, name);
    }
}
