/*
 * Renders a horizontally scrolling strip of 80dp image tiles under a divider, with one tile per
 * PhotoDetailItemState in list order. An empty list renders nothing at all. The caller may pass
 * its own ScrollState to keep or drive the scroll position; otherwise one is remembered here.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcColor

@Composable
fun PhotoDetailHorizontalItems(
    items: List<PhotoDetailItemState>,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Returning before the Column also skips the divider, so an empty list leaves no blank bar.
    if (items.isEmpty()) {
        return
    }

    Column {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(RcColor.base01)
                .horizontalScroll(scrollState)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            items.forEach { item ->
                PhotoDetailItem(item, Modifier.size(80.dp))
            }
        }
    }
}
