/*
 * Coordinates leaving the photo editor and saving edits, running each callback in a coroutine on
 * the given scope. startClosing either finishes at once or asks the UI for the save dialog through
 * shouldOpenDraftSaveDialog, and finishClosing publishes shouldCloseWithResult. Crop and filter
 * results rewrite the main photo and then persist the list.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.PhotoFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PhotoEditNavigationState(
    val mainState: PhotoEditMainState,
    private val isNewDraft: Boolean,
    private val scope: CoroutineScope,
    private val onCheckDraftModified: suspend () -> Boolean,
    private val onUpdatePhotos: suspend (allPhotos: List<DraftData.Photo>) -> Unit,
    private val onDelete: suspend () -> Unit,
) {

    var shouldOpenDraftSaveDialog by mutableStateOf(false)
    var shouldCloseWithResult: PhotoEditNavigationResult? by mutableStateOf(null)
        private set

    fun finishClosing(saveState: PhotoEditNavigationResult) {
        scope.launch {
            // onDelete is awaited before shouldCloseWithResult is set, so observers see the result
            // only after deletion returns.
            if (!saveState.saved) {
                onDelete()
            }
            shouldCloseWithResult = saveState
        }
    }

    fun startClosing() {
        scope.launch {
            // 下書きじゃない場合もそのまま閉じる
            if (!isNewDraft) {
                finishClosing(PhotoEditNavigationResult(true, false))
                return@launch
            }

            // A true answer closes with both flags false, which deletes the draft with no prompt.
            // A false answer asks the UI to show the save dialog instead.
            val modified = onCheckDraftModified()

            if (modified) {
                finishClosing(PhotoEditNavigationResult(false, false))
            } else {
                shouldOpenDraftSaveDialog = true
            }
        }
    }

    fun updateCrop(result: PhotoCropScreenResult?) {
        result ?: return
        updateMainPhoto {
            it.copy(
                crop = result.crop,
                rotationDegrees = result.rotationDegrees
            )
        }
    }

    fun updateFilter(filter: PhotoFilter?) {
        filter ?: return
        updateMainPhoto {
            it.copy(photoFilter = filter)
        }
    }

    private fun updateMainPhoto(converter: (DraftData.Photo) -> DraftData.Photo) {
        mainState.updateMainPhoto(converter)
        // The in-memory list changes synchronously first. The whole list, not only the changed
        // photo, is then handed to onUpdatePhotos.
        scope.launch {
            onUpdatePhotos(mainState.allPhotos)
        }
    }
}
