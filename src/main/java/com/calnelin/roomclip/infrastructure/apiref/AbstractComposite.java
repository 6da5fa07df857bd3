/*
 * Base for value objects backed by an AttributeMap, whose map form comes straight from that map.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.util.Map;

public abstract class AbstractComposite implements Encoder.MapLike {

    protected final AttributeMap map;

    protected AbstractComposite(AttributeMap map) {
        this.map = map;
    }

    @Override
    public Map<String, Object> toMap() {
        return map.toMap();
    }

}
