/*
 * Combines two PaddingValues into one whose sides are each the sum of the two parts, worked out on
 * every query rather than stored. Equality and hashing compare the two parts in order, so swapping
 * them gives values that are not equal.
 */
package com.calnelin.roomclip.infrastructure.android

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class SummedPaddingValue(
        private val first: PaddingValues,
        private val second: PaddingValues
) : PaddingValues {
    override fun calculateBottomPadding(): Dp {
        return first.calculateBottomPadding() + second.calculateBottomPadding()
    }

    /**
     * Each part resolves left and right for the given layout direction before the sum, so start
     * and end padding land on the correct sides in right-to-left layouts.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return first.calculateLeftPadding(layoutDirection) + second.calculateLeftPadding(layoutDirection)
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return first.calculateRightPadding(layoutDirection) + second.calculateRightPadding(layoutDirection)
    }

    override fun calculateTopPadding(): Dp {
        return first.calculateTopPadding() + second.calculateTopPadding()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummedPaddingValue) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return "SummedPaddingValue(first=$first, second=$second)"
    }
}
