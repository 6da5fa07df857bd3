package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonState
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.app.photo.internal.post.upload.UploadTransactionScope
import com.calnelin.roomclip.app.photo.internal.post.upload.photoUploadTransaction
import com.calnelin.roomclip.common.misc.RcSupportedPhotoSize
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostPhotoForm
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.TagId

// Runs the photo upload inside an upload transaction bound to this activity's API client.
internal suspend fun PostViewActivity.upload(
    customEventLogger: CustomEventLogger,
    draftManager: DraftManager,
    editTagViewState: EditTagCommonState,
    selectedTagIds: List<TagId>,
    comment: String?,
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

/**
 * Uploads the draft's photos at the largest supported size, in draft order, then posts the photo
 * form with the tags, references, monitors and comment of the form and the draft's event; the
 * modal the server sends for after the post is kept on the activity.
 */
private suspend fun UploadTransactionScope.postPhotoUploadBlock(
    draftManager: DraftManager,
    activity: PostViewActivity,
    editTagState: EditTagCommonState,
    tagIds: List<TagId>,
    comment: String?,
): PhotoId {
    val draft = draftManager.getDraft(activity.draftId)
    val size = IntSize(RcSupportedPhotoSize.INSTANCE.max, RcSupportedPhotoSize.INSTANCE.max)
    val keys = images(draft.photos) { photo ->
        readBitmap(draftManager, photo, size) ?: error("draft photo could not be read: ${photo.draftPhotoId}")
    }
    val response = PostPhotoForm(activity.api).request(
        keys.map { PostPhotoForm.ImageParam(it) },
        tagIds,
        false,
        editTagState.referencePhotos?.map { it.photoId },
        editTagState.monitors,
        editTagState.appliedMonitors,
        comment,
        draft.eventId,
        activity.itemId,
    )
    activity.afterPhotoPostModalData = response.afterPhotoPostModal
    return response.photoId
}
