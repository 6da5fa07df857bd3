/*
 * Stores a badge position as fractions of a container's width and height, so one coordinate can be
 * mapped onto containers of any pixel size. toIntOffset multiplies each fraction by the matching
 * container dimension and rounds, and toIntRect builds on that offset. Equality and hashing
 * compare the two doubles by value.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import java.io.Serializable
import kotlin.math.roundToInt

class ItemBadgeCoordinate(
    val centerX: Double,
    val centerY: Double
): Serializable {
    private constructor(position: Offset, viewSize: IntSize): this(
        centerX = position.x.toRcPosition(viewSize.width),
        centerY = position.y.toRcPosition(viewSize.height)
    )

    /**
     * For example, centerX 0.25 in a 400px-wide container gives x 100, and roundToInt throws if
     * the product is NaN.
     */
    fun toIntOffset(containerSize: IntSize): IntOffset {
        return IntOffset(
            x = centerX.toViewPosition(containerSize.width),
            y = centerY.toViewPosition(containerSize.height)
        )
    }

    fun toIntRect(size: IntSize, containerSize: IntSize): IntRect {
        // The converted point becomes the rectangle's top-left corner, and the rectangle extends
        // right and down from there by size.
        return IntRect(offset = toIntOffset(containerSize), size = size)
    }

    override fun toString(): String {
        return "ItemBadgeCoordinate(centerX=$centerX, centerY=$centerY)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemBadgeCoordinate) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double-based hashCode below.
        return ((centerX.compareTo(other.centerX) == 0) && (centerY.compareTo(other.centerY) == 0))
    }

    override fun hashCode(): Int {
        var result = centerX.hashCode()
        result = 31 * result + centerY.hashCode()
        return result
    }

    companion object {
        // View pixel position -> position relative to the given size.
        private fun Float.toRcPosition(width: Int): Double {
            return (this / width.toFloat()).toDouble()
        }

        // Relative position -> view pixel position, rounded.
        private fun Double.toViewPosition(width: Int): Int {
            return (this * width.toDouble()).roundToInt()
        }
    }
}
