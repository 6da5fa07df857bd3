/*
 * Wraps one fixed int as a serializable value whose encoded form is that same int, boxed to an
 * Integer.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.io.Serializable;

public abstract class AbstractIntegerValue implements Encoder.Encodable, Serializable {

    public final int value;

    protected AbstractIntegerValue(final int value) {
        this.value = value;
    }

    @Override
    public Object encoded() {
        return this.value;
    }
}
