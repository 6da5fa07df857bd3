/*
 * Shows a dropdown for choosing a photo directory. A clickable row shows the current directory and
 * an arrow, and each tap toggles the menu open or closed. Up to the first 100 directory names are
 * measured off screen, and the result gives the LazyColumn inside the menu a fixed width and
 * height. That measuring starts only after a 10 ms delay, and the menu is not composed until a
 * size exists. Choosing an entry reports it through onSelect and closes the menu.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons
import kotlinx.coroutines.delay

/**
 * This is the minimum width for both the trigger row and the measured menu.
 */
private val defaultMenuWidth: Dp = 160.dp

@Composable
fun PhotoPickerMenu(
    allDirectories: List<String>,
    currentDirectory: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on currentDirectory, so a change of directory, for example after a
    // selection, resets it to closed.
    var expanded by remember(currentDirectory) { mutableStateOf(false) }

    Column {
        PhotoPickerMenuBox(
            currentDirectory,
            expanded = expanded,
            onClick = { expanded = !expanded },
            modifier = modifier,
        )

        // LazyColumn とサイズを指定するために menu の width、height を取得する (DpSize)
        val menuSize = allDirectories.rememberMenuSize(modifier)

        // A null size means measuring has not finished, and until then taps only flip the arrow.
        if (menuSize != null) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // The width is at least 160dp and the height at most 360dp, so longer lists scroll
                // within that limit.
                LazyColumn(modifier = Modifier.size(menuSize)) {
                    items(allDirectories) { selectionOption ->
                        DropdownMenuItem(
                            onClick = {
                                onSelect(selectionOption)
                                expanded = false
                            },
                        ) {
                            Text(selectionOption)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PhotoPickerMenuBox(
    currentDirectory: String,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row grows to fit its text and icon but never shrinks below 160dp by 48dp.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = defaultMenuWidth, minHeight = 48.dp)
            .width(IntrinsicSize.Max)
            .clip(MaterialTheme.shapes.small)
            .clickable(
                onClickLabel = stringResource(R.string.CD_PHOTO_PICKER_CHANGE_FOLDER),
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text the space left over, which keeps the icon at the end of the
        // row.
        Text(
            text = currentDirectory,
            modifier = Modifier
                .padding(start = 8.dp)
                .widthIn(min = 0.dp)
                .weight(1f),
            maxLines = 1,
        )
        // The arrow points up while the menu is open, and 360° looks the same as no rotation.
        Icon(
            SystemIcons.arrowDropDown,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .rotate(if (expanded) 180f else 360f),
            tint = RcColor.mainA,
        )
    }
}

// 先頭 100 件の項目を画面外で測定し、メニューのサイズを求める (測定前は null)
@Composable
private fun List<String>.rememberMenuSize(modifier: Modifier): DpSize? {
    // Only 100 items are measured, which limits the cost, and this list also serves as the
    // remember key.
    val list = take(100)

    // A different list or modifier starts a new measurement.
    var menuSize by remember(list, modifier) { mutableStateOf<IntSize?>(null) }

    // The measuring layout is composed only while the size is unknown and the wait is over.
    if (menuSize == null && !wait10Millis()) {
        Layout(
            content = {
                list.forEach { dir ->
                    DropdownMenuItem(onClick = {}) { Text(dir) }
                }
            },
            modifier = Modifier.wrapContentSize(unbounded = true),
        ) { measureables, _ ->
            val placeables = measureables.map { it.measure(Constraints()) }

            // Empty Constraints leave each item unbounded, so it takes its natural size. For
            // example, items 120, 200 and 90 px wide and each 48 px high give 200 × 144.
            menuSize = IntSize(
                placeables.maxOf { it.width },
                placeables.sumOf { it.height },
            )

            // Reporting 0×0 keeps the measuring layout invisible and takes up no space.
            layout(0, 0) {}
        }
    }

    val itemSize = menuSize ?: return null
    val density = LocalDensity.current
    // At density 2, 200 px becomes 100dp, which is raised to 160dp, and 1000 px becomes 500dp,
    // which is cut to 360dp.
    val width = with(density) { itemSize.width.toDp() }.coerceAtLeast(defaultMenuWidth)
    val height = with(density) { itemSize.height.toDp() }.coerceAtMost(360.dp)
    return DpSize(width, height)
}

// 最初の 10ms の間だけ true を返す
@Composable
private fun wait10Millis(): Boolean {
    // The state starts as true, and its coroutine sets it to false after 10 ms, which recomposes
    // any caller.
    val shouldWait by produceState(true) {
        delay(10)
        value = false
    }
    return shouldWait
}
