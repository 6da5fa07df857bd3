/*
 * Builds the editor's navigation state from a stored draft and wires its callbacks to DraftManager
 * calls on the same draft id.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.photo.internal.post.DraftManager
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.DraftId

internal class PhotoEditNavigationViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val draftManager: DraftManager,
) : RcViewModel(app) {

    /**
     * Both keys are required, and a missing key throws at construction.
     */
    val draftId: DraftId = savedStateHandle["draftId"]!!
    private val isNewDraft: Boolean = savedStateHandle["isNewDraft"]!!

    val initialLoad = InitialLoad(scope) {
        // data is kept as the baseline. onCheckDraftModified compares a fresh read against it and
        // returns true only while the draft is unchanged, so startClosing deletes an untouched new
        // draft without a prompt.
        val data = draftManager.getDraft(draftId)
        val photos = data.photos
        // The first photo becomes the main photo, so a draft with no photos throws here.
        PhotoEditNavigationState(
            mainState = PhotoEditMainState(
                initialAllPhotos = photos,
                initialMainPhotoId = photos.first().draftPhotoId
            ),
            isNewDraft = isNewDraft,
            scope = this.scope,
            onCheckDraftModified = {
                draftManager.getDraft(draftId) == data
            },
            onUpdatePhotos = {
                draftManager.setDraftPhotos(draftId, it)
            },
            onDelete = {
                draftManager.delete(draftId)
            }
        )
    }
}
