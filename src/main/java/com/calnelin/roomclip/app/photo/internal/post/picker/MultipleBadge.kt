/*
 * Draws a decorative badge: the filled multiple icon in base00 tint, laid over a soft drop shadow.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
internal fun MultipleBadge(modifier: Modifier = Modifier) {
	Box(modifier) {
		// This box is sized by matchParentSize, so the Icon alone sets the badge's size. It is
		// then inset by 2dp and given uneven corner radii. clip = false lets the shadow draw past
		// its bounds.
		Box(
			modifier = Modifier
				.matchParentSize()
				.padding(2.dp)
				.shadow(4.dp, RoundedCornerShape(8.dp, 2.dp, 8.dp, 2.dp), clip = false)
		)
		Icon(painter = SystemIcons.multipleFilled, contentDescription = null, tint = RcColor.base00)
	}

}
