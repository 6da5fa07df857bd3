/*
 * Draws a vertical column of page dots, one per photo, spaced 4dp apart inside 16dp padding. Only
 * the dot at selectedIndex uses the active drawable. Each dot takes a 6dp slot, and its drawable
 * is drawn at its own size, centred in that slot.
 */
package com.calnelin.roomclip.app.photo.internal.photoimage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R

@Composable
internal fun PhotoPageIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With count 3 and selectedIndex 1, the dots read inactive, active, inactive. An index
        // outside 0 until count leaves every dot inactive, and a count of 0 draws nothing.
        repeat(count) { index ->
            Image(
                painter =
                    if (selectedIndex == index) {
                        painterResource(R.drawable.photo_page_indicator_dot_active)
                    } else {
                        painterResource(R.drawable.photo_page_indicator_dot_inactive)
                    },
                modifier = Modifier.size(6.dp).wrapContentSize(unbounded = true),
                contentDescription = null,
            )
        }
    }
}
