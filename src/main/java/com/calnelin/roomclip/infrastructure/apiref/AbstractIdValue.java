/*
 * Holds one raw id value and returns it unchanged both from getValue and for encoding. Equality,
 * hash and string form all come from that raw value.
 */
package com.calnelin.roomclip.infrastructure.apiref;

/**
 * Base class of the id types: wraps the raw id (an Integer or a String) and encodes to it.
 */
public abstract class AbstractIdValue implements IdValueLike {

    public final Object value;

    protected AbstractIdValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object encoded() {
        return value;
    }

    /**
     * Throws NumberFormatException for an id that is not numeric.
     */
    public int convertToIntegerValue() {
        // Number ids are narrowed with intValue; string ids are parsed, so "42" gives 42.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same concrete class and equal raw values. So an Integer 1 and a String "1"
        // differ, and so do two id classes that both hold 1.
        return this == o || o != null && getClass() == o.getClass() && value.equals(((AbstractIdValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
