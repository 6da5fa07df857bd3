/*
 * Draws a full-width header row with a title and an up or down arrow for a collapsible section.
 * The row holds no state of its own: a tap reports the flipped value of expanded through
 * onClickHeader, and the caller must pass the new value back for the arrow to change.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
internal fun ItemDetailExpandableHeader(
    title: String,
    expanded: Boolean,
    onClickHeader: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClickHeader(!expanded) })
            .padding(top = 4.dp, start = 16.dp, end = 16.dp) // Title 上のパディング
            .sizeIn(minHeight = 50.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = RcColor.textBlackPrimary,
            fontWeight = FontWeight.Medium,
            style = RcTypography.medium
        )
        // The arrow points up while the section is expanded and down while it is collapsed.
        val painter = if (expanded) {
            painterResource(R.drawable.item_detail_arrow_up_vector)
        } else {
            painterResource(R.drawable.item_detail_arrow_down_vector)
        }
        Icon(
            painter = painter,
            contentDescription = null,
            tint = RcColor.mainA,
        )
    }
}
