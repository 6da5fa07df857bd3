/*
 * An immutable pair of a loaded value of any type and a String next value, both returned exactly
 * as the constructor received them.
 */
package com.calnelin.roomclip.common.design.loading;

public final class PageData<T> {
    private final T data;
    private final String next;

    public PageData(T data, String next) {
        this.data = data;
        this.next = next;
    }

    public final T getData() {
        return this.data;
    }

    public final String getNext() {
        return this.next;
    }
}
