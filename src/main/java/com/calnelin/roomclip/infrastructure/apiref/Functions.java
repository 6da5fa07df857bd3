/*
 * Provides one shared identity function; the unchecked cast holds for any type because apply
 * returns its argument unchanged.
 */
package com.calnelin.roomclip.infrastructure.apiref;

public abstract class Functions {

    private static final Function<Object, Object> IDENTITY = new Function<Object, Object>() {
        @Override
        public Object apply(Object input) {
            return input;
        }
    };

    @SuppressWarnings("unchecked")
    public static <I> Function<I, I> identity() {
        return (Function<I, I>) IDENTITY;
    }

}
