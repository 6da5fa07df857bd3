/*
 * Base for values that hold one raw value tagged with the Attribute kind describing it. get reads
 * the value back only under that same kind, and encoded returns the raw value.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.io.Serializable;

public abstract class AbstractEnum implements Serializable, Encoder.Encodable {

    /**
     * This field is transient, so it is not kept through serialization; only the value is, and
     * readResolve finds the kind again from it.
     */
    public final transient Attribute<?> kind;
    private final Object value;

    protected AbstractEnum(Object value, Attribute<?>... kind) {
        // The first kind whose isAssignableFrom accepts the value wins, so the order of the kinds
        // matters when several match; if none match, an IllegalStateException is thrown.
        Attribute<?> attr = findAttribute(value, kind);
        if (attr == null) {
            throw new IllegalStateException();
        }
        this.kind = attr;
        this.value = value;
    }

    private static Attribute<?> findAttribute(Object value, Attribute<?>[] kinds) {
        for (final Attribute<?> kind : kinds) {
            if (kind.isAssignableFrom(value)) {
                return kind;
            }
        }
        return null;
    }

    protected Object readResolve() {
        // Deserialization does not restore kind, so a fresh instance is built by passing the
        // stored value to a one-argument constructor of the concrete class.
        return DecodeInfo.fromClass(getClass(), Object.class).decode(value);
    }

    @Override
    public Object encoded() {
        return this.value;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Attribute<T> kind) {
        if (!this.kind.equals(kind)) {
            throw new IllegalArgumentException("kind が指定されたものと異なるため、値を取得できません: " + this + ".get(" + kind + ")");
        }
        return kind.cast(value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + kind.name + "]";
    }

    protected <T> AbstractEnum(Attribute<T> kind, T value) {
        this.kind = kind;
        this.value = value;
    }
}
