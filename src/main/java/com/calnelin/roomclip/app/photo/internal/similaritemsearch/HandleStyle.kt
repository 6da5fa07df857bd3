/*
 * Keeps a handle's width and length in Dp as a read-only value; equals compares both fields,
 * hashCode combines them in the same order with multiplier 31, and toString prints both.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.ui.unit.Dp

class HandleStyle(
    width: Dp,
    length: Dp,
) {
    val width: Dp = width
    val length: Dp = length

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleStyle) return false
        if (width != other.width) return false
        if (length != other.length) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + length.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleStyle(" +
                "width=$width, " +
                "length=$length" +
                ")"
    }
}
