/*
 * Provides the check icon used in a photo check badge and a design-time preview that lays badges
 * out in a row. The row has a tinted background, 4 dp padding and 4 dp gaps, and its items are
 * centred vertically so badges of different sizes line up.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
internal fun PhotoCheckBadgeCheckIcon() {
    // Fixed at 18 dp, with a null content description, so accessibility services treat the icon as
    // decorative.
    Icon(SystemIcons.check, contentDescription = null, modifier = Modifier.size(18.dp))
}

@Preview
@Composable
private fun PhotoCheckBadgePreviews() {
    RcTheme {
        Row(
            modifier = Modifier
                .background(RcColor.base06)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Covers three states side by side: unchecked, checked with no extra content, and
            // checked with a trailing content lambda showing a count.
            PhotoCheckBadge(isChecked = false)
            PhotoCheckBadge(isChecked = true)
            PhotoCheckBadge(isChecked = true) {
                Text("12")
            }
        }
    }
}
