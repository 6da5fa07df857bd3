package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import androidx.compose.ui.unit.IntSize

import android.content.res.Resources
import android.net.Uri

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.edit.PhotoEditNavigationResult
import com.calnelin.roomclip.common.misc.RcSupportedPhotoSize
import com.calnelin.roomclip.common.ui.RcToastStateHost
import com.calnelin.roomclip.generated.api.DraftId

import androidx.compose.ui.graphics.ImageBitmap

/**
 * A state holder for the navigation-related states in "PhotoPostPicker" screen.
 */
internal class PhotoPostPickerNavigationState(
    private val scope: CoroutineScope,
    private val resources: Resources,
    private val onCreateDraftFromUris: suspend (Collection<Uri>) -> DraftId,
    private val onCreateDraftFromBitmap: suspend (ImageBitmap) -> DraftId,
) {

    val toastState: RcToastStateHost = RcToastStateHost()

    /**
     * represents state changes in draft creation and whether the creation created draft can be opened
     * Used to control the navigation.
     */
    sealed class DraftCreationState {
        data object InProgress : DraftCreationState()

        data class ShouldOpen(val draftId: DraftId) : DraftCreationState()
    }

    var draftCreationState: DraftCreationState? by mutableStateOf(null)
        private set

    /**
     * Opens a draft from photo uri.
     * Actual post editing operation is performed on drafts, not publish states.
     */
    fun createNewDraft(photoUris: Collection<Uri>) {
        createNewDraft {
            onCreateDraftFromUris(photoUris)
        }
    }

    fun executeOpenNewDraftIfRequired(process: (DraftId) -> Unit) {
        when (val s = draftCreationState) {
            is DraftCreationState.ShouldOpen -> {
                // The state is cleared only after process runs, so each created draft is opened at
                // most once even if this is called on every recomposition.
                process(s.draftId)
                draftCreationState = null
            }
            else -> {
                /* intentional no-op */
            }
        }
    }

    fun onPhotoEditScreenClosed(result: PhotoEditNavigationResult) {
        // Only an explicit close shows a toast; other closes leave the user without a message.
        if (result.explicitly) {
            if (result.saved) {
                showToast(resources.getString(R.string.DRAFT_MESSAGE_SAVED))
            } else {
                showToast(resources.getString(R.string.DRAFT_MESSAGE_DELETED))
            }
        }
    }

    fun showToast(message: String) {
        scope.launch {
            // Wait briefly before showing the toast.
            delay(500L)
            toastState.show(message)
        }
    }

    /**
     * Opens a draft from bitmap.
     */
    fun createNewDraft(bitmap: ImageBitmap) {
        createNewDraft {
            // Resize the bitmap to the closest supported size.
            val sizeKey = bitmap.width.coerceAtLeast(bitmap.height)
            val closestAndSmallerSize = RcSupportedPhotoSize.INSTANCE.getClosestAndSmallerSize(sizeKey)
            // The target is square, both sides equal to the chosen size; rotation 0 and null leave
            // the photo unturned and uncropped.
            val transformedBitmap = TransformedBitmapReader(bitmap).read(
                TransformCondition(
                    0, null, IntSize(closestAndSmallerSize, closestAndSmallerSize)
                )
            ).bitmap
            onCreateDraftFromBitmap(transformedBitmap)
        }
    }

    // Runs [method] and waits for its result to proceed to open the draft.
    private fun createNewDraft(method: suspend () -> DraftId) {
        scope.launch {
            // Set before the work starts so the screen can show loading while the draft is
            // created; a second call overwrites this state and the last result to finish wins.
            draftCreationState = DraftCreationState.InProgress
            try {
                draftCreationState = DraftCreationState.ShouldOpen(method())
            } catch (e: Throwable) {
                // if draft creation fails for some reason, draftCreationState would never be updated
                // cleaning up the state here since does not make sense to keep showing loading indicator.
                // if any error uncovered, please check if null statement is fired here and apply required clean up.
                draftCreationState = null
                // Rethrown after clearing so the failure still reaches the scope's exception
                // handling and is not swallowed; cancellation also passes through here and resets
                // the state.
                throw e
            }
        }
    }
}
