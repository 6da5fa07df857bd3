/*
 * Folds strings and elements into a 31-multiplier hash that starts at 1. Integer overflow wraps
 * silently.
 */
package com.calnelin.roomclip.common.abtesting;

final class HashCodeBuilder {
    private int hashCode = 1;

    public HashCodeBuilder with(String s) {
        final int len = s.length();
        for (int i = 0; i < len; i++) {
            hashCode = hashCode * 31 + s.charAt(i);
        }
        return this;
    }

    public HashCodeBuilder with(Iterable<?> value) {
        for (Object o : value) {
            // A null element contributes 0 but still shifts the hash by the multiplier.
            hashCode = 31 * hashCode + (o == null ? 0 : o.hashCode());
        }
        return this;
    }


    public int build() {
        return hashCode;
    }
}
