/*
 * Draws a small round tappable badge centred on a coordinate within its parent, and scales it in
 * and out with an overshoot. ItemBadge hands the placement modifier to the visibility animation,
 * so the whole animated box is positioned, while the caller's modifier reaches only the inner
 * badge. The badge's type picks its icon and colors, and a press dims those colors instead of
 * showing a ripple.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
internal fun ItemBadge(
    coordinate: ItemBadgeCoordinate,
    type: ItemBadgeType,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onClick: () -> Unit,
) {
    // Placement is outside the animation, so the position stays fixed while the content scales
    // about its centre.
    ItemBadgeAnimation(
        visible = visible,
        modifier = Modifier.itemBadgeLocation(coordinate)
    ) {
        RawItemBadge(type, onClick, modifier)
    }
}

@Composable
private fun ItemBadgeAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val overshootScale = 1.2f
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = scaleIn(
            animationSpec = keyframes {
                // Scale climbs from 0 to 1.2 by 180 ms, then settles to scaleIn's full size of 1
                // in the last 50 ms, that segment eased by LinearOutSlowInEasing.
                durationMillis = 230
                0f at 0 using FastOutSlowInEasing
                overshootScale at 180 using LinearOutSlowInEasing
            }
        ),
        exit = scaleOut(
            tween(
                durationMillis = 250,
                // Swells up to overshootScale during the first half, then shrinks away
                easing = Easing { fraction ->
                    val eased = FastOutSlowInEasing.transform(fraction)
                    // scaleOut turns an output v into scale 1 − v, so this half returns 0 down to
                    // −0.2, a scale of 1 up to 1.2; eased 0.25 gives −0.1, scale 1.1.
                    if (eased < 0.5f) {
                        (1 - overshootScale) * (eased / 0.5f)
                    } else {
                        // Output runs from −0.2 to 1, so scale falls from 1.2 to 0; eased 0.75
                        // gives progress 0.5, output 0.4, scale 0.6.
                        val progress = (eased - 0.5f) / (1 - 0.5f)
                        (1 - overshootScale) * (1 - progress) + progress
                    }
                }
            )
        ),
        content = content
    )
}

/**
 * Diameter of the drawn circle; with 6 dp padding per side the whole badge is 40 dp square.
 */
val itemBadgeSize = 28.dp

@Composable
private fun RawItemBadge(type: ItemBadgeType, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clickable below reports presses into this remembered source, which drives the pressed
    // flag.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState().value
    // The type holds the packed color as a raw number, and the ULong form rebuilds the Color.
    val baseTintColor = Color(type.baseTintColor_0d7_KjU.toULong())
    val tintColor = if (pressed) baseTintColor.copy(alpha = 0.6f) else baseTintColor
    val baseBgColor = Color(type.baseBgColor_0d7_KjU.toULong())
    // Pressed, tint and background both drop to 60% alpha; idle, the background is 85% and the
    // tint keeps its own alpha.
    val bgColor = if (pressed) baseBgColor.copy(alpha = 0.6f) else baseBgColor.copy(alpha = 0.85f)

    // Clickable precedes padding, so the 6 dp ring around the circle also takes taps; background
    // follows size, so only the 28 dp circle is filled.
    Box(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(6.dp)
            .size(itemBadgeSize)
            .background(bgColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        when (type) {
            ItemBadgeType.Item -> {
                Icon(
                    SystemIcons.shoppingBag, null, Modifier.padding(6.dp), tint = tintColor
                )
            }
            ItemBadgeType.Question -> {
                Icon(
                    painterResource(R.drawable.question_location_marker_icon_vector),
                    null,
                    Modifier.border(1.dp, tintColor, CircleShape).padding(8.dp),
                    tint = tintColor
                )
            }
        }
    }
}

// Rectangle centered on the given point, with a radius of half the given width
private fun IntRect(center: IntOffset, size: IntSize): IntRect = IntRect(center, size.width / 2)

// Places the content so that its center sits on the coordinate within the parent's constraints
private fun Modifier.itemBadgeLocation(coordinate: ItemBadgeCoordinate): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            val center = coordinate.toIntOffset(IntSize(constraints.maxWidth, constraints.maxHeight))
            // topLeft is the centre minus half the width on both axes, which centres the square
            // badge; a 40 px badge centred at (100, 100) is placed at (80, 80).
            placeable.place(IntRect(center = center, size = IntSize(placeable.width, placeable.height)).topLeft)
        }
    }
