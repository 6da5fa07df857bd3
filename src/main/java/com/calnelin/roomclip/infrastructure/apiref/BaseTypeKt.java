/*
 * Holds toExactInt, where 3.0 gives 3, 3.5 gives null, and a Long beyond int range gives null
 * because intValue wraps.
 */
package com.calnelin.roomclip.infrastructure.apiref;

public abstract class BaseTypeKt {

    /**
     * 数値が整数値を正確に表す場合は Integer を、それ以外の場合は null を返す utility
     */
    static final Integer toExactInt(final Object value) {
        if (value instanceof Number) {
            final Number num = (Number) value;
            final int i = num.intValue();
            return (num.doubleValue() == i) ? i : null;
        } else {
            return null;
        }
    }

}
