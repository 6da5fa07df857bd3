/*
 * Renders the photo-reference part of the tag-editing screen. It shows a header, then either a
 * horizontal row of referenced photo thumbnails, each with a delete icon, followed by an add tile,
 * or, when there are no photos, a single add tile beside a hint text. The public overload adapts a
 * PhotoReferenceState into the list-and-callback overload and sends a tracking log before each
 * click or delete is forwarded. Clicks carry a list index, and an index equal to the photo count
 * means the add tile was pressed.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoReferenceSelectableListSectionTracker

@Composable
fun PhotoReferenceSection(
    referencesState: PhotoReferenceState,
    onAddPhotoReference: (Int) -> Unit,
    newReferenceTracker: AbstractActionTracker.ViewTracker,
    photoTracker: (Int, PhotoId) -> PhotoReferenceSelectableListSectionTracker
) {
    // An empty photo list becomes null, so the inner overload shows the empty-state row rather
    // than an empty LazyRow.
    PhotoReferenceSection(
        list = referencesState.photos.takeUnless { it.isEmpty() },
        onClickItem = {
            // An index past the existing photos means a new reference is being added.
            val photoId = referencesState.photos.getOrNull(it)?.photoId
            if (photoId != null) {
                photoTracker(it, photoId).sectionItem.sendLog(null)
            } else {
                // Reached when the index is past the list, as the add tile reports the photo
                // count, e.g. index 3 with three photos.
                newReferenceTracker.sendLog(null)
            }
            onAddPhotoReference(it)
        },
        onDeletePhoto = { index, photoId ->
            photoTracker(index, photoId).removeButton.sendLog(null)
            referencesState.deletePhoto(photoId)
        }
    )
}

/**
 * A null list selects the empty-state layout, while any non-null list, even an empty one, goes to
 * ReferredPhotos.
 */
@Composable
internal fun PhotoReferenceSection(
    list: List<PhotoInfo>?,
    onClickItem: (Int) -> Unit,
    onDeletePhoto: (Int, PhotoId) -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        RcSubHeader(stringResource(R.string.PHOTO_REFERENCE_LIST_TITLE))
        list?.let {
            // Each PhotoInfo is wrapped so ReferredPhotos only needs the image and photoId it
            // reads from ReferredPhotosData.
            ReferredPhotos(it.map { photoInfo -> ReferredPhotosData(photoInfo) }, onDeletePhoto, onClickItem, contentPadding = PaddingValues(horizontal = 16.dp))
        } ?: Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AddPhotoReferenceButton {
                // Index 0 equals the size of an empty list, so the outer overload handles this the
                // same way as the add tile that follows existing photos.
                onClickItem(0)
            }
            Text(
                text = stringResource(R.string.EDITTAGVIEW_REFERENCE_CELL_BODY),
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                color = RcColor.textBlackPrimary
            )
        }
    }
}

@Composable
internal fun ReferredPhotos(
    photos: List<ReferredPhotosData>,
    onDeletePhoto: (Int, PhotoId) -> Unit,
    onClickItem: (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The callbacks get the list position, which the outer overload uses to find the photo id
        // and to build the tracker. The content description numbers photos from 1.
        itemsIndexed(photos) { index, photo ->
            Box(modifier = Modifier.clickable { onClickItem(index) }) {
                RcAsyncImage(
                    photo.image,
                    stringResource(R.string.CD_PHOTO_POST_REFERRED_PHOTO, index + 1),
                    Modifier.size(80.dp),
                )
                // Overlays the thumbnail's top-right corner and deletes by both index and id.
                // Color.Unspecified leaves the drawable's own colors untinted.
                Icon(
                    painter = painterResource(R.drawable.itemtag_btn_delete),
                    contentDescription = stringResource(R.string.CD_DELETE_BUTTON),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable { onDeletePhoto(index, photo.photoId) },
                    tint = Color.Unspecified,
                )
            }
        }
        // The add tile always comes after the photos and reports photos.size, e.g. 2 when there
        // are two photos.
        item {
            AddPhotoReferenceButton {
                onClickItem(photos.size)
            }
        }
    }
}

/**
 * An 80dp bordered tile, the same size as the thumbnails, so the row lines up.
 */
@Composable
private fun AddPhotoReferenceButton(onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(80.dp)
            .border(
                width = 1.dp,
                color = RcColor.base03,
            ),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.itemtag_btn_add),
            contentDescription = stringResource(R.string.CD_ADD_BUTTON)
        )
    }
}
