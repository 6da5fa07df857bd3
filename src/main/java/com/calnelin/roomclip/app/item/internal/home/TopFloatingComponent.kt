/*
 * Shows content that scrolls away with a collapsing top app bar. The outer box shrinks as the
 * bar's offset moves toward its limit, while the content keeps its full height anchored to the
 * bottom, so it slides up out of view. The content's measured height is written back as the bar's
 * collapse limit, which keeps the two in step.
 */
package com.calnelin.roomclip.app.item.internal.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopFloatingComponent(
    topAppBarState: TopAppBarState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The visible height is the offset minus its negative limit. With a limit of -200 px and an
    // offset of -50 px, 150 px shows, and at offset 0 the full 200 px shows.
    val appBarHeight =
        with(LocalDensity.current) { (topAppBarState.heightOffset - topAppBarState.heightOffsetLimit).toDp() }
    Box(
        contentAlignment = Alignment.BottomStart,
        modifier = modifier
            .height(appBarHeight)
            .wrapContentHeight(Alignment.Bottom, unbounded = true),
    ) {
        Box(
            modifier = Modifier.onSizeChanged {
                // The collapse limit follows the measured height of the content
                val contentHeight = it.height.toFloat()
                // Writing only when the value differs skips a state write when a resize changes
                // just the width.
                if (topAppBarState.heightOffsetLimit != -contentHeight) {
                    topAppBarState.heightOffsetLimit = -contentHeight
                }
            },
        ) {
            content()
        }
    }
}
