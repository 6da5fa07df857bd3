/*
 * Adds extra dp to chosen sides of existing padding and returns a sum that is recomputed on each
 * query; sides left out add zero.
 */
package com.calnelin.roomclip.infrastructure.android

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun PaddingValues.add(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): SummedPaddingValue {
    return SummedPaddingValue(this, PaddingValues(start, top, end, bottom))
}
