/*
 * Each size pairs its plain layout values with its with-icon ones. For Small, an icon cuts the
 * start padding from 12dp to 8dp, adds a 4dp gap and raises the minimum width from 64dp to 88dp.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Minimum size and padding of RcContainedButton / RcOutlinedButton, with and without an icon. */
enum class RcButtonSize(
    val minWidth: Dp,
    val minWidthWithIcon: Dp,
    val minHeight: Dp,
    val paddingValues: PaddingValues,
    val paddingValuesWithIcon: PaddingValues,
    val iconPadding: Dp,
) {
    Small(64.dp, 88.dp, 32.dp, PaddingValues(12.dp, 4.dp), PaddingValues(8.dp, 4.dp, 12.dp, 4.dp), 4.dp),
    Medium(120.dp, 160.dp, 44.dp, PaddingValues(16.dp, 8.dp), PaddingValues(12.dp, 8.dp, 16.dp, 8.dp), 8.dp),
}
