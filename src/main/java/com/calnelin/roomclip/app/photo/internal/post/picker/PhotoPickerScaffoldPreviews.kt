/*
 * Holds a design-time preview of the photo picker scaffold and the close icon for the picker's top
 * bar. The preview feeds the scaffold an already completed initial load, so it is drawn directly
 * from a fixed state with one album holding one photo.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.net.Uri
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.pageTrackerForPreview
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker

@Preview
@Composable
private fun PickerScaffoldPreview() {
    RcPreviewWrapper {
        // The same Uri is the album's only image and the only picked photo, so the picked set
        // refers to an image that is in the album list.
        val photo = Uri.EMPTY
        // Every callback is an empty lambda, one of them passed by position, and activity is null,
        // so input in the preview does nothing. The tracker comes from pageTrackerForPreview,
        // given the PhotoPickerPageTracker constructor.
        PhotoPickerScaffold(
            InitialLoad.completed(
                PhotoPickerScaffoldState(
                    pickerImageFiles = PhotoPickerImageFiles(
                        values = mapOf("Recent" to listOf(PhotoPickerImageFile(0L, photo, "Recent"))),
                        showDropdown = false,
                        recentsLabel = "Recent",
                        albumsLabel = "All",
                    ),
                    selectedAlbumName = "dummy",
                    pickedPhotos = setOf(photo),
                    recentsLabel = "Recent",
                ),
            ),
            tracker = pageTrackerForPreview(::PhotoPickerPageTracker),
            actions = {},
            activity = null,
            {},
            onTakePhotoFromCamera = {},
            onOpenPhotoFromSAF = {},
        )
    }
}

/**
 * Labelled with the close-button string so screen readers can announce it.
 */
@Composable
internal fun PickerTopBarCloseButton(): Unit =
    Icon(SystemIcons.close, contentDescription = stringResource(R.string.CD_CLOSE_BUTTON))
