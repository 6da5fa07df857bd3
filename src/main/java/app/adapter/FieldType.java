/*
 * Lists form field kinds, each with a fixed int code from 0 to 3 that getValue returns.
 */
package app.adapter;

public enum FieldType {
    TEXT(0),
    TEXTAREA(1),
    CHIP(2),
    UNKNOWN(3);

    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
