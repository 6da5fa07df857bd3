/*
 * Draws a 24dp circular selection badge with a 1dp base00 border and a fill inset by 0.5dp. The
 * fill is mainA when checked and 30% alpha base00 otherwise. Content is composed only while
 * checked.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcColor

@Composable
fun PhotoCheckBadge(
    isChecked: Boolean,
    modifier: Modifier = Modifier
) {
    // Shows only the badge, with a filled circle when checked and no content inside.
    PhotoCheckBadge(isChecked, modifier) {}
}

@Composable
fun PhotoCheckBadge(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier
            .size(24.dp)
            .border(1.dp, RcColor.base00, CircleShape)
            .padding(0.5.dp)
            .background(
                if (isChecked) {
                    RcColor.mainA
                } else {
                    RcColor.base00.copy(0.3f)
                }, CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Content such as an index number or an icon picks up base00 as its default color through
        // LocalContentColor.
        CompositionLocalProvider(
            LocalContentColor provides RcColor.base00
        ) {
            if (isChecked) {
                content()
            }
        }
    }
}
