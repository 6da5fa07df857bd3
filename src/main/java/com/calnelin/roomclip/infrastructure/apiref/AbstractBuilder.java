/*
 * Collects typed attributes into an AttributeMap builder and turns them into an R through the
 * factory supplied by the subclass; toMap exposes what has been set so far.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.util.Map;

public abstract class AbstractBuilder<R> implements Encoder.MapLike {

    private final Function<AttributeMap, R> factory;
    protected final AttributeMap.Builder map;

    protected AbstractBuilder(Function<AttributeMap, R> factory) {
        this.map = new AttributeMap.Builder();
        this.factory = factory;
    }

    public R build() {
        return factory.apply(map.build());
    }

    protected <T> void put(Attribute<T> key, T value) {
        map.put(key, value);
    }

    protected <T> void putOptional(Attribute<Optional<T>> key, T opt) {
        // A null argument is stored as an empty Optional rather than left out.
        map.put(key, opt != null ? Optional.of(opt) : Optional.<T>empty());
    }

    @Override
    public Map<String, Object> toMap() {
        return map.build().toMap();
    }

}
