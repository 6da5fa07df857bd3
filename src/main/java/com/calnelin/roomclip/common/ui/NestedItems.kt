/*
 * Lays a list of items out as a grid inside a lazy list: the items are chunked into rows of
 * `columns` cells, and each row becomes one lazy item. Top padding, bottom padding and the gaps
 * between rows are emitted as separate spacer items rather than as modifiers on the rows. Cell
 * width is computed from the `width` passed in, not measured, so the caller must supply the space
 * the list actually has. `nestedItems` drops the index and hands every argument to
 * `nestedItemsIndexed`, which does all the work.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.min

fun <T> LazyListScope.nestedItems(
    columns: Int,
    width: Dp,
    items: List<T>,
    contentPadding: PaddingValues = PaddingValues(),
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable (item: T) -> Unit,
) = nestedItemsIndexed(
    columns = columns,
    width = width,
    items = items,
    contentPadding = contentPadding,
    verticalSpacing = verticalSpacing,
    horizontalSpacing = horizontalSpacing,
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = verticalAlignment
) { index, item ->
    content(item)
}

// Lays the items out as rows of `columns` cells, each row being one lazy item.
fun <T> LazyListScope.nestedItemsIndexed(
    columns: Int,
    width: Dp,
    items: List<T>,
    contentPadding: PaddingValues = PaddingValues(),
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable (index: Int, item: T) -> Unit,
) {
    // Zero columns would divide by zero in both the cell-width and the row-count calculations, so
    // it fails fast with IllegalArgumentException.
    require(columns > 0)
    // Start and end are resolved with a fixed left-to-right direction, so start padding always
    // goes on the row's start side as given.
    val startPadding = contentPadding.calculateStartPadding(LayoutDirection.Ltr)
    val endPadding = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
    val horizontalPadding = startPadding + endPadding

    // Example: width 360dp, padding 16dp + 16dp, spacing 8dp, 3 columns gives (360 - 32 - 16) / 3
    // = 104dp per cell.
    val nestedColumnWidth = (width - horizontalPadding - horizontalSpacing * (columns - 1)) / columns
    // Ceiling division: 7 items in 3 columns gives 2 + 1 = 3 rows, and an empty list gives 0 rows,
    // so only the padding spacers are emitted.
    val count = if (items.size % columns == 0) {
        items.size / columns
    } else {
        items.size / columns + 1
    }

    if (contentPadding.calculateTopPadding() != 0.dp) {
        item { Spacer(Modifier.height(contentPadding.calculateTopPadding())) }
    }

    for (i in 0 until count) {
        // The last row may be shorter: for 7 items and 3 columns, row 2 is subList(6, 7).
        val nestedItems = items.subList(i * columns, min(i * columns + columns, items.size))
        item {
            Row(
                modifier = Modifier
                    .padding(
                        start = startPadding,
                        end = endPadding
                    ),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                // Only the cells that exist are emitted, so a short last row has no empty
                // placeholder boxes.
                nestedItems.indices.forEach { j ->
                    Box(
                        modifier = Modifier.width(nestedColumnWidth),
                        contentAlignment = Alignment.Center
                    ) {
                        // Maps the row-local position back to the item's index in the full list.
                        val index = i * columns + j
                        content(
                            index,
                            items[index]
                        )
                    }
                    // The spacer is skipped only after the cell in the last column, so in a short
                    // last row the final cell is still followed by one.
                    if (j + 1 < columns) {
                        Spacer(Modifier.width(horizontalSpacing))
                    }
                }
            }
        }
        // Vertical spacing goes only between rows, never after the last one.
        if (i + 1 < count) {
            item { Spacer(modifier = Modifier.height(verticalSpacing)) }
        }
    }

    if (contentPadding.calculateBottomPadding() != 0.dp) {
        item { Spacer(modifier = Modifier.height(contentPadding.calculateBottomPadding())) }
    }
}
