package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonState
import com.calnelin.roomclip.app.photo.internal.post.upload.photoUploadTransaction
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.TagId

// Runs the photo upload inside an upload transaction bound to this activity's API client.
private suspend fun PostViewActivity.upload(
    customEventLogger: CustomEventLogger,
    draftManager: DraftManager,
    editTagViewState: EditTagCommonState,
    selectedTagIds: List<TagId>,
    comment: String,
) = photoUploadTransaction(api, customEventLogger) {
    // this@upload names the PostViewActivity receiver; a bare this here would mean the receiver of
    // the photoUploadTransaction block instead. The block gets the draft, tag state, selected tag
    // ids and comment unchanged.
    postPhotoUploadBlock(
        draftManager = draftManager,
        activity = this@upload,
        editTagState = editTagViewState,
        tagIds = selectedTagIds,
        comment = comment,
    )
}
