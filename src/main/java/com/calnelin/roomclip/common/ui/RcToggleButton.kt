/*
 * Wraps toggle content so that it receives the checked flag and its matching RcButtonColor, with
 * Material's minimum touch size turned off, and keeps one fixed size in both states.
 * ToggleComponent subcomposes the content once for each state only to measure it, then composes
 * the real state with minimums set to the larger width and height.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp

@Composable
fun RcToggleButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (Boolean, RcButtonColor) -> Unit,
) {
    ToggleComponent(checked, modifier) {
        val color = RcButtonColor.toggleButtonColor(it)
        // A zero minimum stops the Material components inside from padding themselves out to the
        // usual touch-target size.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides 0.dp,
        ) {
            content(it, color)
        }
    }
}

/**
 * Measures the content in both the unchecked and the checked state and sizes itself
 * to the larger of the two, so that toggling does not change the layout size.
 */
@Composable
private fun ToggleComponent(
    checked: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (Boolean) -> Unit,
) {
    SubcomposeLayout(modifier = modifier) { parentConstraints ->
            val stateList = listOf(false, true)

            val placeables = stateList.map {
                subcompose(it) {
                    content(it)
                }[0].measure(parentConstraints)
            }

            val maxWidth = placeables.fold(0) { maxValue, placeable ->
                maxOf(maxValue, placeable.width)
            }

            val maxHeight = placeables.fold(0) { maxValue, placeable ->
                maxOf(maxValue, placeable.height)
            }

            // For example, an unchecked size of 80x40 and a checked size of 96x36 give a 96x40
            // layout, and the visible content is measured at least that large.
            val childConstraints = parentConstraints.copy(minWidth = maxWidth, minHeight = maxHeight)

            layout(maxWidth, maxHeight) {
                subcompose(Unit) {
                    content(checked)
                }.forEach {
                    it.measure(childConstraints).placeRelative(x = 0, y = 0)
                }
            }
        }
}
