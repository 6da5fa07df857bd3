/*
 * Defines a page that exposes only a next value. Companion.of is the factory that wraps any value
 * in a SimplePage, whose constructor is package-private.
 */
package com.calnelin.roomclip.common.design.loading;

public interface Page<T> {
    T getNext();

    public static final Page.Companion Companion = Page.Companion.INSTANCE;

    public static final class Companion {
        static final  Page.Companion INSTANCE;

        public final <T> Page<T> of(T data) {
            return new SimplePage<>(data);
        }

        private Companion() {
        }

        static {
             Page.Companion companion = new Page.Companion();
            INSTANCE = companion;
        }
    }
}
