/*
 * A minimal box for a value that may be missing. The constructor is private and of rejects null,
 * so only the shared EMPTY instance is built with null.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.io.Serializable;
import java.util.NoSuchElementException;

/**
 * A value that may be absent. Optional attributes decode to it, and an empty one encodes as null.
 */
public final class Optional<T> implements Serializable {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // Every call returns the same instance, cast to the caller's type.
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        // Attribute calls orElse(null) to turn an Optional into a nullable value.
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object o) {
        // Compares contents, so two empties are equal even when one came from deserialization and
        // is not the EMPTY instance. Test with isPresent or equals, not ==.
        return this == o || o instanceof Optional && java.util.Objects.equals(value, ((Optional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "Optional[" + value + "]" : "Optional.empty";
    }
}
