/*
 * Draws a speech-bubble guidance label: GuidanceBubble passes its text into Bubble, which stacks a
 * shadow layer under a content layer clipped to the shape from createBubbleShape. The Tail
 * supplies three things: the padding that reserves room for it, the path of the tail itself, and
 * where that path is placed. The body, the shadow and the content padding all read the same
 * heightPadding, so they stay aligned.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
private fun Bubble(
    tail: Tail,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val contentPadding = 16.dp
    val radius = 8.dp

    // Two siblings share one Box. The first only casts the shadow, and the second draws the
    // clipped body and content on top, so the shadow box must come first.
    Box(modifier) {
        // Shadow behind the bubble body, inset by the tail's padding
        Box(
            Modifier
                .matchParentSize()
                .padding(tail.heightPadding)
                .shadow(12.dp, RoundedCornerShape(radius)),
        )

        Box(
            Modifier
                .graphicsLayer {
                    // The graphicsLayer scope is itself a Density, so the shape converts dp to
                    // pixels at the current density. Clipping to it trims both the background and
                    // the content to the body plus the tail.
                    shape = createBubbleShape(tail, radius, this)
                    clip = true
                }
                .background(color = RcColor.base00)
                .padding(contentPadding)
                .padding(tail.heightPadding),
            content = content,
        )
    }
}

@Composable
fun GuidanceBubble(
    text: String,
    tail: Tail,
    modifier: Modifier = Modifier,
) {
    Bubble(
        tail = tail,
        modifier = modifier,
    ) {
        Text(
            text,
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary,
        )
    }
}

// Rounded body inset by the tail's padding, with the tail's path added on top.
private fun createBubbleShape(
    tail: Tail,
    cornerRadius: Dp,
    density: Density,
): Shape =
    GenericShape { size, layoutDirection ->
        addRoundRect(
            RoundRect(
                left =
                    with(density) {
                        // Left and right are resolved with the layout direction, so padding given
                        // as start and end swaps sides in right-to-left layouts.
                        tail.heightPadding.calculateLeftPadding(layoutDirection).toPx()
                    },
                top =
                    with(density) {
                        tail.heightPadding.calculateTopPadding().toPx()
                    },
                right =
                    size.width -
                        with(density) {
                            tail.heightPadding.calculateRightPadding(layoutDirection)
                                .toPx()
                        },
                bottom =
                    size.height -
                        with(density) {
                            // Example: at density 2, with a bubble of 200×100 px and only 8dp of
                            // bottom padding, the body spans 0..200 by 0..84 px and leaves 16 px
                            // below it for the tail.
                            tail.heightPadding.calculateBottomPadding().toPx()
                        },
                cornerRadius = CornerRadius(with(density) { cornerRadius.toPx() }),
            ),
        )
        // The tail path is drawn in its own coordinates and moved by the offset the Tail computes
        // from the full size, so its position follows the bubble's size.
        addPath(
            tail.path(density),
            tail.offset(density, size),
        )
    }
