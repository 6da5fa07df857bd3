/*
 * Draws a centered decorative icon with a soft drop shadow behind it for use as an overlay badge;
 * the caller's modifier sizes and places the outer box.
 */
package com.calnelin.roomclip.app.photo.external

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
fun MultipleBadge(
    modifier: Modifier = Modifier
) {
    // matchParentSize lets the shadow box take the outer box's size, which the icon sets, so the
    // shadow layer never changes the badge's measured size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Shadow layer drawn behind the icon
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(2.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 2.dp,
                        bottomEnd = 8.dp,
                        bottomStart = 2.dp
                    ),
                    clip = false
                )
        )
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = SystemIcons.multipleFilled,
            contentDescription = null,
            tint = RcColor.base00
        )
    }
}
