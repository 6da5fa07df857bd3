/*
 * Previews the bar of picked photos and defines the small close icon used to deselect a photo.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.SystemIcons

@Preview
@Composable
private fun PickedPhotoBarPreview() {
    RcPreviewWrapper {
        // The bar gets one photo, a two-argument delete callback that ignores both arguments, and
        // the full preview width.
        PickedPhotoBar(
            photos = setOf(Uri.EMPTY),
            onClickDelete = { _, _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun DeselectionIcon() {
    // wrapContentSize, applied before size, centres the 12 dp icon when the parent offers more
    // room. The description string lets screen readers name the deselect action.
    Icon(
        SystemIcons.close,
        contentDescription = stringResource(R.string.CD_PHOTO_PICKER_DESELECT),
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .size(12.dp),
    )
}
