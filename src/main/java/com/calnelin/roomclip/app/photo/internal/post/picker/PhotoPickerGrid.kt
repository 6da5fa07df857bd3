/*
 * Renders a photo picker as a lazy image grid: a fixed camera cell comes first, then one square
 * tile per item state. Each tile goes from the state-based PhotoPickerGridItem overload to the
 * parameter-based one, which draws the cropped image. That overload also dims and disables tiles
 * that are not enabled and shows a check badge whenever the item has a selection index. Taps on a
 * photo report its content Uri together with its position in list.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcImageList
import com.calnelin.roomclip.common.ui.SystemIcons

/** 端末内画像のグリッド。先頭に Camera カードを配置する。 */
@Composable
internal fun PhotoPickerGrid(
    list: List<PhotoPickerGridItemState>,
    onOpenCamera: () -> Unit,
    onSelectPhoto: (Uri, Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    RcImageList(modifier = modifier, contentPadding = contentPadding) {
        item { PhotoPickerCamera(onClick = onOpenCamera) }
        // Each item is paired with its index first, so the reported index is its position in list
        // and ignores the camera cell. For example, the third photo sits in the fourth cell but
        // reports index 2. Image ids serve as lazy keys and must be distinct within list.
        items(
            list.mapIndexed { index, item -> index to item },
            key = { it.second.image.id },
        ) { (index, item) ->
            val uri = item.image.contentUri
            PhotoPickerGridItem(state = item, onClick = { onSelectPhoto(uri, index) })
        }
    }
}

/**
 * The camera cell is square like the photo tiles, and the icon and label take their tint from the
 * provided LocalContentColor.
 */
@Composable
private fun PhotoPickerCamera(onClick: () -> Unit = {}) {
    CompositionLocalProvider(
        LocalContentColor provides RcColor.mainA,
    ) {
        Column(
            modifier = Modifier
                .background(RcColor.base00)
                .aspectRatio(1f)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = SystemIcons.cameraFilled,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Text(
                text = stringResource(R.string.PHOTO_PICKER_CAMERA),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
private fun PhotoPickerGridItem(
    state: PhotoPickerGridItemState,
    onClick: () -> Unit,
) {
    // A null selectionIndex stays null and means unselected; otherwise the number is passed on as
    // text, so 1 becomes "1".
    PhotoPickerGridItem(
        uri = state.image.contentUri,
        enabled = state.enabled,
        contentDescription = null,
        selectionIndex = state.selectionIndex?.toString(),
        onClick = onClick,
    )
}

@Composable
private fun PhotoPickerGridItem(
    uri: Uri,
    enabled: Boolean,
    contentDescription: String?,
    selectionIndex: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(RcColor.imageBackground)
            .alpha(if (enabled) 1f else 0.35f)
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = uri,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The badge is checked exactly when a selection index is present, and the index text is
        // drawn inside it.
        PhotoCheckBadge(
            isChecked = selectionIndex != null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
        ) {
            selectionIndex?.let { Text(text = it.toString()) }
        }
    }
}
