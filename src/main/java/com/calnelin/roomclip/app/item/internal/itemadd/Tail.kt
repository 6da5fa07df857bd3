/*
 * top() and bottom() build the two tail shapes, which share one size of 12 by 8 dp. A caller pads
 * the bubble by heightPadding, draws path, and places it at offset within the full size. Path
 * coordinates are measured from the tail's own top-left corner.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Triangular tail attached to the top or bottom edge of a bubble.
interface Tail {

    val heightPadding: PaddingValues

    fun offset(density: Density, size: Size): Offset

    fun path(density: Density): Path

    private class TopInternal(
        val width: Dp,
        val height: Dp
    ) : Tail {

        override val heightPadding: PaddingValues = PaddingValues.Absolute(top = height)

        /**
         * Centers the tail horizontally. At density 1, a 100 px wide box with a 12 px tail gives x
         * = 44.
         */
        override fun offset(density: Density, size: Size) = Offset(
            x = (size.width - density.run { width.toPx() }) / 2,
            y = 0f
        )

        override fun path(density: Density) = Path().apply {
            // Starts at the bottom-left so that the apex lands at top-center and points up, away
            // from the bubble.
            moveTo(0f, density.run { height.toPx() })
            lineTo(density.run { width.toPx() / 2 }, 0f)
            lineTo(density.run { width.toPx() }, density.run { height.toPx() })
            close()
        }
    }

    private class BottomInternal(
        val width: Dp,
        val height: Dp
    ) : Tail {

        override val heightPadding: PaddingValues = PaddingValues.Absolute(bottom = height)

        /**
         * Places the tail's top at the box's height minus the tail height, inside the bottom
         * padding.
         */
        override fun offset(density: Density, size: Size) = Offset(
            x = (size.width - density.run { width.toPx() }) / 2,
            y = size.height - density.run { height.toPx() }
        )

        override fun path(density: Density) = Path().apply {
            // The path starts at the origin, so the triangle runs from the top-left down to a
            // bottom-center apex.
            lineTo(density.run { width.toPx() / 2 }, density.run { height.toPx() })
            lineTo(density.run { width.toPx() }, 0f)
            close()
        }
    }

    companion object {

        fun top(): Tail = TopInternal(Width, Height)

        fun bottom(): Tail = BottomInternal(Width, Height)

        private val Width = 12.dp
        private val Height = 8.dp
    }
}
