/*
 * Renders the photo-post picker by wrapping PhotoPickerScaffold with the view model's InitialLoad
 * and choosing the top-bar action from the loaded state. Selected photos, and a single photo from
 * onOpenPhotoFromSAF, both go to onCreateNewDraft. Camera captures go to
 * onCreateNewDraftFromCamera.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Activity
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker

@Composable
internal fun PhotoPostPickerScreen(
    vm: PhotoPostPickerViewModel,
    tracker: PhotoPickerPageTracker,
    activity: Activity?,
    isLoading: Boolean,
    draftCount: Int,
    onCreateNewDraft: (uris: Set<Uri>) -> Unit,
    onCreateNewDraftFromCamera: (ImageBitmap) -> Unit,
    onOpenDrafts: (() -> Unit)?,
    onClose: () -> Unit,
) {
    val initialLoad = vm.initialLoad
    PhotoPickerScaffold(
        initialLoad = initialLoad,
        tracker = tracker,
        actions = {
            when (val valueOfInitialLoad = initialLoad.valueOfInitialLoad) {
                // No action button is shown until the first load has produced a value.
                null -> {
                    // nothing
                }

                else -> {
                    // Selection takes priority: with any photo selected the Next button appears,
                    // otherwise the drafts button appears only if onOpenDrafts is given.
                    if (valueOfInitialLoad.selectedPhotos.isNotEmpty()) {
                        val selectedPhotos = valueOfInitialLoad.selectedPhotos
                        // Disabled while isLoading is true; the selected set captured at
                        // composition is what onCreateNewDraft receives.
                        RcTopAppBar.TextButton(
                            text = stringResource(R.string.PHOTO_POST_PICKER_NEXT),
                            onClick = tracker.nextButton.click { onCreateNewDraft(selectedPhotos) },
                            enabled = !isLoading
                        )
                    } else if (onOpenDrafts != null) {
                        // draftCount is formatted into the label string.
                        RcTopAppBar.TextButton(
                            text = stringResource(R.string.PHOTO_POST_PICKER_DRAFTS, draftCount),
                            onClick = tracker.draftButton.click(onOpenDrafts),
                        )
                    }
                }
            }
        },
        activity = activity,
        onClose = onClose,
        onTakePhotoFromCamera = onCreateNewDraftFromCamera,
        onOpenPhotoFromSAF = {
            onCreateNewDraft(setOf(it))
        },
    )

}
