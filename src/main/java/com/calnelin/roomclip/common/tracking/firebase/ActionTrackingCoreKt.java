/*
 * Shared action tracking helpers: one maps a 6-bit value to a Base64 alphabet character, the other
 * stores an ActionLog value in a Bundle according to its type.
 */
package com.calnelin.roomclip.common.tracking.firebase;

import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;

public abstract class ActionTrackingCoreKt {
    /**
     * Follows the standard Base64 alphabet: 0 gives 'A', 25 'Z', 26 'a', 52 '0', 61 '9', 62 '+',
     * 63 '/'; anything outside 0..63 throws IllegalStateException carrying the value.
     */
    static final char encode6bit(int v) {
        if (0 <= v && v < 26) {
            return (char) ('A' + v);
        }
        if (26 <= v && v < 52) {
            return (char) ('a' + (v - 26));
        }
        if (52 <= v && v < 52 + 10) {
            return (char) ('0' + (v - 52));
        }
        if (v == 62) {
            return '+';
        }
        if (v == 63) {
            return '/';
        }
        throw new IllegalStateException("不正な値です: " + v);
    }

    static final void putValue(Bundle arg, String key, ActionLog.Value value) {
        if (value instanceof ActionLog.Value.Text) {
            arg.putString(key, ((ActionLog.Value.Text) value).getValue());
            return;
        }
        if (value instanceof ActionLog.Value.Number) {
            arg.putInt(key, ((ActionLog.Value.Number) value).getValue());
            return;
        }
        // Null is tested after the type checks because instanceof is false for null; a null value
        // leaves the Bundle unchanged, and any other subtype throws.
        if (value == null) {
            return;
        }
        throw new NoWhenBranchMatchedException();
    }
}
