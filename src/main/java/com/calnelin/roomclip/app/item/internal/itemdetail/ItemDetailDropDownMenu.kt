/*
 * Draws a rounded, bordered, clickable box that looks like a drop-down field, with the caller's
 * content at the start and a down arrow at the end. The Surface takes the click, so the content
 * and the arrow share one tap target.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor

@Composable
internal fun ItemDetailDropDownMenu(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, RcColor.base03),
    ) {
        // sizeIn comes before padding, so the 48dp minimum includes the 8dp top and bottom
        // padding, which leaves at least 32dp for the content.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 48.dp)
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()

            // The weighted Spacer takes all the width left over, which pushes the arrow to the end
            // however wide the content is.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(id = R.drawable.item_detail_arrow_down_vector),
                contentDescription = null,
                tint = RcColor.mainA,
            )
        }
    }
}
