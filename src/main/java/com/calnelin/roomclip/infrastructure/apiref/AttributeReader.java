/*
 * Read access to values by attribute keys that support null.
 */
package com.calnelin.roomclip.infrastructure.apiref;

public interface AttributeReader {

    <T> T get(Attribute.NullSupported<?, T> key);

}
