/*
 * Holds the composable lambdas used by the photo crop screen's top bar and rotate button. Each
 * lambda is stored once as a field of a singleton object, so every caller reuses the same instance
 * rather than building a new lambda on each composition.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons

object ComposableSingletonsPhotoCropScreenKt {
  /**
   * The title shows the trimming string in the base00 color, matching the close icon's tint.
   */
  internal val titleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.PHOTO_TRIMMING_TITLE),
        color = RcColor.base00,
    )
  }

  /**
   * The close icon has an accessibility description, unlike the rotate icon, which leaves
   * contentDescription null because its label text sits next to it.
   */
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = SystemIcons.close,
        contentDescription = stringResource(R.string.CD_CLOSE_BUTTON),
        tint = RcColor.base00,
    )
  }

  // Content of the rotate text button: icon followed by its label
  internal val rotateButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.photo_trimming_rotation_vector),
        contentDescription = null,
    )
    Text(
        text = stringResource(R.string.PHOTO_TRIMMING_ROTATION),
        modifier = Modifier.padding(start = 4.dp),
    )
  }
}
