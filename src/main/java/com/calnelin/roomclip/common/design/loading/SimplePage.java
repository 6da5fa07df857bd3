/*
 * A Page that returns the value stored at construction; code in other packages creates it through
 * Page.Companion.of.
 */
package com.calnelin.roomclip.common.design.loading;

public final class SimplePage<T> implements Page<T> {
    private final T next;

    @Override
    public T getNext() {
        return this.next;
    }

    SimplePage(T next) {
        this.next = next;
    }
}
